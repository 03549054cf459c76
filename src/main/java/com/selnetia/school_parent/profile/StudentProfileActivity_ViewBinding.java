/*
 * Connects StudentProfileActivity's annotated fields and back-button handler to views in its
 * inflated layout. The constructor looks up each view ID under a root view, casts it to the
 * field's type and assigns it, then hooks the back button's click to ivBackButtonClicked; unbind
 * reverses all of this. Binding must happen after the layout is set, and unbind may run only once.
 */
package com.selnetia.school_parent.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class StudentProfileActivity_ViewBinding implements Unbinder {
  private StudentProfileActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been cleared.
   */
  private View ivBackButtonView;

  @UiThread
  public StudentProfileActivity_ViewBinding(StudentProfileActivity target) {
    // Uses the window's decor view as the root so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentProfileActivity_ViewBinding(final StudentProfileActivity target, View source) {
    this.target = target;

    // The required-view helpers throw if an ID is absent or the view has the wrong type, so a
    // layout missing any of these views fails at bind time rather than later.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    ivBackButtonView = view;
    // Butter Knife's debouncing listener ignores further clicks that arrive before the current one
    // is handled, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ivBackButtonClicked();
      }
    });
    target.ivActionLogo = Utils.findRequiredViewAsType(source, R.id.ivActionLogo, "field 'ivActionLogo'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvRollNumber = Utils.findRequiredViewAsType(source, R.id.tvRollNumber, "field 'tvRollNumber'", TextView.class);
    target.tvClassSection = Utils.findRequiredViewAsType(source, R.id.tvClassSection, "field 'tvClassSection'", TextView.class);
    target.tvDob = Utils.findRequiredViewAsType(source, R.id.tvDob, "field 'tvDob'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvAdmissionNo = Utils.findRequiredViewAsType(source, R.id.tvAdmissionNo, "field 'tvAdmissionNo'", TextView.class);
    target.lvProfile = Utils.findRequiredViewAsType(source, R.id.lvProfile, "field 'lvProfile'", LinearLayout.class);
    target.lvEmpty = Utils.findRequiredViewAsType(source, R.id.lvEmpty, "field 'lvEmpty'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentProfileActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.ivActionLogo = null;
    target.tvStudentName = null;
    target.tvRollNumber = null;
    target.tvClassSection = null;
    target.tvDob = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvMobile = null;
    target.tvAdmissionNo = null;
    target.lvProfile = null;
    target.lvEmpty = null;
    target.tvErrorMessage = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBackButtonView.setOnClickListener(null);
    ivBackButtonView = null;
  }
}
