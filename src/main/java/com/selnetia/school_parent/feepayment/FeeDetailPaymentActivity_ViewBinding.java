/*
 * Fills FeeDetailPaymentActivity's bound fields (toolbar title, back button, pager and tab layout)
 * from its layout and routes debounced back-button clicks to ivBackButtonClicked, passing the
 * clicked view. The one-argument constructor uses the activity window's decor view as the search
 * root. unbind nulls the four fields, removes the click listener and throws if it is called a
 * second time.
 */
package com.selnetia.school_parent.feepayment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.customui.customView.CustomViewPager;

public class FeeDetailPaymentActivity_ViewBinding implements Unbinder {
  private FeeDetailPaymentActivity target;

  /**
   * Held only so unbind can detach the back button's listener after the target's fields are
   * nulled.
   */
  private View view7f0a00db;

  public FeeDetailPaymentActivity_ViewBinding(FeeDetailPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeeDetailPaymentActivity_ViewBinding(final FeeDetailPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the listener is set on the same
    // view that is stored in ivBackButton.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    view7f0a00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked(p0);
      }
    });
    // The typed lookup fails at bind time when the view with this id is missing or is not a
    // CustomViewPager.
    target.vpFeeDetails = Utils.findRequiredViewAsType(source, R.id.vpFeeDetails, "field 'vpFeeDetails'", CustomViewPager.class);
    target.tabLayoutFeeDetail = Utils.findRequiredViewAsType(source, R.id.tabLayoutFeeDetail, "field 'tabLayoutFeeDetail'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FeeDetailPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.vpFeeDetails = null;
    target.tabLayoutFeeDetail = null;

    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
  }
}
