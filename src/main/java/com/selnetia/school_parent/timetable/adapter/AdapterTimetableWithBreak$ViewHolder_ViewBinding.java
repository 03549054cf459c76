/*
 * Binds the seven views of one timetable row holder from the inflated row view, and clears them
 * again on unbind. The constructor looks up each id under the source view and writes the result
 * straight into the holder's fields, and Utils.findRequiredView throws if the layout lacks an id.
 * Unbind may run only once per binding.
 */
package com.selnetia.school_parent.timetable.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterTimetableWithBreak$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, and its null value marks the bindings as cleared.
   */
  private AdapterTimetableWithBreak.ViewHolder target;

  @UiThread
  public AdapterTimetableWithBreak$ViewHolder_ViewBinding(
      AdapterTimetableWithBreak.ViewHolder target, View source) {
    this.target = target;

    target.layoutClassPeriod = Utils.findRequiredViewAsType(source, R.id.layoutClassPeriod, "field 'layoutClassPeriod'", LinearLayout.class);
    target.layoutBreak = Utils.findRequiredViewAsType(source, R.id.layoutBreak, "field 'layoutBreak'", LinearLayout.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvPeriodTime = Utils.findRequiredViewAsType(source, R.id.tvPeriodTime, "field 'tvPeriodTime'", TextView.class);
    // These two fields are plain View, so they are looked up without a type cast.
    target.viewBreakLine = Utils.findRequiredView(source, R.id.viewBreakLine, "field 'viewBreakLine'");
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.tvBreak = Utils.findRequiredViewAsType(source, R.id.tvBreak, "field 'tvBreak'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterTimetableWithBreak.ViewHolder target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.layoutClassPeriod = null;
    target.layoutBreak = null;
    target.tvSubject = null;
    target.tvPeriodTime = null;
    target.viewBreakLine = null;
    target.viewDivider = null;
    target.tvBreak = null;
  }
}
