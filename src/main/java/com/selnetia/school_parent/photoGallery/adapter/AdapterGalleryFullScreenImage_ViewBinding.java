/*
 * Binds the adapter's imgDisplay field to the image view with that id in a given page, failing if
 * the view is missing or of another type. It clears the field on unbind, which may be called only
 * once for each binding.
 */
package com.selnetia.school_parent.photoGallery.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.customui.imageview.TouchImageView;

public class AdapterGalleryFullScreenImage_ViewBinding implements Unbinder {

    private AdapterGalleryFullScreenImage target;

    public AdapterGalleryFullScreenImage_ViewBinding(AdapterGalleryFullScreenImage target, View source) {
        this.target = target;

        target.imgDisplay = Utils.findRequiredViewAsType(source, R.id.imgDisplay, "field 'imgDisplay'", TouchImageView.class);
    }

    @Override
    public void unbind() {
        AdapterGalleryFullScreenImage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgDisplay = null;
    }
}
