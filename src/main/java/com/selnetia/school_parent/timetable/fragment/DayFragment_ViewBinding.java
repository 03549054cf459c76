/*
 * Binds DayFragment's morning and afternoon RecyclerViews by id from the fragment's inflated view,
 * and nulls them on unbind. A lookup throws if the layout lacks either id. Unbind throws if called
 * a second time, because the first call clears target.
 */
package com.selnetia.school_parent.timetable.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class DayFragment_ViewBinding implements Unbinder {
  private DayFragment target;

  @UiThread
  public DayFragment_ViewBinding(DayFragment target, View source) {
    this.target = target;

    target.rvMorningClass = Utils.findRequiredViewAsType(source, R.id.rvMorningClass, "field 'rvMorningClass'", RecyclerView.class);
    target.rvAfternoonClass = Utils.findRequiredViewAsType(source, R.id.rvAfternoonClass, "field 'rvAfternoonClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound RecyclerViews.
    target.rvMorningClass = null;
    target.rvAfternoonClass = null;
  }
}
