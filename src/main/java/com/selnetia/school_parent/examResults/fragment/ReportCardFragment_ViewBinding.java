/*
 * Connects each of the six view fields of ReportCardFragment to the view with the matching id
 * inside the given root, and sets them all back to null in unbind. Utils.findRequiredViewAsType
 * fails at bind time if a view is missing or has another type, rather than leaving a field null.
 */
package com.selnetia.school_parent.examResults.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class ReportCardFragment_ViewBinding implements Unbinder {
  private ReportCardFragment target;

  @UiThread
  public ReportCardFragment_ViewBinding(ReportCardFragment target, View source) {
    // The target is kept so that unbind can clear the same fragment's fields later.
    this.target = target;

    target.rvSubjectReport = Utils.findRequiredViewAsType(source, R.id.rvSubjectReport, "field 'rvSubjectReport'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRollNumber = Utils.findRequiredViewAsType(source, R.id.tvRollNumber, "field 'tvRollNumber'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvTotalMarks = Utils.findRequiredViewAsType(source, R.id.tvTotalMarks, "field 'tvTotalMarks'", TextView.class);
    target.tvOverallGrade = Utils.findRequiredViewAsType(source, R.id.tvOverallGrade, "field 'tvOverallGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCardFragment target = this.target;
    // unbind works once only: the target is nulled just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubjectReport = null;
    target.tvName = null;
    target.tvRollNumber = null;
    target.tvRank = null;
    target.tvTotalMarks = null;
    target.tvOverallGrade = null;
  }
}
