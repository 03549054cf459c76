/*
 * Binds PaymentStatusActivity's annotated view fields and wires its two click handlers: back to
 * ivBackButtonClicked and retry to onTryAgain. unbind clears both again. The one-argument
 * constructor searches the window's decor view, so it only works after setContentView. Every
 * lookup throws if the id is missing or the view has the wrong type. The quoted text names the
 * field and method for that error.
 */
package com.selnetia.school_parent.feepayment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class PaymentStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a second unbind.
   */
  private PaymentStatusActivity target;

  /**
   * Keeps the back button view so unbind can still detach its listener after the target's field is
   * nulled.
   */
  private View view7f0a00db;

  private View view7f0a0073;

  @UiThread
  public PaymentStatusActivity_ViewBinding(PaymentStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentStatusActivity_ViewBinding(final PaymentStatusActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // Looked up as a plain View first, because the same view is both cast into the field and
    // stored for its listener.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    view7f0a00db = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked(p0);
      }
    });
    target.rvPaidFee = Utils.findRequiredViewAsType(source, R.id.rvPaidFee, "field 'rvPaidFee'", RecyclerView.class);
    target.llPaymentSuccess = Utils.findRequiredViewAsType(source, R.id.llPaymentSuccess, "field 'llPaymentSuccess'", LinearLayout.class);
    target.llPaymentDeclined = Utils.findRequiredViewAsType(source, R.id.llPaymentDeclined, "field 'llPaymentDeclined'", LinearLayout.class);
    // Same pattern as the back button, with the view kept in view7f0a0073.
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'onTryAgain'");
    target.btnTryAgain = Utils.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'", Button.class);
    view7f0a0073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgain(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentStatusActivity target = this.target;
    // Calling unbind twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.rvPaidFee = null;
    target.llPaymentSuccess = null;
    target.llPaymentDeclined = null;
    target.btnTryAgain = null;

    // Detaches the listeners so the views no longer hold the anonymous classes that reference the
    // target.
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
    view7f0a0073.setOnClickListener(null);
    view7f0a0073 = null;
  }
}
