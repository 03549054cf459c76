/*
 * Binds the text and progress-bar views of one progress-analytics row to the holder's fields, then
 * lets them be cleared. The constructor finds each view by id inside the row and throws if a view
 * is absent or has the wrong type. unbind sets both fields back to null.
 */
package com.selnetia.school_parent.examResults.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterResultProgressAnalytics$ViewHolder_ViewBinding implements Unbinder {
  private AdapterResultProgressAnalytics.ViewHolder target;

  public AdapterResultProgressAnalytics$ViewHolder_ViewBinding(
      AdapterResultProgressAnalytics.ViewHolder target, View source) {
    this.target = target;

    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.progressBarSubject = Utils.findRequiredViewAsType(source, R.id.progressBarSubject, "field 'progressBarSubject'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdapterResultProgressAnalytics.ViewHolder target = this.target;
    // Target is set to null before the fields are cleared, so a second unbind call on this binding
    // throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubject = null;
    target.progressBarSubject = null;
  }
}
