/*
 * Fills the seven view fields of AdapterAcademicFeePayment.ViewHolder from one row view, and nulls
 * them again in unbind. No click listeners are set here, because the holder attaches its own in
 * its constructor after binding. Every lookup is required, so the row layout must contain each id
 * with a matching view type.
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

public class AdapterAcademicFeePayment$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAcademicFeePayment.ViewHolder target;

  /**
   * source is the row's item view. Each lookup throws if its id is missing or its view has another
   * type.
   */
  @UiThread
  public AdapterAcademicFeePayment$ViewHolder_ViewBinding(AdapterAcademicFeePayment.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutFeeDetail = Utils.findRequiredViewAsType(source, R.id.layoutFeeDetail, "field 'layoutFeeDetail'", LinearLayout.class);
    target.tvFeeTerm = Utils.findRequiredViewAsType(source, R.id.tvFeeTerm, "field 'tvFeeTerm'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
    target.tvFeeDue = Utils.findRequiredViewAsType(source, R.id.tvFeeDue, "field 'tvFeeDue'", TextView.class);
    target.tvInAdvance = Utils.findRequiredViewAsType(source, R.id.tvInAdvance, "field 'tvInAdvance'", TextView.class);
    target.ivFeeStatus = Utils.findRequiredViewAsType(source, R.id.ivFeeStatus, "field 'ivFeeStatus'", ImageView.class);
    target.tvFeeStatus = Utils.findRequiredViewAsType(source, R.id.tvFeeStatus, "field 'tvFeeStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAcademicFeePayment.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the holder no longer references its views.
    target.layoutFeeDetail = null;
    target.tvFeeTerm = null;
    target.tvDueDate = null;
    target.tvFeeDue = null;
    target.tvInAdvance = null;
    target.ivFeeStatus = null;
    target.tvFeeStatus = null;
  }
}
