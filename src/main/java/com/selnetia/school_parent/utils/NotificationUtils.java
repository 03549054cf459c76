/*
 * Maps the category and author-type strings of pushed messages to display labels, icons and
 * colors, and posts those messages as system notifications. The lookup helpers are static, compare
 * category ids case-insensitively and author types by substring, and use announcement styling for
 * unknown ids. sendNotification builds a notification that opens SplashActivity unless the message
 * supplies its own PendingIntent. It posts it under one fixed id, then sends a local broadcast. An
 * instance only stores a Context for the one-argument sendNotification.
 */
package com.selnetia.school_parent.utils;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.model.PushMessage;
import com.selnetia.school_parent.splash.SplashActivity;

import java.util.List;

public class NotificationUtils {

    /**
     * Used both as the notification id, so a new notification replaces the previous one, and, as
     * the string "100", as the notification channel id.
     */
    public static final int NOTIFICATION_ID = 100;
    public static final String INTENT_ACTION_PUSH_NOTIFICATION = "pushNotification";
    public static final String INTENT_BUNDLE_KEY_PUSH_MESSAGE = "push_msg_key";
    private static final int INTENT_REQUEST_CODE_PUSH_MESSAGE = 1001;

    /**
     * Category ids as they arrive in messages; every lookup below matches them with
     * equalsIgnoreCase, so "Exam" and "EXAM" both select the exam branch.
     */
    public static final String CATEGORY_ID_STUDENT = "student";
    public static final String CATEGORY_ID_CLASS = "class";
    public static final String CATEGORY_ID_CHAPTER = "chapter";
    public static final String CATEGORY_ID_ANNOUNCEMENT = "announcement";
    public static final String CATEGORY_ID_STAFF = "staff";
    public static final String CATEGORY_ID_HOMEWORK = "home-work";
    public static final String CATEGORY_ID_ASSIGNMENT = "assignment";
    public static final String CATEGORY_ID_EXAM = "exam";
    public static final String CATEGORY_ID_FEE = "fee";


    /**
     * Display labels returned by getChapterStatusTypeID for the ids above.
     */
    public static final String CATEGORY_VALUE_STUDENT = "Student";
    public static final String CATEGORY_VALUE_CLASS = "Class";
    public static final String CATEGORY_VALUE_CHAPTER = "Chapter Completed";
    public static final String CATEGORY_VALUE_ANNOUNCEMENT = "Announcement";
    public static final String CATEGORY_VALUE_STAFF = "Staff";
    public static final String CATEGORY_VALUE_HOMEWORK = "Home Work";
    public static final String CATEGORY_VALUE_ASSIGNMENT = "Assignment";
    public static final String CATEGORY_VALUE_EXAM = "Exam";
    public static final String CATEGORY_VALUE_FEE = "Fee";

    /**
     * Author type fragments tested with contains, so a value such as "school-staff" still counts
     * as staff.
     */
    public static final String AUTHOR_TYPE_ADMIN = "admin";
    public static final String AUTHOR_TYPE_MGT = "mgt";
    public static final String AUTHOR_TYPE_STAFF = "staff";

    /**
     * Display names returned by getAuthor.
     */
    public static final String AUTHOR_MGT = "Principal";
    public static final String AUTHOR_STAFF = "Staff";
    public static final String AUTHOR_ADMIN = "Admin";


    private static final String TAG = NotificationUtils.class.getSimpleName();

