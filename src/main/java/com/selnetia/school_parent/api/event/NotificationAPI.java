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
     * The page value is forwarded unchanged, so the caller chooses which page to fetch.
     */
    public static void getNotification(String parentId, String tags, int page,
                                       NotificationEventSubscriber eventSubscriber){
        sNotificationApiInterface.getNotification(parentId, tags, page).enqueue(new APICallback<NotificationGetResponse>(NotificationGetResponse.class) {
            @Override
            public void onAPIResponse(NotificationGetResponse response) {
                eventSubscriber.onGetNotificationCompleted(response);
            }
        });
    }
    /**
     * Fetches by a single id, yet returns the same response type as the paged list.
     */
    public static void getNotification(String id,
                                       NotificationEventSubscriber eventSubscriber){
        sNotificationApiInterface.getNotification(id).enqueue(new APICallback<NotificationGetResponse>(NotificationGetResponse.class) {
            @Override
            public void onAPIResponse(NotificationGetResponse response) {
                eventSubscriber.onGetNotificationCompleted(response);
            }
        });
    }
}
