/*
 * Handles sign-in work for the app. A login request and a profile read go through the auth client,
 * and an FCM token is posted through the notification client. All three replies go to methods of
 * one LoginEventSubscriber, so a caller can run the login steps in turn from its callbacks.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.request.FCMTokenRequest;
import com.selnetia.school_parent.api.request.LoginRequest;
import com.selnetia.school_parent.api.response.FCMTokenPostResponse;
import com.selnetia.school_parent.api.response.LoginPostResponse;
import com.selnetia.school_parent.api.response.ProfileGetResponse;
import com.selnetia.school_parent.api.subscriber.LoginEventSubscriber;

public class LoginAPI extends APIAbstract {
    public static void postLogin(LoginRequest loginRequest,
                                 LoginEventSubscriber eventSubscriber){
        // The login request is sent as given. The reply arrives later through
        // onPostLoginCompleted.
        sAuthApiInterface.postLogin(loginRequest).enqueue(new APICallback<LoginPostResponse>(LoginPostResponse.class) {
            @Override
            public void onAPIResponse(LoginPostResponse response) {
                eventSubscriber.onPostLoginCompleted(response);
            }
        });
    }

    public static void getProfile(LoginEventSubscriber eventSubscriber){
        // Passes no user id, so which profile comes back is not chosen here.
        sAuthApiInterface.getProfile().enqueue(new APICallback<ProfileGetResponse>(ProfileGetResponse.class) {
            @Override
            public void onAPIResponse(ProfileGetResponse response) {
                eventSubscriber.onGetProfileCompleted(response);
            }
        });
    }

    public static void postFCMToken(FCMTokenRequest fcmTokenRequest,
                                    LoginEventSubscriber eventSubscriber){
        // Goes through the notification client rather than the auth client used by the two calls
        // above, but still reports to the same LoginEventSubscriber.
        sNotificationApiInterface.postFCMToken(fcmTokenRequest).enqueue(new APICallback<FCMTokenPostResponse>(FCMTokenPostResponse.class) {
            @Override
            public void onAPIResponse(FCMTokenPostResponse response) {
                eventSubscriber.onPostFCMTokenCompleted(response);
            }
        });
    }

}
