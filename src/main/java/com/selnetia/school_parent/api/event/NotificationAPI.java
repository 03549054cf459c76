package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.response.NotificationGetResponse;
import com.selnetia.school_parent.api.subscriber.NotificationEventSubscriber;

/**
 * Both overloads use the notification client and report to the same onGetNotificationCompleted. A
 * subscriber cannot tell which overload produced a response.
 */
public class NotificationAPI extends APIAbstract {
    /**
     * The cursor and limit are forwarded unchanged, so the caller chooses which page to fetch.
     */
    public static void getNotification(String studentId, String startAfterId, int limit,
                                       NotificationEventSubscriber eventSubscriber){
        sNotificationApiInterface.getNotification(studentId, startAfterId, limit).enqueue(new APICallback<NotificationGetResponse>(NotificationGetResponse.class) {
            @Override
            public void onAPIResponse(NotificationGetResponse response) {
                eventSubscriber.onGetNotificationCompleted(response);
            }
        });
    }
    /**
     * Fetches the student's notifications without paging, into the same response type as the
     * paged list.
     */
    public static void getNotification(String studentId,
                                       NotificationEventSubscriber eventSubscriber){
        sNotificationApiInterface.getNotification(studentId).enqueue(new APICallback<NotificationGetResponse>(NotificationGetResponse.class) {
            @Override
            public void onAPIResponse(NotificationGetResponse response) {
                eventSubscriber.onGetNotificationCompleted(response);
            }
        });
    }
}
