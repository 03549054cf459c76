/*
 * Opens the splash screen whenever it receives a broadcast with a non-null intent; the incoming
 * intent's action and extras are not read.
 */
package com.selnetia.school_parent.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selnetia.school_parent.splash.SplashActivity;

public class ShowNotificationBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored and nothing starts.
        if (intent != null) {
            Intent splashIntent = new Intent(context, SplashActivity.class);
            // Starting from a receiver context needs a new task
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(splashIntent);
        }
    }
}
