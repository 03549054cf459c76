package com.selnetia.school_parent.model;

import android.app.PendingIntent;

/**
 * A push message built from the FCM data keys "subject" and "message". A null content intent
 * lets NotificationUtils use its default one.
 */
public class PushMessage {
    private String title;
    private String message;
    private PendingIntent contentIntent;

    public PushMessage() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PendingIntent getContentIntent() {
        return contentIntent;
    }
}
