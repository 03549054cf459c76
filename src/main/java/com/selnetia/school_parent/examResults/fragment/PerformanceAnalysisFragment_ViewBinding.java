/*
 * Binds the line chart and its container layout from the performance-analysis layout to the
 * fragment's fields, and clears them again. The constructor throws if either view is missing or
 * has the wrong type. unbind nulls both fields so the fragment no longer holds those views.
 */
package com.selnetia.school_parent.examResults.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.selnetia.school_parent.R;

public class PerformanceAnalysisFragment_ViewBinding implements Unbinder {
  private PerformanceAnalysisFragment target;

  public PerformanceAnalysisFragment_ViewBinding(PerformanceAnalysisFragment target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mChart'", LineChart.class);
    target.layoutLineChart = Utils.findRequiredViewAsType(source, R.id.layoutLineChart, "field 'layoutLineChart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PerformanceAnalysisFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.layoutLineChart = null;
  }
}
