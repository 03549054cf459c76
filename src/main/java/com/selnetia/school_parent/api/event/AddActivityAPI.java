/*
 * Fetches one class section's daily activities for a given date through the master client and
 * hands the response to the subscriber.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.response.AddActivityGetResponse;
import com.selnetia.school_parent.api.subscriber.AddActivityEventSubscriber;

public class AddActivityAPI extends APIAbstract {

    public static void getDailyActivity(String classId, String sectionId, String date, AddActivityEventSubscriber subscriber) {

        // The date string is forwarded unchanged, so its format must be the one the endpoint
        // expects; nothing is parsed or checked here.
        sMasterApiInterface.getDailyActivity(classId, sectionId, date)
                .enqueue(new APICallback<AddActivityGetResponse>(AddActivityGetResponse.class) {

                    @Override
                    public void onAPIResponse(AddActivityGetResponse response) {

                        subscriber.onGetAddActivityCompleted(response);
                    }

                });
    }
}
