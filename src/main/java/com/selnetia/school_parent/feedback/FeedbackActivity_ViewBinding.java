/*
 * Connects FeedbackActivity's annotated view fields and click handlers to the inflated layout and
 * undoes this on unbind. The one-argument constructor searches the activity window's decor view.
 * The two-argument constructor fills tvToolbarTitle, ivBackButton, etParentName and etFeedback,
 * then routes clicks on the back button and on btnSend to ivBackButtonClicked and btnSendClicked
 * through DebouncingOnClickListener. unbind clears the fields and listeners and may run only once.
 */
package com.selnetia.school_parent.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener after the target's fields are
   * cleared.
   */
  private View view7f0a00db;

  private View view7f0a0071;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The required lookups throw when the id is missing from the layout, so a layout that lacks
    // one of these views fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    view7f0a00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked();
      }
    });
    target.etParentName = Utils.findRequiredViewAsType(source, R.id.etParentName, "field 'etParentName'", EditText.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.etFeedback, "field 'etFeedback'", EditText.class);
    // The activity has no field for btnSend, so its view is held only here, for unbind.
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'btnSendClicked'");
    view7f0a0071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later unbind call fails the null check above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.etParentName = null;
    target.etFeedback = null;

    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
    view7f0a0071.setOnClickListener(null);
    view7f0a0071 = null;
  }
}
