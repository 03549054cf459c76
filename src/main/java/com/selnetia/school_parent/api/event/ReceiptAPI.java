/*
 * Requests a student's fee details for a class and section without blocking. It passes the reply
 * to a FeeDetailEventSubscriber through onGetFeeDetailCompleted.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.response.FeeDetailGetResponse;
import com.selnetia.school_parent.api.subscriber.FeeDetailEventSubscriber;

public class ReceiptAPI extends APIAbstract {

    //Get Fee Details API
    public static void getReceipt(String classId,String sectionId,String studentId ,final FeeDetailEventSubscriber subscriber) {
        // The ids are passed in the order class, section, student. Since all three are strings, a
        // mixed-up order still compiles but asks for the wrong record.
        sFeeManagementApiInterface.getFeeDetails( classId, sectionId, studentId).enqueue(new APICallback<FeeDetailGetResponse>(FeeDetailGetResponse.class) {

            @Override
            public void onAPIResponse(FeeDetailGetResponse response) {
                subscriber.onGetFeeDetailCompleted(response);
            }

        });
    }

}
