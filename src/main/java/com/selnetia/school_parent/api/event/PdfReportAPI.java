/*
 * Fetches the receipt report for one transaction without blocking. It passes the parsed reply, or
 * an error response of the same type built by APICallback, to a PdfReportEventSubscriber.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.response.PdfReportGetResponse;
import com.selnetia.school_parent.api.subscriber.PdfReportEventSubscriber;

public class PdfReportAPI extends APIAbstract {

    //Get PDf Report
    public static void getPdfReport(String transactionId, final PdfReportEventSubscriber subscriber) {
        // The transaction id goes straight to the fee management service field. A 401 or 403 may
        // first trigger a token refresh and one retry.
        sFeeManagementApiInterface.getPdfReport(transactionId).enqueue(new APICallback<PdfReportGetResponse>(PdfReportGetResponse.class) {

            @Override
            public void onAPIResponse(PdfReportGetResponse response) {
                subscriber.onGetPdfReport(response);
            }

        });
    }

}
