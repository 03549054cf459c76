/*
 * Fills the two view fields of an AdapterGallery row holder from its inflated layout, and clears
 * them again on unbind. The constructor looks up each view by id and expected type, and fails if a
 * view is missing. unbind may run only once, because it nulls its target before clearing the
 * fields.
 */
package com.selnetia.school_parent.photoGallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterGallery$ViewHolder_ViewBinding implements Unbinder {

    private AdapterGallery.ViewHolder target;

    public AdapterGallery$ViewHolder_ViewBinding(AdapterGallery.ViewHolder target, View source) {
        this.target = target;

        target.layoutGalleryImage = Utils.findRequiredViewAsType(source, R.id.layoutGalleryImage, "field 'layoutGalleryImage'", LinearLayout.class);
        target.ivGalleryImage = Utils.findRequiredViewAsType(source, R.id.ivGalleryImage, "field 'ivGalleryImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdapterGallery.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutGalleryImage = null;
        target.ivGalleryImage = null;
    }
}
