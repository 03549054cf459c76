/*
 * Shows academic fee totals and a list of selectable fee rows, then hands the chosen rows to the
 * hosting activity. onCreateView binds the views and creates empty lists. onActivityCreated fills
 * the totals and seven fee rows and only then builds the list. Tapping an unpaid row flips its
 * selected flag. Continue copies every selected row into payment objects, passes them to the host
 * through PaymentInfo, and then calls onContinueClickListener with false. The host context must
 * implement both interfaces, since onAttach casts it to each.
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
import com.selnetia.school_parent.feepayment.adapter.AdapterAcademicFeePayment;
import com.selnetia.school_parent.model.AcademicFee;
import com.selnetia.school_parent.model.FeeSelectedToPay;
import com.selnetia.school_parent.model.PaymentInformation;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AcademicFeeFragment extends AppFragment {

    public static final String TAG = AcademicFeeFragment.class.getSimpleName();

    @BindView(R.id.rvAcademicsFee)
    RecyclerView rvAcademicsFee;

    @BindView(R.id.tvTotalFeeAmount)
    TextView tvTotalFeeAmount;

    @BindView(R.id.tvFeeAmountDue)
    TextView tvFeeAmountDue;

    @BindView(R.id.tvTotalFeeAmountPaid)
    TextView tvTotalFeeAmountPaid;

    @BindView(R.id.btnContinue)
    Button btnContinue;


    /**
     * Holds the three totals and the fee list, and is created anew in onCreateView.
     */
    private AcademicFee academicFee;

    private AdapterAcademicFeePayment mAdapterAcademicFeePayment;
    /**
     * The adapter shows these rows, and both the row listener and onContinue read selection flags
     * from this list by position.
     */
    List<AcademicFee.FeeDetails> mFeeDetailsList;
    private List<FeeSelectedToPay> mFeeSelectedToPay;
    /**
     * Rebuilt from the current selection on every Continue press.
     */
    private List<PaymentInformation.FeeDetails> mFeeDetailsSelectedToPay;

    private onContinueClickListener mContinueClickListener;

    private PaymentInfo paymentInfo;


    /**
     * The bundle is empty, so the fragment takes no arguments.
     */
    public static AcademicFeeFragment newInstance() {
        Bundle args = new Bundle();

        AcademicFeeFragment fragment = new AcademicFeeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_academic_fee, container, false);
        ButterKnife.bind(this, view);
        // The lists are recreated whenever the view is, so a recreated view starts empty until
        // loadData refills it.
        mFeeDetailsSelectedToPay = new ArrayList<>();
        mFeeSelectedToPay = new ArrayList<>();
        mFeeDetailsList = new ArrayList<>();
        academicFee = new AcademicFee();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadData must fill mFeeDetailsList before setRecyclerAcademicFee checks it; in the other
        // order no adapter would be set.
        loadData();
        setRecyclerAcademicFee();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both fields point to the host context, and a host lacking either interface throws
        // ClassCastException here.
        mContinueClickListener = (onContinueClickListener) context;
        paymentInfo = (PaymentInfo) context;
    }

    /**
     * Fills the screen with fixed sample fee data.
     * Paid status: 2 = paid, 1 = due, 0 = yet to pay.
     */
    private void loadData() {
        // The totals agree with each other: 10000 in all equals 5000 due plus 5000 paid.
        academicFee.setTotalFeeAmount(10000);
        academicFee.setTotalFeeDue(5000);
        academicFee.setTotalPaidAmount(5000);

        // Values are shown as plain numbers with no currency label.
        tvTotalFeeAmount.setText(String.valueOf(academicFee.getTotalFeeAmount()));
        tvFeeAmountDue.setText(String.valueOf(academicFee.getTotalFeeDue()));
        tvTotalFeeAmountPaid.setText(String.valueOf(academicFee.getTotalPaidAmount()));


        // Each row gets an id, a paid status, a name, an amount, and start and due dates; only
        // some rows set mustPay.
        AcademicFee.FeeDetails feeDetails = new AcademicFee.FeeDetails();
        feeDetails.setFeeId("1");
        feeDetails.setPaidStatus(2);
        feeDetails.setFeeName("Term 1");
        feeDetails.setFeeAmount(2500);
        feeDetails.setStartDate("2020-06-03");
        feeDetails.setDueDate("2020-08-03");
        mFeeDetailsList.add(feeDetails);

        AcademicFee.FeeDetails feeDetails1 = new AcademicFee.FeeDetails();
        feeDetails1.setFeeId("2");
        feeDetails1.setPaidStatus(2);
        feeDetails1.setFeeName("Term 2");
        feeDetails1.setFeeAmount(2500);
        feeDetails1.setStartDate("2020-08-04");
        feeDetails1.setDueDate("2020-09-10");
        mFeeDetailsList.add(feeDetails1);

        AcademicFee.FeeDetails feeDetails2 = new AcademicFee.FeeDetails();
        feeDetails2.setFeeId("3");
        feeDetails2.setPaidStatus(1);
        feeDetails2.setFeeName("Term 3");
        feeDetails2.setFeeAmount(1000);
        feeDetails2.setStartDate("2020-08-04");
        feeDetails2.setDueDate("2020-09-05");
        feeDetails2.setMustPay(true);
        mFeeDetailsList.add(feeDetails2);

        AcademicFee.FeeDetails feeDetails3 = new AcademicFee.FeeDetails();
        feeDetails3.setFeeId("4");
        feeDetails3.setPaidStatus(0);
        feeDetails3.setFeeName("Term 4");
        feeDetails3.setFeeAmount(1000);
        feeDetails3.setStartDate("2020-08-04");
        feeDetails3.setDueDate("2020-10-04");
        feeDetails3.setMustPay(false);
        mFeeDetailsList.add(feeDetails3);

        AcademicFee.FeeDetails feeDetails4 = new AcademicFee.FeeDetails();
        feeDetails4.setFeeId("5");
        feeDetails4.setPaidStatus(0);
        feeDetails4.setFeeName("Term 5");
        feeDetails4.setFeeAmount(1000);
        feeDetails4.setStartDate("2020-08-04");
        feeDetails4.setDueDate("2020-11-04");
        feeDetails4.setMustPay(false);
        mFeeDetailsList.add(feeDetails4);

        AcademicFee.FeeDetails feeDetails5 = new AcademicFee.FeeDetails();
        feeDetails5.setFeeId("6");
        feeDetails5.setPaidStatus(0);
        feeDetails5.setFeeName("Sports");
        feeDetails5.setFeeAmount(1000);
        feeDetails5.setStartDate("2020-08-04");
        feeDetails5.setDueDate("2020-12-04");
        feeDetails5.setMustPay(false);
        mFeeDetailsList.add(feeDetails5);

        AcademicFee.FeeDetails feeDetails6 = new AcademicFee.FeeDetails();
        feeDetails6.setFeeId("7");
        feeDetails6.setPaidStatus(0);
        feeDetails6.setFeeName("Annual Day Fee");
        feeDetails6.setFeeAmount(1000);
        feeDetails6.setStartDate("2020-08-04");
        feeDetails6.setDueDate("2021-02-02");
        feeDetails6.setMustPay(false);
        mFeeDetailsList.add(feeDetails6);

        // The totals object receives the same list that the adapter is given below.
        academicFee.setFeeDetails(mFeeDetailsList);

    }

    private void setRecyclerAcademicFee() {
        // With an empty list, the RecyclerView gets neither a layout manager nor an adapter.
        if (AppUtil.isListNotEmpty(mFeeDetailsList)) {
            rvAcademicsFee.setLayoutManager(new LinearLayoutManager(mActivity));
            // mFeePaymentListener is a field initializer, so it already exists when the fragment
            // is constructed and is non-null here.
            mAdapterAcademicFeePayment = new AdapterAcademicFeePayment(mActivity, mFeeDetailsList, mFeePaymentListener);
            rvAcademicsFee.setAdapter(mAdapterAcademicFeePayment);
        }
    }

    /**
     * Toggles selection of an unpaid fee; paid fees only show a toast.
     */
    private AdapterAcademicFeePayment.FeePaymentListener mFeePaymentListener = (view, position) -> {
        // The position reported by the adapter is used directly as an index into mFeeDetailsList.
        AcademicFee.FeeDetails feeDetails = mFeeDetailsList.get(position);
        // Paid rows are never toggled here, so a tap on them only shows the toast.
        if (feeDetails.getPaidStatus() == Constant.KEY_STATUS_PAID) {
            ToastUtil.showCenterToast(mActivity, getString(R.string.label_fee_paid));
        }
        else {
            if (feeDetails.isSelected()) {
                feeDetails.setSelected(false);
            }
            else {
                feeDetails.setSelected(true);
            }
        }

        // Every row is redrawn, although only the tapped row's flag can have changed.
        mAdapterAcademicFeePayment.notifyDataSetChanged();
    };


    @OnClick({R.id.btnContinue})
    public void onContinue(View view) {
        // With no listener set, nothing is copied and nothing is sent to the host.
        if (mContinueClickListener != null) {
            // The list holds the current selection only, also when Continue is pressed again.
            mFeeDetailsSelectedToPay.clear();
            // For example, with Term 4 and Sports selected, the list ends with two entries, ids
            // "4" and "6", each marked selected.
            for (int i=0; i<mFeeDetailsList.size(); i++) {
                AcademicFee.FeeDetails feeDetails = mFeeDetailsList.get(i);
                if (feeDetails.isSelected()) {
                    PaymentInformation.FeeDetails feeDetails1 = new PaymentInformation.FeeDetails();
                    feeDetails1.setFeeId(feeDetails.getFeeId());
                    feeDetails1.setFeeName(feeDetails.getFeeName());
                    feeDetails1.setFeeAmount(feeDetails.getFeeAmount());
                    feeDetails1.setStartDate(feeDetails.getStartDate());
                    feeDetails1.setDueDate(feeDetails.getDueDate());
                    feeDetails1.setSelected(true);
                    mFeeDetailsSelectedToPay.add(feeDetails1);
                }
            }

            // If nothing is selected, an empty list is still wrapped and sent.
            FeeSelectedToPay feeSelectedToPay = new FeeSelectedToPay();
            feeSelectedToPay.setPaymentInformation(mFeeDetailsSelectedToPay);
            // The host receives the selection before onViewItem is called.
            paymentInfo.paymentInfo(feeSelectedToPay);
            // isSpecialFee is passed as false.
            mContinueClickListener.onViewItem(view, false);
        }
    }

    /**
     * The host activity implements this interface, and onAttach casts the context to it.
     */
    public interface onContinueClickListener {
        void onViewItem(View view, boolean isSpecialFee);
    }

    /**
     * There are two overloads, one taking the wrapped list and one taking a single fee; this
     * fragment calls only the list overload.
     */
    public interface PaymentInfo {
        void paymentInfo(FeeSelectedToPay feeSelectedToPay);
        void paymentInfo(PaymentInformation.FeeDetails feeDetails);
    }
}
