/*
 * Writes text to logcat at debug level and throwables at error level with their stack trace, all
 * under one tag; crashlyticsLog writes to logcat first and then adds the same text to the
 * Crashlytics log.
 */
package com.selnetia.school_parent.utils.commonutil.log;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * App-wide logging to logcat, plus breadcrumbs for Crashlytics.
 */
public class L {

    private static final String TAG = "SchoolParent";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(Throwable throwable) {
        // The throwable must not be null; a null message is logged as the text "null".
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void crashlyticsLog(String message) {
        log(message);
        FirebaseCrashlytics.getInstance().log(message);
    }
}
