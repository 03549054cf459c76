/*
 * Lists special fees, lets the user select them for payment, and passes the chosen monthly items
 * to the host activity. onActivityCreated fills mSpecialFee with fixed sample fees through
 * loadData and then attaches the adapter. The adapter's click callback toggles a fee and its
 * monthly items directly on those model objects. The Continue button walks the same list, copies
 * each selected monthly item into a FeeDetails, and hands the result to the activity through
 * PaymentInfoSpecialFee before calling onViewItem.
 */
package com.selnetia.school_parent.feepayment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.utils.Constant;
import com.selnetia.school_parent.app.AppFragment;
import com.selnetia.school_parent.feepayment.adapter.AdapterSpecialFeePayment;
import com.selnetia.school_parent.feepayment.adapter.AdapterSpecialFeeRecurringList;
import com.selnetia.school_parent.model.FeeSelectedToPay;
import com.selnetia.school_parent.model.PaymentInformation;
import com.selnetia.school_parent.model.SpecialFee;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses mActivity, inherited from AppFragment, as the Context for the layout manager, the adapter
 * and the toasts.
 */
public class SpecialFeeFragment extends AppFragment {

    public static final String TAG = "SpecialFeeFragment";

    @BindView(R.id.rvSpecialFeeDetail)
    RecyclerView rvSpecialFeeDetail;
    @BindView(R.id.tvTotalFeeAmount)
    TextView tvTotalFeeAmount;
    @BindView(R.id.tvFeeAmountDue)
    TextView tvFeeAmountDue;
    @BindView(R.id.tvTotalFeeAmountPaid)
    TextView tvTotalFeeAmountPaid;
    @BindView(R.id.btnContinue)
    Button btnContinue;

