/*
 * Finds the nine views of a special-fee row in the source view, including the inner RecyclerView
 * and the FrameLayout that wraps it, and assigns them to the ViewHolder. unbind sets every one of
 * those fields back to null and drops target. Because target is cleared first, a later unbind call
 * is refused with an IllegalStateException. The constructor and unbind therefore form a one-time
 * pair for each holder, and the holder's fields are usable only between the two calls.
 */
package com.selnetia.school_parent.feepayment.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterSpecialFeePayment$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSpecialFeePayment.ViewHolder target;

  @UiThread
  public AdapterSpecialFeePayment$ViewHolder_ViewBinding(AdapterSpecialFeePayment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the
    // layout or the view has a different type.
    target.layoutFeeDetail = Utils.findRequiredViewAsType(source, R.id.layoutFeeDetail, "field 'layoutFeeDetail'", LinearLayout.class);
    target.tvFeeTerm = Utils.findRequiredViewAsType(source, R.id.tvFeeTerm, "field 'tvFeeTerm'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
    target.tvFeeDue = Utils.findRequiredViewAsType(source, R.id.tvFeeDue, "field 'tvFeeDue'", TextView.class);
    target.ivFeeStatus = Utils.findRequiredViewAsType(source, R.id.ivFeeStatus, "field 'ivFeeStatus'", ImageView.class);
    target.ivViewMore = Utils.findRequiredViewAsType(source, R.id.ivViewMore, "field 'ivViewMore'", ImageView.class);
    target.tvFeeStatus = Utils.findRequiredViewAsType(source, R.id.tvFeeStatus, "field 'tvFeeStatus'", TextView.class);
    target.layoutSpecialFee = Utils.findRequiredViewAsType(source, R.id.layoutSpecialFee, "field 'layoutSpecialFee'", FrameLayout.class);
    // The inner list is looked up like any other view, and the adapter sets its layout manager and
    // contents later on each bind.
    target.rvSpecialDetails = Utils.findRequiredViewAsType(source, R.id.rvSpecialDetails, "field 'rvSpecialDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSpecialFeePayment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means that any repeated call stops at the check above.
    this.target = null;

    target.layoutFeeDetail = null;
    target.tvFeeTerm = null;
    target.tvDueDate = null;
    target.tvFeeDue = null;
    target.ivFeeStatus = null;
    target.ivViewMore = null;
    target.tvFeeStatus = null;
    target.layoutSpecialFee = null;
    target.rvSpecialDetails = null;
  }
}
