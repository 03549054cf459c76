/*
 * Shows a list of image URL strings in a RecyclerView, one item_gallery_image row per entry, and
 * forwards taps on a row's container to a GalleryImageListener with the row's adapter position.
 * The adapter keeps the caller's list itself, so removeItem and restoreItem edit that list. Each
 * then announces the single change, which lets the RecyclerView animate just that row.
 */
package com.selnetia.school_parent.photoGallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.images.ImageUtil;

import java.util.List;

/**
 * Gallery Image Adapter
 */
public class AdapterGalleryImage extends RecyclerView.Adapter<AdapterGalleryImage.ViewHolder> {

    private Context mContext;
    private List<String> mGalleryImageList;

    /**
     * Set only by the three-argument constructor; the two-argument one leaves it null.
     */
    private GalleryImageListener mGalleryImageListener;

    public AdapterGalleryImage(Context context, List<String> galleryImages) {
        mContext = context;
        mGalleryImageList = galleryImages;
    }

    public AdapterGalleryImage(Context context, List<String> galleryImages, GalleryImageListener galleryImageListener) {
        mContext = context;
        mGalleryImageList = galleryImages;

        mGalleryImageListener = galleryImageListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gallery_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The guard skips loading when the list is empty, but any bound position must still be
        // below the list size, which is what getItemCount reports.
        if (AppUtil.isListNotEmpty(mGalleryImageList)) {

            //bind data to view by passing them to holder views
            ImageUtil.loadImage(mGalleryImageList.get(position), holder.ivGalleryImage);
        }
    }

    @Override
    public int getItemCount() {
        return mGalleryImageList.size();
    }

    // Remove an image from the adapter and return the remaining count
    public int removeItem(int position) {
        // With an int argument this calls List.remove by index, not by value. For five images,
        // removing position 2 shifts the later three down and the method returns 4.
        mGalleryImageList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);

        return mGalleryImageList.size();
    }

    public void restoreItem(String galleryImage, int position) {
        // Position may range from 0 to the current size; inserting at the size appends the image.
        mGalleryImageList.add(position, galleryImage);
        // notify item added by position
        notifyItemInserted(position);
    }

    public String getItemAt(int position) {
        return mGalleryImageList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutGalleryImage)
        LinearLayout layoutGalleryImage;
        @BindView(R.id.ivGalleryImage)
        ImageView ivGalleryImage;

        public ViewHolder(View view) {
            super(view);
            //Bind all the views from holder
            ButterKnife.bind(this, view);

            layoutGalleryImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an adapter
                    // update is still pending, and the listener receives that value as is.
                    mGalleryImageListener.onViewItem(view, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Listener for any view touch actions from Gallery Image Adapter
     */
    public interface GalleryImageListener {

        void onViewItem(View view, int position);
    }
}
