/*
 * Binds the two text fields of AdapterFeeReceipt.ViewHolder from a row view, and nulls them in
 * unbind. Both lookups throw if the id is missing or the view is not a TextView.
 */
package com.selnetia.school_parent.feepayment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterFeeReceipt$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFeeReceipt.ViewHolder target;

  @UiThread
  public AdapterFeeReceipt$ViewHolder_ViewBinding(AdapterFeeReceipt.ViewHolder target, View source) {
    this.target = target;

    target.tvFeeName = Utils.findRequiredViewAsType(source, R.id.tvFeeName, "field 'tvFeeName'", TextView.class);
    target.tvFeeAmount = Utils.findRequiredViewAsType(source, R.id.tvFeeAmount, "field 'tvFeeAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterFeeReceipt.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeeName = null;
    target.tvFeeAmount = null;
  }
}
