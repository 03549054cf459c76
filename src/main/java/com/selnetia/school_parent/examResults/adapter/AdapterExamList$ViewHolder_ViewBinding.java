/*
 * Binds the three views of one exam-list row to the fields of AdapterExamList.ViewHolder by id,
 * and clears them on unbind, which throws if called a second time.
 */
package com.selnetia.school_parent.examResults.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterExamList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterExamList.ViewHolder target;

  public AdapterExamList$ViewHolder_ViewBinding(AdapterExamList.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type.
    target.layoutExam = Utils.findRequiredViewAsType(source, R.id.layoutExam, "field 'layoutExam'", LinearLayout.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    target.tvExamDate = Utils.findRequiredViewAsType(source, R.id.tvExamDate, "field 'tvExamDate'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterExamList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutExam = null;
    target.tvExamName = null;
    target.tvExamDate = null;
  }
}
