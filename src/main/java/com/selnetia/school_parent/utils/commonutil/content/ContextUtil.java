/*
 * Static helpers that read strings, resources, colours, the package manager and system services
 * from the app-wide Context, or start activities with it. Every method goes through
 * getApplicationContext, so each one uses whatever Base.getContext returns at the time of the
 * call.
 */
package com.selnetia.school_parent.utils.commonutil.content;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.selnetia.school_parent.utils.commonutil.app.Base;

/**
 * Static access to the application context set through Base.initialize.
 */
public class ContextUtil {

    public static Context getApplicationContext() {
        return Base.getContext();
    }

    public static String getString(int resourceId) {
        return getApplicationContext().getString(resourceId);
    }

    public static Resources getResources() {
        return getApplicationContext().getResources();
    }

    public static int getColor(int colorResourceId) {
        return ContextCompat.getColor(getApplicationContext(), colorResourceId);
    }

    public static PackageManager getPackageManager() {
        return getApplicationContext().getPackageManager();
    }

    public static Object getSystemService(String name) {
        return getApplicationContext().getSystemService(name);
    }

    /**
     * Starts from the application context, so the intent gets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Intent intent) {
        // The flag is added to the caller's own Intent object, so it stays set if the caller
        // reuses that intent afterwards.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }
}
