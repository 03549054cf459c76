/*
 * Receives Firebase Cloud Messaging events for the app. A new registration token flows through
 * onNewToken to postFcmToken, which sends it together with the logged-in students' details and the
 * previously stored token; on success, onPostFCMTokenCompleted saves the current instance token in
 * SessionManager. An incoming data message goes through onMessageReceived to handleDataMessage.
 * Payloads with a "message" key go to handlePush for a visible notification, and payloads with
 * bootstrap equal to 1 trigger a silent refresh that stores new bootstrap data in the session.
 */
package com.selnetia.school_parent.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.request.FCMTokenRequest;
import com.selnetia.school_parent.api.response.FCMTokenPostResponse;
import com.selnetia.school_parent.api.response.LoginPostResponse;
import com.selnetia.school_parent.api.response.ProfileGetResponse;
import com.selnetia.school_parent.api.subscriber.LoginEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.model.PushMessage;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.splash.SplashActivity;
import com.selnetia.school_parent.utils.NotificationUtils;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.log.L;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PayMessagingService extends FirebaseMessagingService implements LoginEventSubscriber {

    private static final String TAG = "PayMessagingService";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "Refreshed token");
        // Empty or invalid tokens are ignored and nothing is posted.
        if (TextUtil.isValidString(token)) {
            postFcmToken(token);
        }
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        Log.d(TAG, "Message Received From :: " + from);
        Log.d(TAG, "Message Data :: " + remoteMessage);
        Log.d(TAG, "Message Data :: " + remoteMessage.getData());
        Map<String, String> data = remoteMessage.getData();
        // Any exception from parsing or handling is logged here, so one bad payload does not abort
        // the callback.
        try {
            handleDataMessage(data);
        } catch (Exception e) {
            Log.e(TAG, "ExceptionNotification : " + e.getMessage());
        }

        Log.i("## ", "1");
        Log.i("## Notification ##", " ** " + remoteMessage);
        Log.i("## Data ##", " *Log* " + data);
        remoteMessage.getData();
    }


    private void handleDataMessage(Map<String, String> data) {
        try {
            // Wraps the string map, so every value stays a string; getInt below still reads "1" as
            // 1 through JSONObject's number coercion.
            JSONObject json = new JSONObject(data);
            L.log("Firebase Data " + json.toString());
            // The "message" check comes first, so a payload carrying both keys is shown as a
            // notification and never triggers the bootstrap refresh.
            if (json.has("message")) {
                handlePush(data);
            } else if (json.has("bootstrap") && !json.isNull("bootstrap") && json.getInt("bootstrap") == 1) {
                handleSilentPush(data);
            }
        } catch (Exception e) {
            L.log(e);
            L.crashlyticsLog("Firebase Json Exception has happen");
        }
    }

    private void handleSilentPush(Map<String, String> data) {
        // A missing or non-numeric content_available makes parseInt throw NumberFormatException,
        // which the catch in handleDataMessage logs; only the value 1 starts a fetch.
        int content_available = Integer.parseInt(data.get("content_available"));
        if (content_available == 1) {
            fetchBootstrap();
        }
    }

    private void fetchBootstrap() {
        // Runs asynchronously; a null or unsuccessful response leaves the stored bootstrap as it
        // was.
        CommunicationManager.getInstance().getBootstrap(response -> {
            if (response != null && response.isSuccess()) {
                SessionManager.getInstance().setBootstrap(response);
            }
        });
    }

    /**
     * Required by LoginEventSubscriber; this service takes no action on profile or login results.
     */
    @Override
    public void onGetProfileCompleted(ProfileGetResponse response) {

    }

    @Override
    public void onPostLoginCompleted(LoginPostResponse response) {

    }

    private void postFcmToken(String token) {
        List<FCMTokenRequest.StudentData> studentDataList = new ArrayList<>();
        // Builds one entry per student in the login profile; with no profile or no students the
        // list stays empty and no request is sent.
        if (SessionManager.getInstance().getLoginProfile() != null && AppUtil.isListNotEmpty(SessionManager.getInstance().getLoginProfile().getStudents())) {
            for (Student student : SessionManager.getInstance().getLoginProfile().getStudents()) {
                studentDataList.add(new FCMTokenRequest.StudentData(student.getFirstName(), student.getLastName(),
                        student.getFatherMobile(), student.getRegisterNumber(), student.getRollNumber(),
                        student.getStudentId()));
            }
        }
        if (AppUtil.isListNotEmpty(studentDataList)) {
            FCMTokenRequest fcmTokenRequest = new FCMTokenRequest();
            fcmTokenRequest.setStudentDataList(studentDataList);
            // Sends three values together: the token currently held in the session, the platform
            // name "android" and the newly issued token.
            fcmTokenRequest.setTokenDetail(new FCMTokenRequest.TokenDetail(SessionManager.getInstance().getFCMToken(), "android", token));
            CommunicationManager.getInstance().postFcmToken(fcmTokenRequest, this);
        }
    }

    @Override
    public void onPostFCMTokenCompleted(FCMTokenPostResponse response) {
        if (response != null && response.isSuccess()) {
            // Stores the token read from FirebaseInstanceId at this moment, and this saved copy is
            // what the next token post sends as the stored value.
            String fcmToken = FirebaseInstanceId.getInstance().getToken();
            SessionManager.getInstance().setFCMToken(fcmToken);
            Log.i("## FCM ##", "Token Updated");
        }
    }


    private void handlePush(Map<String, String> data) {

        try {
            PushMessage pushMessage = new PushMessage();
            pushMessage.setTitle(TextUtil.cleanupString(data.get("subject")));
            pushMessage.setMessage(TextUtil.cleanupString(data.get("message")));

            // Channel ID used by the channel created below.
            String NOTIFICATION_CHANNEL_ID = "100";

            Log.d("MyAppNotification", "Entering handlePush");
            NotificationManager notificationManager = (NotificationManager)
                    getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            Log.d("MyAppNotification", "Middle handlePush");
            // Channels exist only from Android 8.0 on. Creating a channel whose ID already exists
            // keeps the importance, lights and vibration set when it was first created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d("MyAppNotification", "Exiting handlePush");

                int importance = NotificationManager.IMPORTANCE_HIGH;

                @SuppressLint("WrongConstant") NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification", importance);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);

            }

            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            // Showing the notification is left to NotificationUtils, which receives only the
            // cleaned title and message.
            notificationUtils.sendNotification(pushMessage);
        } catch (Exception e) {
            Log.d("MyAppNotification", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows a high-priority notification on its own channel, and tapping it opens
     * SplashActivity. It always uses notification ID 100, so each call replaces the previous
     * notification instead of adding another.
     */
    private void showForegroundNotification(Map<String, String> data) {
        // Create the NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "your_channel_id",
                    "Channel Name",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // Tapping the notification opens the splash screen
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // on each call.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        PushMessage pushMessage = new PushMessage();
        pushMessage.setTitle(TextUtil.cleanupString(data.get("subject")));
        pushMessage.setMessage(TextUtil.cleanupString(data.get("message")));

        // Build the notification
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "your_channel_id")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(pushMessage.getTitle())
                .setContentText(pushMessage.getMessage())
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);

        // Show the notification
        NotificationManagerCompat.from(this).notify(100, notificationBuilder.build());
    }


    /**
     * Reports whether this process is in the foreground or visible, using the importance that
     * getMyMemoryState fills in for the app's own process.
     */
    boolean isAppInforegrounded() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }

}
