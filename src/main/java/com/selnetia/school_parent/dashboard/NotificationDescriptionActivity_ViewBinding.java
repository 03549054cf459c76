/*
 * Binds NotificationDescriptionActivity's toolbar title, back button, view pager and two arrow
 * images from a source view. Taps on the back button and the arrows go to ivBackButtonClicked,
 * ivArrowLeftClicked and ivArrowRightClicked. Every lookup is required, so a missing id or a wrong
 * view type fails while the constructor runs. unbind nulls the target's fields and removes the
 * three listeners, and it may run only once.
 */
package com.selnetia.school_parent.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.customui.customView.CustomViewPager;

public class NotificationDescriptionActivity_ViewBinding implements Unbinder {
  private NotificationDescriptionActivity target;

  /**
   * These three fields keep the clickable views so unbind can reach them after the target's fields
   * are cleared.
   */
  private View view7f0a00db;

  private View view7f0a00d8;

  private View view7f0a00d9;

  public NotificationDescriptionActivity_ViewBinding(NotificationDescriptionActivity target) {
    // Using the decor view as the search root finds any id in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationDescriptionActivity_ViewBinding(final NotificationDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    view7f0a00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked();
      }
    });
    // The pager is bound as a field only; the activity registers its page-change handling itself.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpNotify, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivArrowLeft, "field 'ivArrowLeft' and method 'ivArrowLeftClicked'");
    target.ivArrowLeft = Utils.castView(view, R.id.ivArrowLeft, "field 'ivArrowLeft'", ImageView.class);
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivArrowLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivArrowRight, "field 'ivArrowRight' and method 'ivArrowRightClicked'");
    target.ivArrowRight = Utils.castView(view, R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
    view7f0a00d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivArrowRightClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationDescriptionActivity target = this.target;
    // Nulling target first makes any later unbind fail at once rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.viewPager = null;
    target.ivArrowLeft = null;
    target.ivArrowRight = null;

    // Removing the listeners drops their captured reference to the target, so the views no longer
    // hold the activity.
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;
  }
}
