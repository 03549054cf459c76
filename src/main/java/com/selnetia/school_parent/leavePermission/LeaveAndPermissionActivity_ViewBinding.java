/*
 * Connects the leave-and-permission screen's views to fields of its activity and routes taps on
 * the back button to the activity's ivBackButtonClicked handler. The one-argument constructor uses
 * the activity's window decor view as the lookup root and hands off to the two-argument
 * constructor, which looks up each view by id and throws if a required view is missing or has the
 * wrong type. unbind reverses this by clearing the activity's view fields and the back button's
 * listener, and it can succeed only once per binding.
 */
package com.selnetia.school_parent.leavePermission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.customui.customView.CustomViewPager;

public class LeaveAndPermissionActivity_ViewBinding implements Unbinder {
  private LeaveAndPermissionActivity target;

  /**
   * Holds the back button view separately so that unbind can still detach its listener after the
   * activity's field has been set to null.
   */
  private View ivBackButtonView;

  @UiThread
  public LeaveAndPermissionActivity_ViewBinding(LeaveAndPermissionActivity target) {
    // The decor view is the root of the whole window, so each id below is searched for across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveAndPermissionActivity_ViewBinding(final LeaveAndPermissionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The description string is used only in the exception message when the id is not found or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    ivBackButtonView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap calls ivBackButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked();
      }
    });
    target.tabLayoutLeaveRequest = Utils.findRequiredViewAsType(source, R.id.tabLayoutLeaveRequest, "field 'tabLayoutLeaveRequest'", TabLayout.class);
    target.fabLeaveRequest = Utils.findRequiredViewAsType(source, R.id.fabLeaveRequest, "field 'fabLeaveRequest'", FloatingActionButton.class);
    target.vpLeaveRequest = Utils.findRequiredViewAsType(source, R.id.vpLeaveRequest, "field 'vpLeaveRequest'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveAndPermissionActivity target = this.target;
    // The first call sets target to null, so any later call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.tabLayoutLeaveRequest = null;
    target.fabLeaveRequest = null;
    target.vpLeaveRequest = null;

    // Removing the listener releases the anonymous listener's reference to the activity, which the
    // view would otherwise keep reachable.
    ivBackButtonView.setOnClickListener(null);
    ivBackButtonView = null;
  }
}
