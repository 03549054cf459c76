/*
 * Hosts two fee tabs, academic and special, in a swipeable pager and gathers the fees picked in
 * them before it opens the payment summary. onCreate builds the pager with one AcademicFeeFragment
 * and one SpecialFeeFragment and replaces the tab headers with custom views. The fragments call
 * back through the implemented interfaces. paymentInfo stores single fee details or whole
 * selection lists, and onViewItem either moves on to the next tab or, from the special-fee tab,
 * flattens the stored selections and sends them as the "FeeSelectedToPay" extra to
 * PaymentInformationActivity. Back returns to the first tab before it leaves the screen.
 */
package com.selnetia.school_parent.feepayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.app.AdapterFragment;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.feepayment.fragment.AcademicFeeFragment;
import com.selnetia.school_parent.feepayment.fragment.SpecialFeeFragment;
import com.selnetia.school_parent.model.FeeSelectedToPay;
import com.selnetia.school_parent.model.PaymentInformation;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;
import com.selnetia.school_parent.utils.customui.customView.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class FeeDetailPaymentActivity extends AppActivity implements AcademicFeeFragment.PaymentInfo,AcademicFeeFragment.onContinueClickListener,SpecialFeeFragment.PaymentInfoSpecialFee {

    public static final String TAG = FeeDetailPaymentActivity.class.getSimpleName();

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.vpFeeDetails)
    CustomViewPager vpFeeDetails;
    @BindView(R.id.tabLayoutFeeDetail)
    TabLayout tabLayoutFeeDetail;
    private FeeDetailPaymentActivity mActivity;
    /**
     * Fee details reported one at a time through paymentInfo(FeeDetails); a detail whose fee id
     * matches a stored one with == replaces it.
     */
    private List<PaymentInformation.FeeDetails> mPaymentInformation;
    private List<PaymentInformation.FeeDetails> mFeeSelectedPayment;
    /**
     * One entry per distinct selection list that a tab has handed over; gotoPaymentInformation
     * reads every entry.
     */
    private List<FeeSelectedToPay> mFeeSelectedToPay;

    /**
     * Holds a tab's header text; setupTabTitle makes one per tab, in page order.
     */
    private static class TabItem {
        private String tabTitle;
        TabItem(String tabTitle) {
            this.tabTitle = tabTitle;
        }
        String getTabTitle() {
            return tabTitle;
        }

        public void setTabTitle(String tabTitle) {
            this.tabTitle = tabTitle;
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FeeDetailPaymentActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_detail);
        ButterKnife.bind(this);

        // paymentInfo(FeeSelectedToPay) loops over this list without a null check, so it has to
        // exist before any tab reports a selection.
        mFeeSelectedToPay = new ArrayList<>();
        mFeeSelectedPayment = new ArrayList<>();
        setToolbar();
        setViewPager();
        mPaymentInformation = new ArrayList<>();
        this.getFragmentManager().beginTransaction().addToBackStack(TAG);
    }

    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.school_name));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }

    private void setViewPager() {
        vpFeeDetails.setEnableSwipe(true);
        createViewPager(vpFeeDetails);
        // setupWithViewPager creates the tabs from the adapter, so setupTabTitle has to run after
        // it; earlier, getTabCount would be 0 and no header would be set.
        tabLayoutFeeDetail.setupWithViewPager(vpFeeDetails);
        setupTabTitle();
    }

    private void createViewPager(ViewPager viewPager) {
        AdapterFragment adapter = new AdapterFragment(getSupportFragmentManager());
        adapter.addFrag(new AcademicFeeFragment(),"Academic Fee");
        adapter.addFrag(new SpecialFeeFragment(),"Special Fee");
        viewPager.setAdapter(adapter);
    }

    private void setupTabTitle() {
        // Entry i becomes the header of page i, so this list needs at least as many entries as the
        // adapter has fragments or get(i) throws.
        List<TabItem> tabItems = new ArrayList<>();
        tabItems.add(new TabItem(getString(R.string.header_academic_fee)));
        tabItems.add(new TabItem(getString(R.string.header_special_fee)));

        for (int i = 0; i < tabLayoutFeeDetail.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutFeeDetail.getTabAt(i);
            if (tab != null) {
                Log.d(TAG, String.valueOf(tab));
                // Inflating with attachToRoot false leaves the view for the tab to attach, while
                // the layout params still come from tabLayoutFeeDetail.
                tab.setCustomView(LayoutInflater.from(mActivity).inflate(R.layout.custom_tab_header, tabLayoutFeeDetail, false));
                if (tab.getCustomView() != null) {
                    Log.d(TAG, String.valueOf(tab.getCustomView()));
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tvTabTitle);
                    tvTabTitle.setText(tabItems.get(i).getTabTitle());
                    // A color state list lets the title color follow the tab's selected state.
                    tvTabTitle.setTextColor(mActivity.getResources().getColorStateList(R.drawable.selector_textview));
                }
            }
        }
    }

    @Override
    public void paymentInfo(PaymentInformation.FeeDetails mFeeDetail) {
        // Stored entries whose getFeeId() is == to the new detail's are removed first, so the same
        // fee reported again is kept once.
        for (int i = 0; i < mPaymentInformation.size(); i++) {
            if (mFeeDetail.getFeeId() == mPaymentInformation.get(i).getFeeId()) {
                mPaymentInformation.remove(i);
            }
        }
        // A detail with a null fee id only triggers the removal pass and is not stored.
        if (mFeeDetail.getFeeId() != null) {
            mPaymentInformation.add(mFeeDetail);
        }
    }

    /**
     * A tab hands over the same list on every Continue, so each list is kept once and stays
     * current.
     */
    @Override
    public void paymentInfo(FeeSelectedToPay selectedFees) {
        for (FeeSelectedToPay feeSelectedToPay : mFeeSelectedToPay) {
            if (feeSelectedToPay.getmPaymentInformation() == selectedFees.getmPaymentInformation()) return;
        }
        mFeeSelectedToPay.add(selectedFees);
    }

    @Override
    public void onBackPressed() {
        // From the special-fee tab (index 1) back goes to the academic tab; only from index 0 does
        // it leave the activity.
        if (vpFeeDetails.getCurrentItem() != 0)
            vpFeeDetails.setCurrentItem(0);
        else
            super.onBackPressed();
    }

    @Override
    public void onViewItem(View view, boolean isSpecialFee) {
        // Continue on the academic tab slides to the next page with animation; continue on the
        // special-fee tab goes on to payment.
        if (isSpecialFee) {
            gotoPaymentInformation();
        }else {
            vpFeeDetails.setCurrentItem(vpFeeDetails.getCurrentItem()+1,true);
        }
    }

    /**
     * Only the first entry's list decides whether anything was picked. The fee lists of all
     * entries are then flattened into a new mFeeSelectedPayment.
     */
    private void gotoPaymentInformation() {
        if (AppUtil.isListNotEmpty(mFeeSelectedToPay.get(0).getmPaymentInformation())) {
            // A new list is built on each call, so earlier Continue presses leave no duplicates;
            // entries holding 2 and 1 details give 3 items, in entry order and then list order.
            mFeeSelectedPayment = new ArrayList<>();
            for (int j = 0; j < mFeeSelectedToPay.size(); j++) {
                for (int i = 0; i < mFeeSelectedToPay.get(j).getmPaymentInformation().size(); i++) {
                    PaymentInformation.FeeDetails feeDetails = mFeeSelectedToPay.get(j).getmPaymentInformation().get(i);
                    mFeeSelectedPayment.add(feeDetails);
                }
            }
            Intent intent = new Intent(getApplicationContext(), PaymentInformationActivity.class);
            // The cast holds because the list was built as an ArrayList just above; the key must
            // match the one PaymentInformationActivity reads.
            intent.putParcelableArrayListExtra("FeeSelectedToPay", (ArrayList<? extends Parcelable>) mFeeSelectedPayment);
            startActivity(intent);
        }else {
            // Reached when the first entry's list is empty, whatever the later entries hold.
            ToastUtil.showCenterToast(mActivity,getString(R.string.label_please_select_fee));
        }
    }

    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked(View view) {
        // The toolbar back button finishes directly and skips the return to the first tab that
        // onBackPressed does.
        finish();
    }
}
