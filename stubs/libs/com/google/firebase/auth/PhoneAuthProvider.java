// Stand-in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth, not served by any
// registry). A sign-in service is not rebuilt: "sending" the SMS writes a random 6-digit code to
// the log (tag FirebaseAuthStub) and keeps it per verification id, so that a credential built
// from that id and code signs in. No automatic SMS retrieval happens, so onVerificationCompleted
// is never called. Only the members the app calls, plus lastSentCode() for tests.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final String LOG_TAG = "FirebaseAuthStub";
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Verification id -> {phone number, code}. */
    private static final Map<String, String[]> SENT = new HashMap<>();
    private static String lastSentCode;

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Answers on the main looper: onCodeSent with a new verification id, or onVerificationFailed
     * when the number is not 10 to 15 digits (an optional leading "+").
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !phoneNumber.matches("\\+?\\d{10,15}")) {
            mainHandler.post(() -> callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("Invalid phone number: " + phoneNumber)));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (SENT) {
            SENT.put(verificationId, new String[]{phoneNumber, code});
            lastSentCode = code;
        }
        Log.i(LOG_TAG, "SMS code for " + phoneNumber + ": " + code);
        ForceResendingToken token = new ForceResendingToken();
        mainHandler.post(() -> callbacks.onCodeSent(verificationId, token));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /**
     * Test support: the code of the last SMS "sent", or null before any.
     */
    public static String lastSentCode() {
        synchronized (SENT) {
            return lastSentCode;
        }
    }

    /**
     * The phone number verified by the credential, or null when its code is not the one sent for
     * its verification id.
     */
    static String phoneNumberFor(PhoneAuthCredential credential) {
        synchronized (SENT) {
            String[] sent = SENT.get(credential.verificationId);
            return sent != null && sent[1].equals(credential.smsCode) ? sent[0] : null;
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    /**
     * Carried between screens as an Intent extra; it holds nothing.
     */
    public static class ForceResendingToken implements Parcelable {

        ForceResendingToken() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Creator<ForceResendingToken> CREATOR = new Creator<ForceResendingToken>() {
            @Override
            public ForceResendingToken createFromParcel(Parcel in) {
                return new ForceResendingToken();
            }

            @Override
            public ForceResendingToken[] newArray(int size) {
                return new ForceResendingToken[size];
            }
        };
    }
}
