package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.response.FeeDetailGetResponse;
import com.selnetia.school_parent.api.subscriber.FeeDetailEventSubscriber;

public class FeeDetailAPI extends APIAbstract {

    /**
     * Sent through the default client, not the fee management client. The argument order classId,
     * studentId, fyId must match the interface.
     */
    public static void getFeeDetails(String classId , String studentId , String fyId, FeeDetailEventSubscriber feeDetailEventSubscriber){

        sApiInterface.getFeeDetails(classId , studentId , fyId).enqueue(new APICallback<FeeDetailGetResponse>(FeeDetailGetResponse.class) {
            @Override
            public void onAPIResponse(FeeDetailGetResponse response) {
                feeDetailEventSubscriber.onGetFeeDetailCompleted(response);
            }
        });
    }
}
