/*
 * Single-method callback that receives the parsed TimeTableGetResponse.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.TimeTableGetResponse;

public interface TimeTableEventSubscriber {


    void onGetTimeTableCompleted(TimeTableGetResponse timeTableGetResponse);
}
