/*
 * Looks up the five views of a payment-information row inside the source view and stores them in
 * the ViewHolder's fields, then clears those fields again in unbind. The constructor sets target
 * and unbind nulls it, so unbind can succeed only once per binding.
 */
package com.selnetia.school_parent.feepayment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterPaymentInformation$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPaymentInformation.ViewHolder target;

  @UiThread
  public AdapterPaymentInformation$ViewHolder_ViewBinding(AdapterPaymentInformation.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class, and the quoted field name goes into that error message.
    target.layoutFeeDetail = Utils.findRequiredViewAsType(source, R.id.layoutFeeDetail, "field 'layoutFeeDetail'", LinearLayout.class);
    target.ivFeeStatus = Utils.findRequiredViewAsType(source, R.id.ivFeeStatus, "field 'ivFeeStatus'", ImageView.class);
    target.tvFeeAmount = Utils.findRequiredViewAsType(source, R.id.tvFeeAmount, "field 'tvFeeAmount'", TextView.class);
    target.tvFeeName = Utils.findRequiredViewAsType(source, R.id.tvFeeName, "field 'tvFeeName'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPaymentInformation.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFeeDetail = null;
    target.ivFeeStatus = null;
    target.tvFeeAmount = null;
    target.tvFeeName = null;
    target.tvDueDate = null;
  }
}
