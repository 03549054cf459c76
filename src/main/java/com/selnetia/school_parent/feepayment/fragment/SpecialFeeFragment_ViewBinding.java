/*
 * Connects SpecialFeeFragment's view fields to views in its inflated layout and routes Continue
 * taps to onContinue. The constructor looks up each required view by id and type. unbind then
 * nulls those fields and detaches the click listener, and it may run only once.
 */
package com.selnetia.school_parent.feepayment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class SpecialFeeFragment_ViewBinding implements Unbinder {
  private SpecialFeeFragment target;

  /**
   * Kept so that unbind can remove the click listener from the Continue button.
   */
  private View view2131361896;

  @UiThread
  public SpecialFeeFragment_ViewBinding(final SpecialFeeFragment target, View source) {
    this.target = target;

    View view;
    target.rvSpecialFeeDetail = Utils.findRequiredViewAsType(source, R.id.rvSpecialFeeDetail, "field 'rvSpecialFeeDetail'", RecyclerView.class);
    target.tvTotalFeeAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalFeeAmount, "field 'tvTotalFeeAmount'", TextView.class);
    target.tvFeeAmountDue = Utils.findRequiredViewAsType(source, R.id.tvFeeAmountDue, "field 'tvFeeAmountDue'", TextView.class);
    target.tvTotalFeeAmountPaid = Utils.findRequiredViewAsType(source, R.id.tvTotalFeeAmountPaid, "field 'tvTotalFeeAmountPaid'", TextView.class);
    // Looked up once and used both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onContinue'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
    view2131361896 = view;
    // DebouncingOnClickListener ignores further taps while one is being handled, so a quick double
    // tap does not call onContinue twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinue(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialFeeFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpecialFeeDetail = null;
    target.tvTotalFeeAmount = null;
    target.tvFeeAmountDue = null;
    target.tvTotalFeeAmountPaid = null;
    target.btnContinue = null;

    view2131361896.setOnClickListener(null);
    view2131361896 = null;
  }
}
