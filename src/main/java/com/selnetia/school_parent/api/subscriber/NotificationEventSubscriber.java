/*
 * Single-method callback that receives the parsed NotificationGetResponse.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.NotificationGetResponse;

public interface NotificationEventSubscriber {

    void onGetNotificationCompleted(NotificationGetResponse notificationGetResponse);
}
