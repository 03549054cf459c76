/*
 * Application class that sets up process-wide services in onCreate. It stores itself for static
 * access and counts visible activities through lifecycle callbacks. It also initializes the
 * session and common helpers, creates an app folder on external storage, and starts Firebase,
 * Crashlytics and analytics. getStr and getInstance rely on onCreate having run.
 */
package com.selnetia.school_parent.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.selnetia.school_parent.utils.analytics.RAnalyticsManager;
import com.selnetia.school_parent.utils.commonutil.app.Base;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.io.File;

public class AppController extends MultiDexApplication {

    public static final String TAG = AppController.class.getSimpleName();
    /**
     * Number of started but not yet stopped activities across the app; read by isAppInForeground.
     */
    private static int visibleActivityCount = 0;
    private static AppController sInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        sInstance = this;
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
        SessionManager.init(sInstance);
        Base.initialize(this);

        // mkdir creates only the final AppFolder level, so this step depends on the School
        // directory already existing.
        File path = new File(Environment.getExternalStorageDirectory() + "/School", "AppFolder");
        if (path.exists() == false) {
            path.mkdir();
        }

        // Firebase's own content provider does this where a host runs it (Robolectric does not);
        // the settings come from res/values/firebase.xml. A second call returns the same app.
        FirebaseApp.initializeApp(this);
        // Comes after initializeApp because Crashlytics' getInstance needs the default Firebase
        // app.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // Analytics is initialized before its first event, the session start, is logged.
        RAnalyticsManager.initialize(getApplicationContext());
        RAnalyticsManager.logAnalyticEvent(this, RAnalyticsManager.TrackingEvent.START_SESSION);
    }

    /**
     * Resolves a string resource through the application; throws NullPointerException if called
     * before onCreate sets sInstance.
     */
    public static String getStr(int id) {
        return sInstance.getString(id);
    }


    public static synchronized AppController getInstance() {
        return sInstance;
    }

    private static class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            visibleActivityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Clamped at zero so an unmatched stop cannot leave a negative count.
            visibleActivityCount--;
            if (visibleActivityCount < 0)
                visibleActivityCount = 0;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

    }

    /**
     * For example, A starts (1), B starts (2) and A stops (1), so the app still counts as in the
     * foreground.
     */
    public static boolean isAppInForeground() {
        return visibleActivityCount > 0;
    }
}
