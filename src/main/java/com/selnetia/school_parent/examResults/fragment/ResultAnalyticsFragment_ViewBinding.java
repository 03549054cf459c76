/*
 * Connects the chart, the analytics layout and the view-analytics button of
 * ResultAnalyticsFragment to views found by id in the given root. It also routes button clicks to
 * onBtnViewAnalyticsClicked through a debouncing listener. unbind clears those fields, detaches
 * the click listener and drops the fragment reference, and it can run only once. Utils lookups
 * fail at bind time if a view is missing or has another type.
 */
package com.selnetia.school_parent.examResults.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.selnetia.school_parent.R;

public class ResultAnalyticsFragment_ViewBinding implements Unbinder {
  private ResultAnalyticsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same button.
   */
  private View btnViewAnalyticsView;

  @UiThread
  public ResultAnalyticsFragment_ViewBinding(final ResultAnalyticsFragment target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", BarChart.class);
    target.layoutViewAnalytics = Utils.findRequiredViewAsType(source, R.id.layoutViewAnalytics, "field 'layoutViewAnalytics'", LinearLayout.class);
    View view;
    // The error text names both the field and the click method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.btnViewAnalytics, "field 'btnViewAnalytics' and method 'onBtnViewAnalyticsClicked'");
    target.btnViewAnalytics = Utils.castView(view, R.id.btnViewAnalytics, "field 'btnViewAnalytics'", Button.class);
    btnViewAnalyticsView = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the
    // previous one has been handled, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnViewAnalyticsClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultAnalyticsFragment target = this.target;
    // The target is nulled just below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.layoutViewAnalytics = null;
    target.btnViewAnalytics = null;

    // Removing the listener stops the button from keeping a path back to the fragment after
    // unbinding.
    btnViewAnalyticsView.setOnClickListener(null);
    btnViewAnalyticsView = null;
  }
}
