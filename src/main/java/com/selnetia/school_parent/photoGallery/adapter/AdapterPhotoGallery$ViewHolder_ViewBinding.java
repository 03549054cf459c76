/*
 * Connects the four views of an AdapterPhotoGallery row to the holder's fields by id: the
 * container, the event name label, the date label and the nested image grid. Each view must exist
 * with the expected type. unbind reads the target into a local, nulls the stored reference first
 * so that any later call throws, then clears all four fields.
 */
package com.selnetia.school_parent.photoGallery.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterPhotoGallery$ViewHolder_ViewBinding implements Unbinder {

    private AdapterPhotoGallery.ViewHolder target;

    public AdapterPhotoGallery$ViewHolder_ViewBinding(AdapterPhotoGallery.ViewHolder target, View source) {
        this.target = target;

        target.layoutPhotoGallery = Utils.findRequiredViewAsType(source, R.id.layoutPhotoGallery, "field 'layoutPhotoGallery'", LinearLayout.class);
        target.tvGalleryEventName = Utils.findRequiredViewAsType(source, R.id.tvGalleryEventName, "field 'tvGalleryEventName'", TextView.class);
        target.tvDateOnImage = Utils.findRequiredViewAsType(source, R.id.tvDateOnImage, "field 'tvDateOnImage'", TextView.class);
        // The nested RecyclerView found here is the one the adapter later fills with a four-column
        // image grid.
        target.rvGalleryImages = Utils.findRequiredViewAsType(source, R.id.rvGalleryImages, "field 'rvGalleryImages'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AdapterPhotoGallery.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutPhotoGallery = null;
        target.tvGalleryEventName = null;
        target.tvDateOnImage = null;
        target.rvGalleryImages = null;
    }
}
