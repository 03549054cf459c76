/*
 * Connects the fragment's view fields to views in an inflated layout, and clears them again. The
 * constructor looks up each id in the source view with findRequiredViewAsType, which fails if a
 * view is missing or has a different type, and stores it on the target. unbind nulls the same
 * fields and drops the target.
 */
package com.selnetia.school_parent.dashboard.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class NotificationDetailFragment_ViewBinding implements Unbinder {
  private NotificationDetailFragment target;

  @UiThread
  public NotificationDetailFragment_ViewBinding(NotificationDetailFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvNotifyTime = Utils.findRequiredViewAsType(source, R.id.tvNotifyTime, "field 'tvNotifyTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.fileRecyclerList = Utils.findRequiredViewAsType(source, R.id.rvNotificationFile, "field 'fileRecyclerList'", RecyclerView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.ivNotification, "field 'ivNotification'", ImageView.class);
    target.btDownload = Utils.findRequiredViewAsType(source, R.id.btDownload, "field 'btDownload'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDetailFragment target = this.target;
    // A second call to unbind fails here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.tvName = null;
    target.tvSubject = null;
    target.tvNotifyTime = null;
    target.tvDescription = null;
    target.fileRecyclerList = null;
    target.ivNotification = null;
    target.btDownload = null;
  }
}
