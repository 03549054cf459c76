/*
 * Binds the four views of one performance-analysis row to the fields of
 * AdapterPerformanceAnalysis.ViewHolder by id, and clears them on unbind. Each lookup throws if
 * the row layout lacks the id or holds a different view type.
 */
package com.selnetia.school_parent.examResults.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterPerformanceAnalysis$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPerformanceAnalysis.ViewHolder target;

  public AdapterPerformanceAnalysis$ViewHolder_ViewBinding(AdapterPerformanceAnalysis.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutPerformanceAnalysis = Utils.findRequiredViewAsType(source, R.id.layoutPerformanceAnalysis, "field 'layoutPerformanceAnalysis'", LinearLayout.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvMarksPrevious = Utils.findRequiredViewAsType(source, R.id.tvMarksPrevious, "field 'tvMarksPrevious'", TextView.class);
    target.tvMarksCurrent = Utils.findRequiredViewAsType(source, R.id.tvMarksCurrent, "field 'tvMarksCurrent'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterPerformanceAnalysis.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null makes a second unbind throw instead of clearing the fields again.
    this.target = null;

    // The fields are set to null so that the holder drops its view references.
    target.layoutPerformanceAnalysis = null;
    target.tvSubject = null;
    target.tvMarksPrevious = null;
    target.tvMarksCurrent = null;
  }
}
