/*
 * Wires NotificationDescActivity's fields to views found by id under a source view, and sends
 * back-button taps to ivBackButtonClicked. Every lookup is required, so a missing id or a view of
 * the wrong type fails inside the constructor. unbind nulls those fields and detaches the back
 * button's listener, and it may run only once.
 */
package com.selnetia.school_parent.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class NotificationDescActivity_ViewBinding implements Unbinder {
  private NotificationDescActivity target;

  /**
   * Keeps the back button so unbind can still remove its listener after the target's field has
   * been nulled.
   */
  private View view7f0a00db;

  public NotificationDescActivity_ViewBinding(NotificationDescActivity target) {
    // Searching from the window's decor view reaches every id in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationDescActivity_ViewBinding(final NotificationDescActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    view7f0a00db = view;
    // The debouncing listener drops taps that follow each other too quickly, so a double tap
    // reaches ivBackButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvNotifyTime = Utils.findRequiredViewAsType(source, R.id.tvNotifyTime, "field 'tvNotifyTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.ivNotification, "field 'ivNotification'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationDescActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.tvName = null;
    target.tvSubject = null;
    target.tvNotifyTime = null;
    target.tvDescription = null;
    target.ivNotification = null;

    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
  }
}
