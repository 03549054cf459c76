/*
 * Connects QuizActivity's title, back button, pager and timer fields to the layout, routes
 * back-button clicks to ivBackButtonClicked, and undoes both in unbind.
 */
package com.selnetia.school_parent.academic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.customui.customView.CustomViewPager;

public class QuizActivity_ViewBinding implements Unbinder {
  private QuizActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View view7f0a00db;

  public QuizActivity_ViewBinding(QuizActivity target) {
    // Without a given root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws, with the quoted text naming the field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    view7f0a00db = view;
    // ButterKnife's debouncing listener drops clicks arriving in quick succession, so a double tap
    // calls ivBackButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    QuizActivity target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.viewPager = null;
    target.tvTimer = null;

    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
  }
}
