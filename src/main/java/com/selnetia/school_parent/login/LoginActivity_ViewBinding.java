/*
 * Connects LoginActivity's bound fields and its Next button to views found under a source view,
 * and unbind reverses it. The one-argument constructor uses the activity's decor view as the
 * source, and unbind may run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Keeps the Next button so unbind can remove its click listener.
   */
  private View view2131361899;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup by id must succeed with the stated type; otherwise the description string names
    // the field in the error raised.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackButton = Utils.findRequiredViewAsType(source, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    target.etLoginMobile = Utils.findRequiredViewAsType(source, R.id.etLoginMobile, "field 'etLoginMobile'", EditText.class);
    target.mobileLoginTextLayout = Utils.findRequiredViewAsType(source, R.id.mobileLoginTextLayout, "field 'mobileLoginTextLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNextClicked'");
    view2131361899 = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, then calls btnNextClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.etLoginMobile = null;
    target.mobileLoginTextLayout = null;

    view2131361899.setOnClickListener(null);
    view2131361899 = null;
  }
}
