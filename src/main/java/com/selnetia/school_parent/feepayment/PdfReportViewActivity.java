/*
 * Shows a PDFView under the standard toolbar. onCreate binds views, logs the
 * ENTERED_PAYMENT_GATEWAY analytics event, and sets the title and a visible back icon, which
 * finishes the activity when tapped.
 */
package com.selnetia.school_parent.feepayment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.utils.analytics.RAnalyticsManager;

public class PdfReportViewActivity extends AppActivity {

    /**
     * Assigned before super.onCreate and used as the Context for the analytics call.
     */
    PdfReportViewActivity mActivity;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mActivity= this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_report_view);
        ButterKnife.bind(this);

        // Runs on every onCreate, including recreation after a configuration change, so one visit
        // can log more than once.
        RAnalyticsManager.logAnalyticEvent(mActivity, RAnalyticsManager.TrackingEvent.ENTERED_PAYMENT_GATEWAY);

        setToolbar();
    }

    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.school_name));

        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked(View view){
        finish();
    }
}
