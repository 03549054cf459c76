/*
 * Fetches events and holidays through the default client, each filtered by an upcoming flag. Each
 * list is handed to its own callback on one shared EventsAndHolidaysSubscriber.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.response.EventsGetResponse;
import com.selnetia.school_parent.api.response.HolidaysGetResponse;
import com.selnetia.school_parent.api.subscriber.EventsAndHolidaysSubscriber;

public class EventsAndHolidaysAPI extends APIAbstract {
    public static void getEvents(boolean upcoming,
                                 EventsAndHolidaysSubscriber eventSubscriber){
        // The upcoming flag is sent exactly as given. Events report to onGetEventsCompleted and
        // holidays to onGetHolidaysCompleted, so one subscriber can tell the two answers apart.
        sApiInterface.getEvents(upcoming).enqueue(new APICallback<EventsGetResponse>(EventsGetResponse.class) {
            @Override
            public void onAPIResponse(EventsGetResponse response) {
                eventSubscriber.onGetEventsCompleted(response);
            }
        });
    }

    public static void getHolidays(boolean upcoming ,
                                   EventsAndHolidaysSubscriber eventSubscriber){
        // Same shape as getEvents; only the endpoint, the response class and the subscriber method
        // differ.
        sApiInterface.getHolidays(upcoming).enqueue(new APICallback<HolidaysGetResponse>(HolidaysGetResponse.class) {
            @Override
            public void onAPIResponse(HolidaysGetResponse response) {
                eventSubscriber.onGetHolidaysCompleted(response);
            }
        });

    }
}
