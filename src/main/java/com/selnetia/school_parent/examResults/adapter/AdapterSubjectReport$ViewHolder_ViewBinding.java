/*
 * Binds the four views of a subject-report row to the holder's fields and clears them again. The
 * constructor finds each view by id in the row and throws if a view is missing or of the wrong
 * type: the container layout, then the subject, grade and marks texts. unbind nulls all four
 * fields so the holder no longer holds the row's views.
 */
package com.selnetia.school_parent.examResults.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterSubjectReport$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSubjectReport.ViewHolder target;

  public AdapterSubjectReport$ViewHolder_ViewBinding(AdapterSubjectReport.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutSubjectReport = Utils.findRequiredViewAsType(source, R.id.layoutSubjectReport, "field 'layoutSubjectReport'", LinearLayout.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.tvMarks = Utils.findRequiredViewAsType(source, R.id.tvMarks, "field 'tvMarks'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSubjectReport.ViewHolder target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSubjectReport = null;
    target.tvSubject = null;
    target.tvGrade = null;
    target.tvMarks = null;
  }
}
