/*
 * Binds the four row views of AdapterNoonTimetable.ViewHolder from the row's root view: the frame
 * layout, the subject text, the time text and the divider. unbind clears them again. The
 * layoutDivision field is filled from the layoutClassPeriod id, so this holder uses the same row
 * layout as the other division adapters.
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

public class AdapterNoonTimetable$ViewHolder_ViewBinding implements Unbinder {
  private AdapterNoonTimetable.ViewHolder target;

  @UiThread
  public AdapterNoonTimetable$ViewHolder_ViewBinding(AdapterNoonTimetable.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutDivision = Utils.findRequiredViewAsType(source, R.id.layoutClassPeriod, "field 'layoutDivision'", FrameLayout.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvPeriodTime = Utils.findRequiredViewAsType(source, R.id.tvPeriodTime, "field 'tvPeriodTime'", TextView.class);
    // Looked up as a plain View with no type check, because the adapter only toggles its
    // visibility.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNoonTimetable.ViewHolder target = this.target;
    // A second unbind fails here because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDivision = null;
    target.tvSubject = null;
    target.tvPeriodTime = null;
    target.viewDivider = null;
  }
}
