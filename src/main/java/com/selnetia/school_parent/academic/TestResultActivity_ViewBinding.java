/*
 * Connects TestResultActivity's annotated view fields to its layout and routes clicks on the back
 * and Finish buttons to the activity's handlers. The constructor finds each view by id under a
 * root view and casts it to the declared type. It keeps the two clickable views so unbind can
 * remove their listeners. unbind is allowed once; it nulls the activity's view fields and
 * listeners and forgets the activity.
 */
package com.selnetia.school_parent.academic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.selnetia.school_parent.R;

public class TestResultActivity_ViewBinding implements Unbinder {
  private TestResultActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view7f0a00db;

  private View view7f0a006a;

  public TestResultActivity_ViewBinding(TestResultActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TestResultActivity_ViewBinding(final TestResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // A missing id fails here with an exception quoting the description string.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    view7f0a00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ivBackButtonClicked();
      }
    });
    target.tvQuestionSkipped = Utils.findRequiredViewAsType(source, R.id.tvQuestionSkipped, "field 'tvQuestionSkipped'", TextView.class);
    target.tvQuestionAnswered = Utils.findRequiredViewAsType(source, R.id.tvQuestionAnswered, "field 'tvQuestionAnswered'", TextView.class);
    target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tvCorrectAnswer, "field 'tvCorrectAnswer'", TextView.class);
    target.tvTotalMarks = Utils.findRequiredViewAsType(source, R.id.tvTotalMarks, "field 'tvTotalMarks'", TextView.class);
    target.imageSpeedometer = Utils.findRequiredViewAsType(source, R.id.imageSpeedometer, "field 'imageSpeedometer'", ImageSpeedometer.class);
    // Finish has a handler but no field, so the view is only looked up, never cast, and kept
    // solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btnFinish, "method 'btnFinishClicked'");
    view7f0a006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TestResultActivity target = this.target;
    // A second unbind call is an error; the null target marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.tvQuestionSkipped = null;
    target.tvQuestionAnswered = null;
    target.tvCorrectAnswer = null;
    target.tvTotalMarks = null;
    target.imageSpeedometer = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
    view7f0a006a.setOnClickListener(null);
    view7f0a006a = null;
  }
}
