/*
 * Sets the container layout and image view fields of an AdapterGalleryImage row holder from the
 * row's layout, and nulls them on unbind. Each lookup requires a view of that id and type to
 * exist. A second unbind throws, because the first one already cleared the target reference.
 */
package com.selnetia.school_parent.photoGallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterGalleryImage$ViewHolder_ViewBinding implements Unbinder {

    private AdapterGalleryImage.ViewHolder target;

    public AdapterGalleryImage$ViewHolder_ViewBinding(AdapterGalleryImage.ViewHolder target, View source) {
        this.target = target;

        target.layoutGalleryImage = Utils.findRequiredViewAsType(source, R.id.layoutGalleryImage, "field 'layoutGalleryImage'", LinearLayout.class);
        target.ivGalleryImage = Utils.findRequiredViewAsType(source, R.id.ivGalleryImage, "field 'ivGalleryImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdapterGalleryImage.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutGalleryImage = null;
        target.ivGalleryImage = null;
    }
}
