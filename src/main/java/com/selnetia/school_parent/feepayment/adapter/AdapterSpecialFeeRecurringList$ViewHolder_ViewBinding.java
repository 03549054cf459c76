/*
 * Binds the six view fields of a recurring-fee row holder to children of the row view, found by
 * id, and releases them again. The constructor finds each required view and casts it to the
 * field's type. unbind clears the stored target and then every field, and it may be called only
 * once.
 */
package com.selnetia.school_parent.feepayment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterSpecialFeeRecurringList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSpecialFeeRecurringList.ViewHolder target;

  @UiThread
  public AdapterSpecialFeeRecurringList$ViewHolder_ViewBinding(
      AdapterSpecialFeeRecurringList.ViewHolder target, View source) {
    // The target is kept so that unbind can null the same fields that were set here.
    this.target = target;

    // A missing id or a view of the wrong type fails at once, with an error that uses the quoted
    // field description, instead of leaving a null field.
    target.layoutFeeDetail = Utils.findRequiredViewAsType(source, R.id.layoutFeeDetail, "field 'layoutFeeDetail'", LinearLayout.class);
    target.tvFeeName = Utils.findRequiredViewAsType(source, R.id.tvFeeName, "field 'tvFeeName'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
    target.tvFeeDue = Utils.findRequiredViewAsType(source, R.id.tvFeeDue, "field 'tvFeeDue'", TextView.class);
    target.ivFeeStatus = Utils.findRequiredViewAsType(source, R.id.ivFeeStatus, "field 'ivFeeStatus'", ImageView.class);
    target.tvFeeStatus = Utils.findRequiredViewAsType(source, R.id.tvFeeStatus, "field 'tvFeeStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSpecialFeeRecurringList.ViewHolder target = this.target;
    // The stored target is cleared before the fields, so a second unbind call throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFeeDetail = null;
    target.tvFeeName = null;
    target.tvDueDate = null;
    target.tvFeeDue = null;
    target.ivFeeStatus = null;
    target.tvFeeStatus = null;
  }
}
