/*
 * Turns a Firebase exception into a holder with a user-facing message and a numeric error code.
 * getFormattedMessage checks the exception type in order and takes the first match. Known types
 * get fixed text and a code constant; any other type passes its own message through. The result is
 * logged at debug level before being returned.
 */
package com.selnetia.school_parent.utils;

import android.util.Log;

import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

public class FirebaseUtil {
    public static final String LOG_TAG = FirebaseUtil.class.getSimpleName();
    public static class Firebase {
        private String message;
        private int errorCode;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }
    }

    public static final int INVALID_CODE = 1;
    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_QUOTA = 3;

    public static Firebase getFormattedMessage(Exception e){

        Firebase obj = new Firebase();


        if (e instanceof FirebaseAuthInvalidCredentialsException) {

            obj.setMessage("Invalid Verification Code");
            obj.setErrorCode(INVALID_CODE);

        }else if (e instanceof FirebaseTooManyRequestsException) {

            obj.setMessage("Auth Quota Exceded");
            obj.setErrorCode(INVALID_QUOTA);

        }else if (e instanceof FirebaseAuthInvalidCredentialsException) {

            obj.setMessage("Invalid Mobile Number");
            obj.setErrorCode(INVALID_CODE);

        }else{
            // Any other exception keeps the message it carries and leaves errorCode at its default
            // 0, which differs from every code constant above.
            obj.setMessage(e.getMessage());
        }

        Log.d(LOG_TAG, "getFormattedMessage: " +obj.getMessage());

        return obj;
    }
}
