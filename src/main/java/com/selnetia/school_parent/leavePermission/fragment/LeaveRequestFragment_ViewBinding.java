/*
 * Butter Knife binding for LeaveRequestFragment: the constructor looks up rvLeaveRequest in the
 * inflated view and stores it on the fragment, and unbind clears that field.
 */
package com.selnetia.school_parent.leavePermission.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class LeaveRequestFragment_ViewBinding implements Unbinder {
  private LeaveRequestFragment target;

  public LeaveRequestFragment_ViewBinding(LeaveRequestFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id of type RecyclerView.
    target.rvLeaveRequest = Utils.findRequiredViewAsType(source, R.id.rvLeaveRequest, "field 'rvLeaveRequest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaveRequestFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeaveRequest = null;
  }
}
