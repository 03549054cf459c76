/*
 * Butter Knife binding for PermissionFragment: the constructor looks up rvPermission in the
 * inflated view and stores it on the fragment, and unbind clears that field.
 */
package com.selnetia.school_parent.leavePermission.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class PermissionFragment_ViewBinding implements Unbinder {
  private PermissionFragment target;

  public PermissionFragment_ViewBinding(PermissionFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id of type RecyclerView.
    target.rvPermission = Utils.findRequiredViewAsType(source, R.id.rvPermission, "field 'rvPermission'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PermissionFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPermission = null;
  }
}
