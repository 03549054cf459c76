/*
 * Connects StartObjectiveTestActivity's annotated view fields to the views of its layout and
 * routes clicks on the back button and the start-exam button to the activity's handlers. The
 * constructor looks up each view by id under a root view and casts it to the declared widget type.
 * It also keeps the two clickable views so unbind can detach their listeners later. unbind may run
 * only once after construction; it clears the activity's view fields and listeners and forgets the
 * activity.
 */
package com.selnetia.school_parent.academic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class StartObjectiveTestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats a null target as the sign that bindings were already
   * cleared.
   */
  private StartObjectiveTestActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view7f0a00db;

  /**
   * Kept only so unbind can remove the start-exam button's click listener.
   */
  private View view7f0a0072;

  public StartObjectiveTestActivity_ViewBinding(StartObjectiveTestActivity target) {
    // Uses the window's decor view as the search root, so any id in the whole activity window can
    // be found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StartObjectiveTestActivity_ViewBinding(final StartObjectiveTestActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // Looked up untyped first because the same view is both cast into the field and given a click
    // listener; a missing id fails with an exception quoting the description string.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    view7f0a00db = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap normally calls
    // ivBackButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ivBackButtonClicked();
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvHeaderChapter = Utils.findRequiredViewAsType(source, R.id.tvHeaderChapter, "field 'tvHeaderChapter'", TextView.class);
    target.tvHeaderSubject = Utils.findRequiredViewAsType(source, R.id.tvHeaderSubject, "field 'tvHeaderSubject'", TextView.class);
    target.tvObjectiveTestStatus = Utils.findRequiredViewAsType(source, R.id.tvObjectiveTestStatus, "field 'tvObjectiveTestStatus'", TextView.class);
    target.layoutWarning = Utils.findRequiredViewAsType(source, R.id.layoutWarning, "field 'layoutWarning'", LinearLayout.class);
    // Same two-step lookup as the back button, because this view also gets both a field and a
    // click handler.
    view = Utils.findRequiredView(source, R.id.btnStartExam, "field 'btnStartExam' and method 'btnStartExamClicked'");
    target.btnStartExam = Utils.castView(view, R.id.btnStartExam, "field 'btnStartExam'", Button.class);
    view7f0a0072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnStartExamClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StartObjectiveTestActivity target = this.target;
    // Calling unbind a second time is an error; the null target marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvHeaderChapter = null;
    target.tvHeaderSubject = null;
    target.tvObjectiveTestStatus = null;
    target.layoutWarning = null;
    target.btnStartExam = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
    view7f0a0072.setOnClickListener(null);
    view7f0a0072 = null;
  }
}
