/*
 * Fills the view fields of one leave-request row holder from that row's inflated view, and clears
 * them again on unbind. The constructor must receive the row view as its source, and each lookup
 * throws if an id is absent or its view has a different type. No click listeners are attached here
 * because the holder sets its own after binding.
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

public class AdapterLeaveRequest$ViewHolder_ViewBinding implements Unbinder {
  private AdapterLeaveRequest.ViewHolder target;

  @UiThread
  public AdapterLeaveRequest$ViewHolder_ViewBinding(AdapterLeaveRequest.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDateOnLeave = Utils.findRequiredViewAsType(source, R.id.tvDateOnLeave, "field 'tvDateOnLeave'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.layoutLeaveRequest = Utils.findRequiredViewAsType(source, R.id.layoutLeaveRequest, "field 'layoutLeaveRequest'", LinearLayout.class);
    // Both background layouts sit behind viewForeground, and the swipe callback switches which one
    // is visible.
    target.viewBackgroundDelete = Utils.findRequiredViewAsType(source, R.id.viewBackgroundDelete, "field 'viewBackgroundDelete'", RelativeLayout.class);
    target.viewBackgroundEdit = Utils.findRequiredViewAsType(source, R.id.viewBackgroundEdit, "field 'viewBackgroundEdit'", RelativeLayout.class);
    target.viewForeground = Utils.findRequiredViewAsType(source, R.id.viewForeground, "field 'viewForeground'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterLeaveRequest.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateOnLeave = null;
    target.tvReason = null;
    target.layoutLeaveRequest = null;
    target.viewBackgroundDelete = null;
    target.viewBackgroundEdit = null;
    target.viewForeground = null;
  }
}
