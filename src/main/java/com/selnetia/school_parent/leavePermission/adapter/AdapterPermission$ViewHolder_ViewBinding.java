/*
 * Fills the view fields of one permission row holder from that row's inflated view, and clears
 * them again on unbind. Each lookup throws if an id is missing or its view has a different type,
 * so the row layout must contain all seven ids. Click handling is set up by the holder itself
 * after binding, not here.
 */
package com.selnetia.school_parent.leavePermission.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterPermission$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPermission.ViewHolder target;

  @UiThread
  public AdapterPermission$ViewHolder_ViewBinding(AdapterPermission.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // layoutPermission is the tap target that the holder later gives a click listener.
    target.layoutPermission = Utils.findRequiredViewAsType(source, R.id.layoutPermission, "field 'layoutPermission'", LinearLayout.class);
    target.viewBackgroundDelete = Utils.findRequiredViewAsType(source, R.id.viewBackgroundDelete, "field 'viewBackgroundDelete'", RelativeLayout.class);
    // The edit and delete backgrounds lie under viewForeground, and the swipe callback shows one
    // of them depending on the swipe direction.
    target.viewBackgroundEdit = Utils.findRequiredViewAsType(source, R.id.viewBackgroundEdit, "field 'viewBackgroundEdit'", RelativeLayout.class);
    target.viewForeground = Utils.findRequiredViewAsType(source, R.id.viewForeground, "field 'viewForeground'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPermission.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvReason = null;
    target.tvDate = null;
    target.layoutPermission = null;
    target.viewBackgroundDelete = null;
    target.viewBackgroundEdit = null;
    target.viewForeground = null;
  }
}