    /**
     * Held only so the instance sendNotification can call the static one.
     */
    private final Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }


    /**
     * Returns the label for a category id; categoryId must be non-null. The class id and any
     * unmatched id, chapter included, give the Announcement label.
     */
    public static String getChapterStatusTypeID(String categoryId) {
        if (categoryId.equalsIgnoreCase(CATEGORY_ID_CLASS)) {
            return CATEGORY_VALUE_ANNOUNCEMENT;

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_STUDENT)) {
            return CATEGORY_VALUE_STUDENT;

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_ANNOUNCEMENT)) {
            return CATEGORY_VALUE_ANNOUNCEMENT;

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_STAFF)) {
            return CATEGORY_VALUE_STAFF;

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_HOMEWORK)) {
            return CATEGORY_VALUE_HOMEWORK;

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_ASSIGNMENT)) {
            return CATEGORY_VALUE_ASSIGNMENT;

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_EXAM)) {
            return CATEGORY_VALUE_EXAM;

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_FEE)) {
            return CATEGORY_VALUE_FEE;

        } else {
            return CATEGORY_VALUE_ANNOUNCEMENT;

        }
    }

    /**
     * Picks an icon by category, and only the student category also reads the author type. For
     * that category, an author type containing "staff" gets the staff-message icon. categoryId
     * must be non-null, and AuthorType must be non-null when the student branch reads it. Unknown
     * categories get the announcement icon.
     */
    public static Drawable getCategoryIconById(String categoryId, String AuthorType, Context context) {
        if (categoryId.equalsIgnoreCase(CATEGORY_ID_CLASS)) {
            return context.getResources().getDrawable(R.drawable.iv_class);

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_CHAPTER)) {
            return context.getResources().getDrawable(R.drawable.iv_test);

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_STUDENT)) {
            if (AuthorType.contains(AUTHOR_TYPE_STAFF)) {
                return context.getResources().getDrawable(R.drawable.iv_staff_message);

            } else {
                return context.getResources().getDrawable(R.drawable.iv_message_to_student);
            }

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_ANNOUNCEMENT)) {
            return context.getResources().getDrawable(R.drawable.iv_announcement);

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_STAFF)) {
            return context.getResources().getDrawable(R.drawable.iv_staff_message);

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_HOMEWORK)) {
            return context.getResources().getDrawable(R.drawable.iv_homework);

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_ASSIGNMENT)) {
            return context.getResources().getDrawable(R.drawable.iv_assignment);

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_EXAM)) {
            return context.getResources().getDrawable(R.drawable.iv_exam);

        } else if (categoryId.equalsIgnoreCase(CATEGORY_ID_FEE)) {
            return context.getResources().getDrawable(R.drawable.iv_fee);

        }else {
            return context.getResources().getDrawable(R.drawable.iv_announcement);

        }
    }
    /**
     * Announcement and class categories are always reddish orange, whatever the author. Otherwise
     * staff is tested before admin, so an author type containing both, e.g. "staff-admin", gets
     * dark green. Anything else, such as "mgt", falls back to reddish orange.
     */
    public static int getAuthorTextColor(String AuthorType, String categoryId, Context context) {

        if (categoryId.equalsIgnoreCase(CATEGORY_ID_ANNOUNCEMENT) || (categoryId.equalsIgnoreCase(CATEGORY_ID_CLASS))) {

            return context.getResources().getColor(R.color.reddish_orange);

        } else {

            if (AuthorType.contains(AUTHOR_TYPE_STAFF)) {
                return context.getResources().getColor(R.color.dark_green);

            } else if (AuthorType.contains(AUTHOR_TYPE_ADMIN)) {
                return context.getResources().getColor(R.color.darkBlue);

            } else {
                return context.getResources().getColor(R.color.reddish_orange);

            }
        }
    }

    /**
     * The class category is always credited to the principal. For other categories, any author
     * type without "staff", including "mgt", is shown as Admin.
     */
    public static String getAuthor(String AuthorType,String categoryId, Context context) {

        if ((categoryId.equalsIgnoreCase(CATEGORY_ID_CLASS))) {
            return AUTHOR_MGT;

        } else {


            if (AuthorType.contains(AUTHOR_TYPE_STAFF)) {
                return AUTHOR_STAFF;

            } else {
                return AUTHOR_ADMIN;

            }

        }
    }
    public static void sendNotification(Context context, PushMessage message) {

        // Default target when the message has no content intent. CLEAR_TOP closes activities above
        // an existing SplashActivity in the task instead of stacking a new one, and the Refresh
        // extra travels with the intent.
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setAction(NotificationUtils.INTENT_ACTION_PUSH_NOTIFICATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Refresh", true);

        PendingIntent pendingIntent;
        // From Android 12 (API level S) a PendingIntent must declare its mutability or creation
        // fails, so the flag is added only there. The fixed request code with FLAG_UPDATE_CURRENT
        // makes each call reuse one PendingIntent and replace its extras.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context,
                    INTENT_REQUEST_CODE_PUSH_MESSAGE,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context,
                    INTENT_REQUEST_CODE_PUSH_MESSAGE,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(message.getMessage());

        // The channel id is the string "100" built from NOTIFICATION_ID; on Android 8 and later a
        // notification shows only if a channel with that id exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(NOTIFICATION_ID))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(message.getTitle())
                .setContentText(message.getMessage())
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(bigTextStyle)
                .setSound(alarmSound)
                .setContentIntent(pendingIntent);

        // A content intent supplied by the message overrides the default one already set on the
        // builder.
        if (message.getContentIntent() != null) {
            builder.setContentIntent(message.getContentIntent());
        } else {
            builder.setContentIntent(pendingIntent);
        }

        // Posting under the fixed NOTIFICATION_ID replaces whatever this method posted before, so
        // only the latest message stays visible.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());

        // The broadcast carries no extras, so local receivers registered for this action only
        // learn that a push arrived.
        Intent pushNotification = new Intent("custom-event-name");
        LocalBroadcastManager.getInstance(context).sendBroadcast(pushNotification);
    }

    /**
     * Returns false only when a process at foreground importance lists this app's package. Every
     * other case, including no match at all, counts as background.
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }

        return isInBackground;
    }

    /**
     * Removes every notification this app has posted, not just the one with NOTIFICATION_ID.
     */
    public static void clearNotifications(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }

    public void sendNotification(PushMessage message) {
        sendNotification(mContext, message);
    }

}
