/*
 * Binds PaymentInformationActivity's toolbar title, back button, recycler view, proceed button and
 * total text to its layout. Clicks on the back button go to ivBackButtonClicked with the clicked
 * view, and clicks on btnProceedToPay go to proceedToPay, both through DebouncingOnClickListener.
 * The constructor that takes only the activity searches its window's decor view. unbind nulls
 * every bound field, detaches both listeners and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.selnetia.school_parent.feepayment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class PaymentInformationActivity_ViewBinding implements Unbinder {
  private PaymentInformationActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view7f0a00db;

  /**
   * Kept only so unbind can remove the proceed button's click listener.
   */
  private View view7f0a006f;

  public PaymentInformationActivity_ViewBinding(PaymentInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentInformationActivity_ViewBinding(final PaymentInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    view7f0a00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked(p0);
      }
    });
    target.rvPaymentInformation = Utils.findRequiredViewAsType(source, R.id.rvPaymentInformation, "field 'rvPaymentInformation'", RecyclerView.class);
    // The required lookup throws when btnProceedToPay is missing, and the same view becomes both
    // the Button field and the click source.
    view = Utils.findRequiredView(source, R.id.btnProceedToPay, "field 'btnProceedToPay' and method 'proceedToPay'");
    target.btnProceedToPay = Utils.castView(view, R.id.btnProceedToPay, "field 'btnProceedToPay'", Button.class);
    view7f0a006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedToPay();
      }
    });
    // The total's view has no listener, so it is only stored in the field.
    target.tvTotalPayable = Utils.findRequiredViewAsType(source, R.id.tvTotalPayable, "field 'tvTotalPayable'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later unbind call fails the null check above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.rvPaymentInformation = null;
    target.btnProceedToPay = null;
    target.tvTotalPayable = null;

    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
    view7f0a006f.setOnClickListener(null);
    view7f0a006f = null;
  }
}
