/*
 * Callback contract for sign-in, with separate handlers for the login post, the profile fetch and
 * the FCM token post, each taking its own response type.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.FCMTokenPostResponse;
import com.selnetia.school_parent.api.response.LoginPostResponse;
import com.selnetia.school_parent.api.response.ProfileGetResponse;

public interface LoginEventSubscriber {

    void onPostLoginCompleted(LoginPostResponse loginPostResponse);

    void onGetProfileCompleted(ProfileGetResponse profileGetResponse);

    void onPostFCMTokenCompleted(FCMTokenPostResponse fcmTokenPostResponse);

}
