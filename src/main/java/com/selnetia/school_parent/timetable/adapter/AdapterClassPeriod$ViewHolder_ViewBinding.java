/*
 * Binds the three child views of one class-period row to the fields of an
 * AdapterClassPeriod.ViewHolder, and clears them again in unbind. The constructor looks up each
 * view by id in the row's root view, and it must run before the holder reads any of those fields.
 * A required view that is missing, or that has the wrong type, fails the lookup at bind time.
 */
package com.selnetia.school_parent.timetable.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterClassPeriod$ViewHolder_ViewBinding implements Unbinder {
  private AdapterClassPeriod.ViewHolder target;

  @UiThread
  public AdapterClassPeriod$ViewHolder_ViewBinding(AdapterClassPeriod.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutClassPeriod = Utils.findRequiredViewAsType(source, R.id.layoutClassPeriod, "field 'layoutClassPeriod'", FrameLayout.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvPeriodTime = Utils.findRequiredViewAsType(source, R.id.tvPeriodTime, "field 'tvPeriodTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterClassPeriod.ViewHolder target = this.target;
    // A second unbind call fails here because the first call nulled the target; the stored
    // reference is dropped before the holder's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutClassPeriod = null;
    target.tvSubject = null;
    target.tvPeriodTime = null;
  }
}
