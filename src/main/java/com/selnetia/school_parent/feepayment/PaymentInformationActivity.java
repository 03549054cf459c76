/*
 * Lists the fees passed in the "FeeSelectedToPay" extra, lets the user tick or untick each one and
 * keeps the payable total in step. onCreate reads the list, shows the total and hands the same
 * list to AdapterPaymentInformation, whose row clicks come back to onViewItem. onViewItem flips
 * the fee's selected flag, refreshes the rows and recomputes the total. Proceed opens
 * PaymentStatusActivity; system back and the toolbar back button both ask for confirmation before
 * going to the dashboard.
 */
package com.selnetia.school_parent.feepayment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.dashboard.DashboardActivity;
import com.selnetia.school_parent.feepayment.adapter.AdapterPaymentInformation;
import com.selnetia.school_parent.model.PaymentInformation;

import java.util.ArrayList;
import java.util.List;

public class PaymentInformationActivity extends AppActivity implements AdapterPaymentInformation.PaymentInformationListener {

    public static final String TAG = PaymentInformationActivity.class.getSimpleName();

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.rvPaymentInformation)
    RecyclerView rvPaymentInformation;
    @BindView(R.id.btnProceedToPay)
    Button btnProceedToPay;
    @BindView(R.id.tvTotalPayable)
    TextView tvTotalPayable;

    private AdapterPaymentInformation mAdapterPaymentInformation;
    private PaymentInformationActivity mActivity;
    /**
     * The adapter gets this same list object, so a flag changed here shows in the rows after
     * notifyDataSetChanged.
     */
    private List<PaymentInformation.FeeDetails> mFeeSelectedToPay;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PaymentInformationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_information_activity);
        ButterKnife.bind(this);
        // This empty list is replaced below by the one passed under "FeeSelectedToPay", if any.
        mFeeSelectedToPay = new ArrayList<>();
        setToolbar();
        if (getIntent().hasExtra("FeeSelectedToPay"))
            mFeeSelectedToPay = getIntent().getParcelableArrayListExtra("FeeSelectedToPay");
        setTotalPayable();
        setRecyclerview();
    }

    private void setRecyclerview() {
        rvPaymentInformation.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapterPaymentInformation = new AdapterPaymentInformation(mActivity,mFeeSelectedToPay);
        rvPaymentInformation.setAdapter(mAdapterPaymentInformation);
    }

    private void setTotalPayable() {
        int amount = 0;
        // Only fees flagged as selected count: amounts 500, 300 and 200 with the middle one
        // unticked give 700, shown after the R.string.prize text and followed by " *"; an empty
        // list gives 0.
        for (int i = 0; i < mFeeSelectedToPay.size(); i++) {
            if (mFeeSelectedToPay.get(i).isSelected()) {
                amount += mFeeSelectedToPay.get(i).getFeeAmount();
            }
        }
        tvTotalPayable.setText(mActivity.getString(R.string.prize)+amount +" *");
    }

    @Override
    public void onBackPressed() {
        // System back does not leave at once but shows the same confirmation as the toolbar
        // button.
        onExitPayment();
    }

    @OnClick(R.id.btnProceedToPay)
    public void proceedToPay() {
        PaymentStatusActivity.start(mActivity);
    }

    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.school_name));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked(View view) {
        onExitPayment();
    }

    private void onExitPayment() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setIcon(getResources().getDrawable(R.mipmap.ic_launcher));
        builder.setTitle("");
        builder.setMessage(R.string.alert_message_cancel_payment);
        // The dialog cannot be cancelled by back or an outside tap, so the user must answer yes or
        // no.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.dialog_yes,(dialog,which) -> {
            // Yes opens the dashboard through DashboardActivity.start; this method does not call
            // finish itself.
            DashboardActivity.start(mActivity);
        });
        builder.setNegativeButton(R.string.dialog_no,(dialog,which) -> {
            dialog.cancel();
        });
        builder.show();
    }

    @Override
    public void onViewItem(View v, int pos) {
        // Flips the selected flag of the fee at pos, the position the adapter reports for the
        // clicked row.
        PaymentInformation.FeeDetails feeDetails = mFeeSelectedToPay.get(pos);
        if (feeDetails.isSelected()) {
            feeDetails.setSelected(false);
            mFeeSelectedToPay.get(pos).setSelected(false);
        }else {
            feeDetails.setSelected(true);
            mFeeSelectedToPay.get(pos).setSelected(true);
        }
        // The rows are refreshed and the total recomputed so the text matches the ticks.
        mAdapterPaymentInformation.notifyDataSetChanged();
        setTotalPayable();
    }
}
