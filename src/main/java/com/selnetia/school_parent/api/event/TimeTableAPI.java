/*
 * Fetches the timetable for one class and section asynchronously. It reports the result to a
 * TimeTableEventSubscriber.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.response.TimeTableGetResponse;
import com.selnetia.school_parent.api.subscriber.TimeTableEventSubscriber;

public class TimeTableAPI  extends APIAbstract {

    //Get TimeTable API
    public static void getTimeTable(String classId, String sectionId,final TimeTableEventSubscriber subscriber) {
        // Uses sApiInterface, a different service field from the fee and gallery classes. Results
        // arrive at onGetTimeTableCompleted.
        sApiInterface.getTimeTable(classId, sectionId).enqueue(new APICallback<TimeTableGetResponse>(TimeTableGetResponse.class) {
            @Override
            public void onAPIResponse(TimeTableGetResponse response) {
                subscriber.onGetTimeTableCompleted(response);
            }
        });
    }
}
