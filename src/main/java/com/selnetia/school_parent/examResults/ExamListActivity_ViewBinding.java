/*
 * Connects ExamListActivity's three view fields to its layout and routes back-button taps to
 * ivBackButtonClicked. The one-argument constructor searches the activity's window decor view.
 * unbind clears the fields, detaches the click listener and can run only once.
 */
package com.selnetia.school_parent.examResults;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class ExamListActivity_ViewBinding implements Unbinder {
  private ExamListActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view after the activity's field
   * has been nulled.
   */
  private View ivBackButtonView;

  @UiThread
  public ExamListActivity_ViewBinding(ExamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    View view;
    // The back button is first found as a plain View because it serves both the field and the
    // click binding, and is then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    ivBackButtonView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap calls
    // ivBackButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ivBackButtonClicked(clickedView);
      }
    });
    target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rvExamList, "field 'rvExamList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListActivity target = this.target;
    // A second unbind call throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.rvExamList = null;

    // Removing the listener ends the anonymous listener's reference to the activity held by the
    // view.
    ivBackButtonView.setOnClickListener(null);
    ivBackButtonView = null;
  }
}
