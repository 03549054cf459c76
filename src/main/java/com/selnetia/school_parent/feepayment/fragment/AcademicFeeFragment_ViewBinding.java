/*
 * Binds the fragment's four display views and its Continue button by id, and routes button clicks
 * to onContinue. unbind clears the target, then the fields, then the click listener, and a second
 * call throws. The button view is kept in its own field so its listener can still be removed after
 * the target reference is dropped.
 */
package com.selnetia.school_parent.feepayment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AcademicFeeFragment_ViewBinding implements Unbinder {
  private AcademicFeeFragment target;

  private View btnContinueView;

  @UiThread
  public AcademicFeeFragment_ViewBinding(final AcademicFeeFragment target, View source) {
    this.target = target;

    View view;
    target.rvAcademicsFee = Utils.findRequiredViewAsType(source, R.id.rvAcademicsFee, "field 'rvAcademicsFee'", RecyclerView.class);
    target.tvTotalFeeAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalFeeAmount, "field 'tvTotalFeeAmount'", TextView.class);
    target.tvFeeAmountDue = Utils.findRequiredViewAsType(source, R.id.tvFeeAmountDue, "field 'tvFeeAmountDue'", TextView.class);
    target.tvTotalFeeAmountPaid = Utils.findRequiredViewAsType(source, R.id.tvTotalFeeAmountPaid, "field 'tvTotalFeeAmountPaid'", TextView.class);
    // The view is found once and then cast, so the same object serves both as the button field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onContinue'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap runs onContinue only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinue(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AcademicFeeFragment target = this.target;
    // The target is cleared first, so a repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAcademicsFee = null;
    target.tvTotalFeeAmount = null;
    target.tvFeeAmountDue = null;
    target.tvTotalFeeAmountPaid = null;
    target.btnContinue = null;

    // Removing the listener drops the button's reference to the fragment through the click
    // callback.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
