/*
 * Single-method callback that receives the parsed FeeDetailGetResponse.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.FeeDetailGetResponse;

public interface FeeDetailEventSubscriber {

    void onGetFeeDetailCompleted(FeeDetailGetResponse feeDetailGetResponse);
}
