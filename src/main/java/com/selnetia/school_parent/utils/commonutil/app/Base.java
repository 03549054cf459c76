package com.selnetia.school_parent.utils.commonutil.app;

import android.content.Context;

/**
 * Holds the application context for helpers that are called without one. AppController sets it
 * in onCreate, before any activity runs.
 */
public class Base {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
