/*
 * Lists galleries in a RecyclerView, each row showing the gallery name, the date it was added and
 * a nested four-column grid of images. onBindViewHolder fills the labels from the Gallery at that
 * position. It also gives the row's inner RecyclerView a fresh GridLayoutManager and an
 * AdapterGallery built from mImageList, which is the same image list for every row. Taps on a
 * row's container go to the PhotoGalleryListener with the row position. removeItem and restoreItem
 * edit the caller's gallery list in place.
 */
package com.selnetia.school_parent.photoGallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.model.Gallery;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;

import java.util.Date;
import java.util.List;

/**
 * Photo Gallery Adapter
 */
public class AdapterPhotoGallery extends RecyclerView.Adapter<AdapterPhotoGallery.ViewHolder> {

    private Context mContext;
    private List<Gallery> mGalleryList;
    /**
     * Handed to every row's nested grid, so all rows show these same images regardless of which
     * gallery they belong to.
     */
    private List<String> mImageList;

    /**
     * Replaced on every bind, so this field and mLinearLayoutManager hold only the grid adapter
     * and layout manager of the most recently bound row.
     */
    private AdapterGallery mAdapterGallery;
    private LinearLayoutManager mLinearLayoutManager;

    private PhotoGalleryListener mPhotoGalleryListener;

    public AdapterPhotoGallery(Context context, List<Gallery> galleryList, List<String> imageList, PhotoGalleryListener photoGalleryListener) {
        mContext = context;
        mGalleryList = galleryList;
        mImageList = imageList;

        mPhotoGalleryListener = photoGalleryListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_gallery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (AppUtil.isListNotEmpty(mGalleryList)) {

            Gallery gallery = mGalleryList.get(position);

            //bind data to view by passing them to holder views
            AppUtil.disableView(holder.rvGalleryImages);

            setRecyclerGalleryPhotos(holder.rvGalleryImages, mImageList);

            holder.tvGalleryEventName.setText(gallery.getGalleryName());

            // date added is in seconds; Date expects milliseconds
            String seconds = gallery.getDateAdded().getSeconds().toString();
            // parseLong throws NumberFormatException if the text of the seconds value is not a
            // plain integer.
            long dateAdded = Long.parseLong(seconds);
            // The product is computed in long arithmetic, so large second counts do not overflow;
            // for example, 86400 seconds becomes 86400000 milliseconds.
            dateAdded = dateAdded * 1000;
            Date date = new Date(dateAdded);
            holder.tvDateOnImage.setText(CalendarUtil.USER_DATE_FORMAT2.format(date));
        }
    }

    /**
     * Show the given images in a four-column grid
     *
     * @param recyclerView
     * @param imageList
     */
    private void setRecyclerGalleryPhotos(RecyclerView recyclerView, List<String> imageList) {

        // GridLayoutManager extends LinearLayoutManager, which is why it fits this field. With
        // four columns, ten images fill rows of 4, 4 and 2.
        mLinearLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The two-argument constructor gives the inner adapter no listener, so AdapterGallery's
        // null check ignores taps on single images in this grid.
        mAdapterGallery = new AdapterGallery(mContext, imageList);
        recyclerView.setAdapter(mAdapterGallery);
    }

    @Override
    public int getItemCount() {
        return mGalleryList.size();
    }

    // Remove a gallery from the adapter and return the remaining count
    public int removeItem(int position) {
        // Removes by index through List.remove(int); with three galleries, removing position 0
        // returns 2.
        mGalleryList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);

        return mGalleryList.size();
    }

    public void restoreItem(Gallery gallery, int position) {
        mGalleryList.add(position, gallery);
        // notify item added by position
        notifyItemInserted(position);
    }

    public Gallery getItemAt(int position) {
        return mGalleryList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutPhotoGallery)
        LinearLayout layoutPhotoGallery;
        @BindView(R.id.rvGalleryImages)
        RecyclerView rvGalleryImages;
        @BindView(R.id.tvGalleryEventName)
        TextView tvGalleryEventName;
        @BindView(R.id.tvDateOnImage)
        TextView tvDateOnImage;

        public ViewHolder(View view) {
            super(view);
            //Bind all the views from holder
            ButterKnife.bind(this, view);

            layoutPhotoGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reports the position from getAdapterPosition, which can be
                    // RecyclerView.NO_POSITION (-1) while an update is pending.
                    mPhotoGalleryListener.onViewItem(view, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Listener for any view touch actions from Photo Gallery Adapter
     */
    public interface PhotoGalleryListener {

        void onViewItem(View view, int position);
    }
}
