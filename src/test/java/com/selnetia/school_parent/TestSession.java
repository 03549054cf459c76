/*
 * Puts the app into a signed-in state for tests by following the real sign-in order. It resets the
 * stub server, completes a Firebase phone sign-in, stores the API token, then fetches the profile
 * through CommunicationManager and stores it along with its first student. Each asynchronous step
 * is waited on with Idle.until, which runs the main looper until its condition holds or 10 s pass.
 */
package com.selnetia.school_parent;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.selnetia.school_parent.api.response.FCMTokenPostResponse;
import com.selnetia.school_parent.api.response.LoginPostResponse;
import com.selnetia.school_parent.api.response.ProfileGetResponse;
import com.selnetia.school_parent.api.subscriber.LoginEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** Test support: the stub server reset to its seed and the seed's parent signed in, as after the OTP step. */
public final class TestSession {
    /**
     * Public so that tests can use the same token value that signIn stores.
     */
    public static final String TOKEN = "stub-id-token:+919876543210";

    private TestSession() {
    }

    /**
     * The sign-in stand-in's phone user, then the token, profile and first student made current, as
     * OTPVerificationActivity stores them.
     */
    public static ProfileGetResponse signIn() {
        // Reset first so that server data changed by an earlier test does not carry over.
        StubServer.shared().reset();
        signInAs("+919876543210");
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
        // The callback is delivered on the main looper, so profile is set only while Idle runs it.
        // AtomicReference lets the anonymous callback hand the result back.
        Idle.until(() -> profile.get() != null);
        SessionManager.getInstance().setLoginProfile(profile.get());
        // The profile must have at least one student, or get(0) throws.
        SessionManager.getInstance().setCurrentStudentProfile(profile.get().getStudents().get(0));
        return profile.get();
    }

    /** The sign-in stand-in's phone user for this number, as after a right code. */
    public static void signInAs(String phoneNumber) {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 30, TimeUnit.SECONDS, null,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                    }

                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        // Builds the credential from the verification id and the code that
                        // lastSentCode reports, the code a user would type.
                        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(id, PhoneAuthProvider.lastSentCode()));
                    }
                });
        // Returns only once FirebaseAuth reports a current user, so callers can rely on the
        // sign-in being complete.
        Idle.until(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
    }
}
