/*
 * ButterKnife binding for DailyActivity. The constructor looks up each annotated view in the given
 * root, stores it in the activity's fields and wires the back button to ivBackButtonClicked;
 * unbind reverses this. The one-argument constructor uses the window's decor view as the root, so
 * it must run after setContentView.
 */
package com.selnetia.school_parent.dailyActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class DailyActivity_ViewBinding implements Unbinder {
  private DailyActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View ivBackButtonView;

  public DailyActivity_ViewBinding(DailyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyActivity_ViewBinding(final DailyActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // findRequiredView throws if the layout lacks the id; the message names both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    ivBackButtonView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // the previous one, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivBackButtonClicked(clicked);
      }
    });
    // Each remaining lookup also throws if its id is missing or the view is not of the stated
    // type.
    target.mrvActivity = Utils.findRequiredViewAsType(source, R.id.rvActivity, "field 'mrvActivity'", RecyclerView.class);
    target.metStartDate = Utils.findRequiredViewAsType(source, R.id.etStartDate, "field 'metStartDate'", EditText.class);
    target.mtvClassSection = Utils.findRequiredViewAsType(source, R.id.tvClassSection, "field 'mtvClassSection'", TextView.class);
    target.mtvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mtvDate'", TextView.class);
    target.mtvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'mtvDay'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    target.mllDailyLog = Utils.findRequiredViewAsType(source, R.id.lvActivityLayout, "field 'mllDailyLog'", LinearLayout.class);
    target.mcardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'mcardview'", CardView.class);
  }

  @Override
  public void unbind() {
    DailyActivity target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.mrvActivity = null;
    target.metStartDate = null;
    target.mtvClassSection = null;
    target.mtvDate = null;
    target.mtvDay = null;
    target.layoutEmpty = null;
    target.mllDailyLog = null;
    target.mcardview = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    ivBackButtonView.setOnClickListener(null);
    ivBackButtonView = null;
  }
}
