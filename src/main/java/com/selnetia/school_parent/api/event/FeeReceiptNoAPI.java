/*
 * Reads and posts fee receipt numbers through the fee management client. Each reply is handed to
 * the matching FeeReceiptEventSubscriber method.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.request.ReceiptNoPostRequest;
import com.selnetia.school_parent.api.response.ReceiptNoGetResponse;
import com.selnetia.school_parent.api.response.ReceiptNoPostResponse;
import com.selnetia.school_parent.api.subscriber.FeeReceiptEventSubscriber;

public class FeeReceiptNoAPI extends APIAbstract {


    public static void getFeeReceiptNo(FeeReceiptEventSubscriber receiptEventSubscriber){
        // Sends no ids or body from the caller. The reply goes to onGetReceipt.
        sFeeManagementApiInterface.getFeeReceiptNo().enqueue(new APICallback<ReceiptNoGetResponse>(ReceiptNoGetResponse.class) {
            @Override
            public void onAPIResponse(ReceiptNoGetResponse response) {
                receiptEventSubscriber.onGetReceipt(response);
            }
        });
    }

    public static void postFeeReceiptNo(ReceiptNoPostRequest receiptNoPostRequest , FeeReceiptEventSubscriber receiptEventSubscriber){
        // The request object goes out as given. The reply goes to onPostReceipt, separate from
        // onGetReceipt, so the subscriber can tell a read from a write.
        sFeeManagementApiInterface.postFeeReceiptNo( receiptNoPostRequest).enqueue(new APICallback<ReceiptNoPostResponse>(ReceiptNoPostResponse.class) {
            @Override
            public void onAPIResponse(ReceiptNoPostResponse response) {
                receiptEventSubscriber.onPostReceipt(response);
            }
        });
    }

}
