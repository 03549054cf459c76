/*
 * Callback with two handlers, one for events and one for holidays; an implementer must supply
 * both.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.EventsGetResponse;
import com.selnetia.school_parent.api.response.HolidaysGetResponse;

public interface EventsAndHolidaysSubscriber {

    void onGetEventsCompleted(EventsGetResponse eventsGetResponse);

    void onGetHolidaysCompleted(HolidaysGetResponse holidaysGetResponse);
}
