/*
 * Binds the single day button of an AdapterTimeTable.ViewHolder from the row's root view, and
 * nulls it again in unbind. The constructor must run before the holder reads btnDay, and unbind
 * can run only once.
 */
package com.selnetia.school_parent.timetable.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterTimeTable$ViewHolder_ViewBinding implements Unbinder {
  private AdapterTimeTable.ViewHolder target;

  @UiThread
  public AdapterTimeTable$ViewHolder_ViewBinding(AdapterTimeTable.ViewHolder target, View source) {
    this.target = target;

    target.btnDay = Utils.findRequiredViewAsType(source, R.id.btnDay, "field 'btnDay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterTimeTable.ViewHolder target = this.target;
    // A repeat unbind throws because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDay = null;
  }
}
