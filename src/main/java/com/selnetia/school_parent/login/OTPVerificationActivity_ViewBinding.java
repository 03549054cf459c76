/*
 * Connects OTPVerificationActivity's bound fields and its Verify button to views under a source
 * view, and unbind reverses it. The one-argument constructor takes the activity's decor view as
 * the source, so setContentView must run before binding. unbind nulls all six fields, detaches the
 * listener, and may run only once.
 */
package com.selnetia.school_parent.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selnetia.school_parent.R;

public class OTPVerificationActivity_ViewBinding implements Unbinder {
  private OTPVerificationActivity target;

  /**
   * Keeps the Verify button so unbind can remove its click listener.
   */
  private View view2131361908;

  @UiThread
  public OTPVerificationActivity_ViewBinding(OTPVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPVerificationActivity_ViewBinding(final OTPVerificationActivity target, View source) {
    this.target = target;

    View view;
    // Both text layouts and both edit texts are required; a missing id or a wrong type raises an
    // error naming the field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    target.otpLoginTextLayout = Utils.findRequiredViewAsType(source, R.id.otpLoginTextLayout, "field 'otpLoginTextLayout'", TextInputLayout.class);
    target.codeLoginTextLayout = Utils.findRequiredViewAsType(source, R.id.codeLoginTextLayout, "field 'codeLoginTextLayout'", TextInputLayout.class);
    target.etLoginOtp = Utils.findRequiredViewAsType(source, R.id.etLoginOtp, "field 'etLoginOtp'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.etLoginCode, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnVerify, "method 'btnVerifyClicked'");
    view2131361908 = view;
    // Debounced like the login button: further clicks are dropped until the main thread has
    // handled the first, then btnVerifyClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnVerifyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OTPVerificationActivity target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.otpLoginTextLayout = null;
    target.codeLoginTextLayout = null;
    target.etLoginOtp = null;
    target.etLoginCode = null;

    view2131361908.setOnClickListener(null);
    view2131361908 = null;
  }
}
