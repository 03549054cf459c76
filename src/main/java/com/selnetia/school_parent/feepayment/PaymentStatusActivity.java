/*
 * Shows a fee receipt screen. onCreate inflates the layout, binds the annotated views, sets up the
 * toolbar, then calls loadData. loadData fills mPaymentReceipt and, as its last step, calls
 * setRecyclerView to hand the list to AdapterFeeReceipt. The back icon finishes the screen, and
 * the try-again button starts DashboardActivity.
 */
package com.selnetia.school_parent.feepayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.dashboard.DashboardActivity;
import com.selnetia.school_parent.feepayment.adapter.AdapterFeeReceipt;
import com.selnetia.school_parent.model.PaymentReceipt;

import java.util.ArrayList;
import java.util.List;

public class PaymentStatusActivity extends AppActivity {
    public static final String TAG = "PaymentStatusActivity";
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.rvPaidFee)
    RecyclerView rvPaidFee;
    @BindView(R.id.llPaymentSuccess)
    LinearLayout llPaymentSuccess;
    @BindView(R.id.llPaymentDeclined)
    LinearLayout llPaymentDeclined;

    @BindView(R.id.btnTryAgain)
    Button btnTryAgain;
    /**
     * Holds this activity. It is the Context for the layout manager and adapter, and the caller
     * passed to DashboardActivity.start.
     */
    private PaymentStatusActivity mActivity;
    private AdapterFeeReceipt mAdapterFeeReceipt;
    /**
     * Null until loadData runs. setRecyclerView reads it, so it must be filled first.
     */
    private List<PaymentReceipt> mPaymentReceipt;

    /**
     * The intent carries no extras, so the receipt shown does not depend on the caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PaymentStatusActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mActivity = this;
        // ButterKnife.bind must come after setContentView, because the views it looks up only
        // exist once the layout is inflated. setToolbar and loadData both use bound fields, so
        // they must run after bind.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success_receipt);
        ButterKnife.bind(this);

        setToolbar();
        loadData();
    }



    /**
     * The vertical LinearLayoutManager gives one receipt per row. The adapter gets mPaymentReceipt
     * as it stands at this call, so this must run after the list is built.
     */
    private void setRecyclerView() {
        rvPaidFee.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapterFeeReceipt = new AdapterFeeReceipt(mActivity, mPaymentReceipt);
        rvPaidFee.setAdapter(mAdapterFeeReceipt);
    }

    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.school_name));

        // Context.getDrawable(int) needs API level 21 or higher.
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the dashboard with this activity as caller. This screen does not call finish here.
     */
    @OnClick(R.id.btnTryAgain)
    public void onTryAgain(View view){
        DashboardActivity.start(mActivity);
    }

    /**
     * Builds seven entries in display order: Term 1, Book Fee, Term 1, Term 1, Term 1, the GST
     * line and the Convenience Fee. Amounts are strings ("2000", "250", "20"), which the adapter
     * shows after the prize prefix.
     */
    private void loadData(){
        mPaymentReceipt = new ArrayList<>();

        PaymentReceipt paymentReceipt = new PaymentReceipt();
        paymentReceipt.setFeeAmount("2000");
        paymentReceipt.setFeeName("Term 1");

        mPaymentReceipt.add(paymentReceipt);

        PaymentReceipt paymentBookFee = new PaymentReceipt();
        paymentBookFee.setFeeAmount("2000");
        paymentBookFee.setFeeName("Book Fee");

        mPaymentReceipt.add(paymentBookFee);

        PaymentReceipt paymentReceipt2 = new PaymentReceipt();
        paymentReceipt2.setFeeAmount("2000");
        paymentReceipt2.setFeeName("Term 1");

        mPaymentReceipt.add(paymentReceipt2);

        PaymentReceipt paymentReceipt3 = new PaymentReceipt();
        paymentReceipt3.setFeeAmount("2000");
        paymentReceipt3.setFeeName("Term 1");

        mPaymentReceipt.add(paymentReceipt3);

        PaymentReceipt paymentReceipt4 = new PaymentReceipt();
        paymentReceipt4.setFeeAmount("2000");
        paymentReceipt4.setFeeName("Term 1");

        mPaymentReceipt.add(paymentReceipt4);

        PaymentReceipt paymentGST = new PaymentReceipt();
        paymentGST.setFeeAmount("250");
        paymentGST.setFeeName("GST 18 %");

        mPaymentReceipt.add(paymentGST);

        PaymentReceipt paymentConvinceFee = new PaymentReceipt();
        paymentConvinceFee.setFeeAmount("20");
        paymentConvinceFee.setFeeName("Convenience Fee");

        mPaymentReceipt.add(paymentConvinceFee);

        setRecyclerView();
    }

    /**
     * Closes only this screen.
     */
    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked(View view){
        finish();
    }
}
