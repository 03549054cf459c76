/*
 * Subclasses the Firebase instance-ID service but does nothing on token refresh;
 * PayMessagingService.onNewToken handles new tokens.
 */
package com.selnetia.school_parent.service;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class PayInstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = "PayInstanceIdService";

    @Override
    public void onTokenRefresh() {
    }
}
