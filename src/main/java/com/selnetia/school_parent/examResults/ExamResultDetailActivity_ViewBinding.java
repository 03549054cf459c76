/*
 * Connects the annotated fields and click handlers of ExamResultDetailActivity to the views in its
 * layout, and undoes that on unbind. The constructor looks up each view by id and assigns it to
 * the activity's field. For the back and rotate buttons it also installs click listeners that call
 * the activity's handler methods. unbind clears the fields and removes those listeners, and may
 * run only once.
 */
package com.selnetia.school_parent.examResults;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.customui.customView.CustomViewPager;

public class ExamResultDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is what marks the bindings as cleared.
   */
  private ExamResultDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listeners installed on these two views.
   */
  private View ivBackButtonView;
  private View fabRotateScreenView;

  public ExamResultDetailActivity_ViewBinding(ExamResultDetailActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so they cover the
    // whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public ExamResultDetailActivity_ViewBinding(ExamResultDetailActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type makes the lookup throw, with the quoted field
    // description in the message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvHeaderExamDetails = Utils.findRequiredViewAsType(source, R.id.tvHeaderExamDetails, "field 'tvHeaderExamDetails'", TextView.class);
    View view;
    // The view is looked up and cast in two steps because the untyped reference is also stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    ivBackButtonView = view;
    // The debouncing listener drops repeat clicks until the main thread has re-enabled it, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ivBackButtonClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutHeaderView = Utils.findRequiredViewAsType(source, R.id.layoutHeaderView, "field 'layoutHeaderView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fabRotateScreen, "field 'fabRotateScreen' and method 'fabRotateScreenClicked'");
    target.fabRotateScreen = Utils.castView(view, R.id.fabRotateScreen, "field 'fabRotateScreen'", FloatingActionButton.class);
    fabRotateScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fabRotateScreenClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpExamResult, "field 'viewPager'", CustomViewPager.class);
    target.tabLayoutExamResult = Utils.findRequiredViewAsType(source, R.id.tabLayoutExamResult, "field 'tabLayoutExamResult'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ExamResultDetailActivity target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvHeaderExamDetails = null;
    target.ivBackButton = null;
    target.toolbar = null;
    target.layoutHeaderView = null;
    target.fabRotateScreen = null;
    target.viewPager = null;
    target.tabLayoutExamResult = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    ivBackButtonView.setOnClickListener(null);
    ivBackButtonView = null;
    fabRotateScreenView.setOnClickListener(null);
    fabRotateScreenView = null;
  }
}
