/*
 * Looks up the container layout and the button of an AdapterPhotoCategory row by id and stores
 * them in the holder, failing when either is missing or of a different type. unbind clears both
 * fields and drops the target, so calling it a second time throws.
 */
package com.selnetia.school_parent.photoGallery.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterPhotoCategory$ViewHolder_ViewBinding implements Unbinder {

    private AdapterPhotoCategory.ViewHolder target;

    public AdapterPhotoCategory$ViewHolder_ViewBinding(AdapterPhotoCategory.ViewHolder target, View source) {
        this.target = target;

        target.layoutPhotoCategory = Utils.findRequiredViewAsType(source, R.id.layoutPhotoCategory, "field 'layoutPhotoCategory'", LinearLayout.class);
        target.btnPhotoCategory = Utils.findRequiredViewAsType(source, R.id.btnPhotoCategory, "field 'btnPhotoCategory'", Button.class);
    }

    @Override
    public void unbind() {
        AdapterPhotoCategory.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutPhotoCategory = null;
        target.btnPhotoCategory = null;
    }
}
