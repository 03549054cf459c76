package com.selnetia.school_parent.photoGallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.model.Gallery;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;

import java.util.List;

/**
 * Gallery Photo Category Adapter
 */
public class AdapterPhotoCategory extends RecyclerView.Adapter<AdapterPhotoCategory.ViewHolder> {

    /**
     * One button per Gallery, labelled with its name. The list is shared with the caller by
     * reference.
     */
    private Context mContext;
    private List<Gallery> mGalleryList;

    private PhotoCategoryListener mPhotoCategoryListener;

    /**
     * This is the only constructor, so a listener is always passed in here.
     */
    public AdapterPhotoCategory(Context context, List<Gallery> galleryList, PhotoCategoryListener photoCategoryListener) {
        mContext = context;
        mGalleryList = galleryList;

        mPhotoCategoryListener = photoCategoryListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds item views itself. The parent only
        // supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // This guards the bind only. getItemCount still dereferences mGalleryList.
        if (AppUtil.isListNotEmpty(mGalleryList)) {

            Gallery gallery = mGalleryList.get(position);

            //bind data to view by passing them to holder views
            holder.btnPhotoCategory.setText(gallery.getGalleryName());
        }
    }

    @Override
    public int getItemCount() {
        return mGalleryList.size();
    }

    // Remove a gallery from the adapter and return the remaining count
    public int removeItem(int position) {
        // The list is updated before notifyItemRemoved so the count matches. position outside
        // 0..size-1 makes List.remove throw.
        mGalleryList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);

        return mGalleryList.size();
    }

    public void restoreItem(Gallery gallery, int position) {
        // position may range from 0 to size, where size appends at the end.
        mGalleryList.add(position, gallery);
        // notify item added by position
        notifyItemInserted(position);
    }

    public Gallery getItemAt(int position) {
        return mGalleryList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutPhotoCategory)
        LinearLayout layoutPhotoCategory;
        @BindView(R.id.btnPhotoCategory)
        Button btnPhotoCategory;

        public ViewHolder(View view) {
            super(view);
            //Bind all the views from holder
            ButterKnife.bind(this, view);

            // The click is set on the button, not on layoutPhotoCategory, so only taps on the
            // button reach the listener.
            btnPhotoCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getAdapterPosition can be NO_POSITION (-1) while an update is pending. That
                    // value is passed on unchanged.
                    mPhotoCategoryListener.onViewItem(view, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Listener for any view touch actions from Gallery Photo Category Adapter
     */
    public interface PhotoCategoryListener {

        void onViewItem(View view, int position);
    }
}
