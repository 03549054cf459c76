package com.selnetia.school_parent;

import com.selnetia.school_parent.api.response.FCMTokenPostResponse;
import com.selnetia.school_parent.api.response.LoginPostResponse;
import com.selnetia.school_parent.api.response.ProfileGetResponse;
import com.selnetia.school_parent.api.subscriber.LoginEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** Test support: the stub server reset to its seed and the seed's parent signed in, as after the OTP step. */
public final class TestSession {
    public static final String TOKEN = "stub-id-token:+919876543210";

    private TestSession() {
    }

    /** Token, profile and the first student made current, as LoginActivity/OTPVerificationActivity store them. */
    public static ProfileGetResponse signIn() {
        StubServer.shared().reset();
        SessionManager.getInstance().setApiToken(TOKEN);
        AtomicReference<ProfileGetResponse> profile = new AtomicReference<>();
        CommunicationManager.getInstance().getProfile(new LoginEventSubscriber() {
            @Override
            public void onPostLoginCompleted(LoginPostResponse response) {
            }

            @Override
            public void onGetProfileCompleted(ProfileGetResponse response) {
                profile.set(response);
            }

            @Override
            public void onPostFCMTokenCompleted(FCMTokenPostResponse response) {
            }
        });
        Idle.until(() -> profile.get() != null);
        SessionManager.getInstance().setLoginProfile(profile.get());
        SessionManager.getInstance().setCurrentStudentProfile(profile.get().getStudents().get(0));
        return profile.get();
    }
}