    /**
     * This list is passed to AdapterSpecialFeePayment, and the click listener and onContinue read
     * and change the same SpecialFee objects, so selection state is stored on the model items
     * themselves.
     */
    private List<SpecialFee> mSpecialFee = new ArrayList<>();
    private AdapterSpecialFeePayment mAdapterSpecialFeePayment;
    private AdapterSpecialFeeRecurringList mAdapterSpecialFeeRecurringList;
    private onClickListener mOnClickListener;
    private AcademicFeeFragment.onContinueClickListener mContinueClickListener;
    private PaymentInfoSpecialFee mSpecialFeePaymentInfo;
    /**
     * Created in onCreateView so it exists before any click, and emptied and refilled on each
     * Continue press.
     */
    private List<PaymentInformation.FeeDetails> mFeeDetailsSelectedToPay;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_special_fee, container, false);
        // Binding must happen before loadData, which writes into the bound TextViews.
        ButterKnife.bind(this, v);
        mFeeDetailsSelectedToPay = new ArrayList<>();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadData must run first, because setRecyclerSpecialFee builds the adapter only when
        // mSpecialFee is not empty.
        loadData();
        setRecyclerSpecialFee();
    }

    /**
     * Builds three fixed SpecialFee entries in code, each with two monthly RecurringArrayItem
     * children. The header totals come from the first entry only.
     */
    private void loadData() {

        List<SpecialFee> specialFeeList = new ArrayList<>();

        List<SpecialFee.RecurringArrayItem> busFeeRecurringList = new ArrayList<>();
        List<SpecialFee.RecurringArrayItem> sportsFeeRecurringList = new ArrayList<>();
        List<SpecialFee.RecurringArrayItem> yogaFeeRecurringList = new ArrayList<>();

        SpecialFee busFee = new SpecialFee();
        busFee.setFee_id("1");
        busFee.setFee_name("Bus Fee");
        busFee.setStart_date("2020-06-03");
        busFee.setDue_date("2020-09-03");
        busFee.setTotalFeeAmount(12000);
        busFee.setTotalFeeDue(2000);
        busFee.setTotalPaidAmount(10000);
        busFee.setPaidStatus(2);

        SpecialFee sportsFee = new SpecialFee();
        sportsFee.setFee_id("2");
        sportsFee.setFee_name("Sports Fee");
        sportsFee.setStart_date("2020-06-05");
        sportsFee.setDue_date("2020-09-05");
        sportsFee.setTotalFeeAmount(12000);
        sportsFee.setTotalFeeDue(2000);
        sportsFee.setTotalPaidAmount(10000);
        sportsFee.setPaidStatus(1);

        SpecialFee yogaFee = new SpecialFee();
        yogaFee.setFee_id("2");
        yogaFee.setFee_name("Yoga Fee");
        yogaFee.setStart_date("2020-07-04");
        yogaFee.setDue_date("2020-09-05");
        yogaFee.setTotalFeeAmount(12000);
        yogaFee.setTotalFeeDue(2000);
        yogaFee.setTotalPaidAmount(10000);
        yogaFee.setPaidStatus(0);


        SpecialFee.RecurringArrayItem item1 = new SpecialFee.RecurringArrayItem();
        item1.setPaidStatus(2);
        item1.setFee_id("1_1");
        item1.setFeeName("Bus Fee June");
        item1.setDue_date("2020-06-03");
        item1.setFeeAmount(1000);
        item1.setStart_date("2020-07-04");

        busFeeRecurringList.add(item1);

        item1 = new SpecialFee.RecurringArrayItem();
        item1.setPaidStatus(2);
        item1.setFee_id("1_2");
        item1.setFeeName("Bus Fee July");
        item1.setDue_date("2020-07-03");
        item1.setFeeAmount(1000);
        item1.setStart_date("2020-08-04");
        busFeeRecurringList.add(item1);


        item1 = new SpecialFee.RecurringArrayItem();
        item1.setPaidStatus(1);
        item1.setFee_id("2_2");
        item1.setFeeAmount(1000);
        item1.setFeeName("Sports Fee July");
        item1.setDue_date("03-06-2020");
        item1.setStart_date("03-06-2020");
        sportsFeeRecurringList.add(item1);

        item1 = new SpecialFee.RecurringArrayItem();
        item1.setPaidStatus(1);
        item1.setFee_id("2_3");
        item1.setFeeAmount(1000);
        item1.setFeeName("Sports Fee August");
        item1.setDue_date("03-08-2020");
        item1.setStart_date("03-09-2020");
        sportsFeeRecurringList.add(item1);

        item1 = new SpecialFee.RecurringArrayItem();
        item1.setPaidStatus(0);
        item1.setFee_id("3_3");
        item1.setFeeAmount(1000);
        item1.setFeeName("Yoga Fee August");
        item1.setDue_date("2020-08-05");
        item1.setStart_date("2020-09-09");
        yogaFeeRecurringList.add(item1);

        item1 = new SpecialFee.RecurringArrayItem();
        item1.setPaidStatus(0);
        item1.setFee_id("3_4");
        item1.setFeeAmount(1000);
        item1.setFeeName("Yoga Fee September");
        item1.setDue_date("2020-09-05");
        item1.setStart_date("2020-10-09");
        yogaFeeRecurringList.add(item1);

        busFee.setRecurring_array(busFeeRecurringList);
        sportsFee.setRecurring_array(sportsFeeRecurringList);
        yogaFee.setRecurring_array(yogaFeeRecurringList);

        // Clearing first keeps the list at three entries if loadData runs again for the same
        // fragment instance.
        mSpecialFee.clear();
        mSpecialFee.add(busFee);
        mSpecialFee.add(sportsFee);
        mSpecialFee.add(yogaFee);

        // The summary shows the bus fee's figures alone (12000 total, 2000 due, 10000 paid), not a
        // sum across the three fees.
        tvTotalFeeAmount.setText(String.valueOf(busFee.getTotalFeeAmount()));
        tvFeeAmountDue.setText(String.valueOf(busFee.getTotalFeeDue()));
        tvTotalFeeAmountPaid.setText(String.valueOf(busFee.getTotalPaidAmount()));

    }

    /**
     * Flattens the selection across all fees. Each recurring item whose isSelected() is true
     * becomes a FeeDetails marked selected, in list order: bus items first, then sports, then
     * yoga.
     */
    @OnClick(R.id.btnContinue)
    public void onContinue(View view) {

        if (mContinueClickListener != null) {
            //Collect every selected month fee item
            mFeeDetailsSelectedToPay.clear();
            // Because the list was cleared just above, a second press yields only the current
            // selection rather than adding to the earlier one.
            for (int i = 0; i < mSpecialFee.size(); i++) {

                // Expects every fee to have a non-null recurring array, as loadData sets for all
                // three.
                for (int j = 0; j < mSpecialFee.get(i).getRecurring_array().size(); j++) {
                    SpecialFee.RecurringArrayItem recurringArrayItem = mSpecialFee.get(i).getRecurring_array().get(j);
                    if (recurringArrayItem.isSelected()) {
                        PaymentInformation.FeeDetails feeDetails = new PaymentInformation.FeeDetails();
                        feeDetails.setFeeId(recurringArrayItem.getFee_id());
                        feeDetails.setFeeName(recurringArrayItem.getFeeName());
                        feeDetails.setFeeAmount(recurringArrayItem.getFeeAmount());
                        feeDetails.setStartDate(recurringArrayItem.getStart_date());
                        feeDetails.setDueDate(recurringArrayItem.getDue_date());
                        feeDetails.setSelected(true);
                        mFeeDetailsSelectedToPay.add(feeDetails);
                    }
                }
            }
        }

        // Pass the selected fees to the activity and continue.
        FeeSelectedToPay feeSelectedToPay = new FeeSelectedToPay();
        feeSelectedToPay.setPaymentInformation(mFeeDetailsSelectedToPay);

        // The payment data is delivered before onViewItem, so the activity already holds the
        // selection when it moves on.
        mSpecialFeePaymentInfo.paymentInfo(feeSelectedToPay);
        mContinueClickListener.onViewItem(view, true);

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host activity implements
        // AcademicFeeFragment.onContinueClickListener and PaymentInfoSpecialFee.
        mContinueClickListener = (AcademicFeeFragment.onContinueClickListener) context;
        mSpecialFeePaymentInfo = (PaymentInfoSpecialFee) context;
    }

    /**
     * Does nothing when mSpecialFee is empty, leaving the RecyclerView with no layout manager or
     * adapter.
     */
    private void setRecyclerSpecialFee() {
        if (AppUtil.isListNotEmpty(mSpecialFee)) {
            rvSpecialFeeDetail.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapterSpecialFeePayment = new AdapterSpecialFeePayment(mActivity, mSpecialFee, mSpecialFeeListener);
            rvSpecialFeeDetail.setAdapter(mAdapterSpecialFeePayment);
        }
    }

    /**
     * Handles a tap on a fee row. A fee whose status equals Constant.KEY_STATUS_PAID only shows a
     * toast. Otherwise the tap toggles the fee: a selected fee clears its monthly items, while an
     * unselected fee selects only the items whose status is not KEY_STATUS_PAID.
     */
    private AdapterSpecialFeePayment.SpecialFeeListener mSpecialFeeListener = (view, position) -> {
        SpecialFee feePayment = mSpecialFee.get(position);

        if (feePayment.getPaidStatus() == Constant.KEY_STATUS_PAID) {
            ToastUtil.showCenterToast(mActivity, getString(R.string.label_fee_paid));
        } else {
            boolean specialFeeSelected = feePayment.isSpecialFeeSelected();
            //Unselect the fee and its month fee items, or select it together with all its unpaid month fee items
            if (specialFeeSelected) {
                // Unselecting clears every item, while selecting skips paid ones, so the two
                // branches are not exact mirrors.
                for (int i = 0; i < feePayment.getRecurring_array().size(); i++) {
                    feePayment.getRecurring_array().get(i).setSelected(false);
                }
                feePayment.setSpecialFeeSelected(false);
            } else {
                for (int i = 0; i < feePayment.getRecurring_array().size(); i++) {
                    if (feePayment.getRecurring_array().get(i).getPaidStatus() != Constant.KEY_STATUS_PAID) {
                        feePayment.getRecurring_array().get(i).setSelected(true);
                    }
                }
                feePayment.setSpecialFeeSelected(true);
            }
        }

        // Rebinds every row because one tap can change a fee and several of its monthly items at
        // once.
        mAdapterSpecialFeePayment.notifyDataSetChanged();

    };


    public interface onClickListener {
        void onView(View v, boolean status);
    }

    /**
     * Callback for the chosen fees. Only the FeeSelectedToPay overload is called in this class.
     */
    public interface PaymentInfoSpecialFee {
        void paymentInfo(FeeSelectedToPay feeSelectedToPay);
        void paymentInfo(PaymentInformation.FeeDetails paymentInformation);
    }

    /**
     * The fragment casts its host to AcademicFeeFragment.onContinueClickListener, not to this
     * nested interface.
     */
    public interface onContinueClickListener {
        void onViewItem(View v, boolean status);
    }
}
