/*
 * Receipt callbacks: one handler takes a post response and the other a get response, and both must
 * be implemented.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.ReceiptNoGetResponse;
import com.selnetia.school_parent.api.response.ReceiptNoPostResponse;

public interface FeeReceiptEventSubscriber {

    void onPostReceipt(ReceiptNoPostResponse receiptNoPostResponse);

    void onGetReceipt(ReceiptNoGetResponse receiptNoGetResponse);

}
