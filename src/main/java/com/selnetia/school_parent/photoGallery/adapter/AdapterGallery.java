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
public class AdapterGallery extends RecyclerView.Adapter<AdapterGallery.ViewHolder> {

    /**
     * The list is held by reference, so the caller, removeItem and restoreItem all change the same
     * list.
     */
    private Context mContext;
    private List<String> mGalleryImageList;

    private GalleryImageListener mGalleryImageListener;

    /**
     * This constructor leaves mGalleryImageListener null. AdapterPhotoGallery uses this form for
     * its nested grids.
     */
    public AdapterGallery(Context context, List<String> galleryImages) {
        mContext = context;
        mGalleryImageList = galleryImages;
    }

    public AdapterGallery(Context context, List<String> galleryImages, GalleryImageListener galleryImageListener) {
        mContext = context;
        mGalleryImageList = galleryImages;

        mGalleryImageListener = galleryImageListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // passed only so the layout params from item_gallery are applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gallery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // This check only guards the bind. getItemCount reads the list directly, so
        // mGalleryImageList must not be null.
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
        // The list shrinks before notifyItemRemoved so the count already matches when RecyclerView
        // reacts. position must be in 0..size-1, or List.remove throws.
        mGalleryImageList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);

        return mGalleryImageList.size();
    }

    public void restoreItem(String galleryImage, int position) {
        // position may equal the current size to append. A larger value makes List.add throw.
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

                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an update is
                    // pending. That value is passed on unchanged. Without a listener the tap is
                    // ignored.
                    if (mGalleryImageListener != null) {
                        mGalleryImageListener.onViewItem(view, getAdapterPosition());
                    }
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
