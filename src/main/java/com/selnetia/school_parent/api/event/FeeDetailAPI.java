package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.response.FeeDetailGetResponse;
import com.selnetia.school_parent.api.subscriber.FeeDetailEventSubscriber;

public class FeeDetailAPI extends APIAbstract {

    /**
     * Sent through the default client, not the fee management client. Takes the ids in
     * CommunicationManager's order (student, class, section); the interface takes class, section, student.
     */
    public static void getFeeDetails(String studentId , String classId , String sectionId, FeeDetailEventSubscriber feeDetailEventSubscriber){

        sApiInterface.getFeeDetails(classId , sectionId , studentId).enqueue(new APICallback<FeeDetailGetResponse>(FeeDetailGetResponse.class) {
            @Override
            public void onAPIResponse(FeeDetailGetResponse response) {
                feeDetailEventSubscriber.onGetFeeDetailCompleted(response);
            }
        });
    }
}
