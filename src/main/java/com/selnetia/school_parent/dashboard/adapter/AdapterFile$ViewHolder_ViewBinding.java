/*
 * Links an AdapterFile.ViewHolder's file icon and file name fields to the views in its row, and
 * clears them again on unbind.
 */
package com.selnetia.school_parent.dashboard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterFile$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFile.ViewHolder target;

  @UiThread
  public AdapterFile$ViewHolder_ViewBinding(AdapterFile.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a view that is missing or of the wrong type fails the binding, and
    // the quoted field name identifies it in the error.
    target.imgItemFile = Utils.findRequiredViewAsType(source, R.id.imgItemFile, "field 'imgItemFile'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterFile.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgItemFile = null;
    target.tvFileName = null;
  }
}
