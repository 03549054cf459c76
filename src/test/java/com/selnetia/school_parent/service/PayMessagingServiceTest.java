/*
 * Tests for the messaging service and the notification receiver, run as Robolectric calls on a
 * service set up after sign-in. The message helper builds a RemoteMessage from a bundle of extras.
 * Tests then check the posted notification, its content intent, the dashboard feed reload, the
 * token post recorded by the stub server and the bootstrap stored in shared preferences. The
 * receiver test only checks which activity any broadcast starts.
 */
package com.selnetia.school_parent.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.TestSession;
import com.selnetia.school_parent.dashboard.DashboardActivity;
import com.selnetia.school_parent.splash.SplashActivity;
import com.selnetia.school_parent.utils.session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** What Play services hands the app: data messages and new tokens, and the tap on a shown notification. */
@RunWith(RobolectricTestRunner.class)
public class PayMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt before each test by setupService, which runs the service's onCreate after the
     * session exists.
     */
    private PayMessagingService service;

    @Before
    public void signInAndStartTheService() {
        TestSession.signIn();
        service = Robolectric.setupService(PayMessagingService.class);
    }

    /** A data message as Play services delivers it: its intent's extras make the RemoteMessage. */
    private static RemoteMessage message(String... data) {
        Bundle extras = new Bundle();
        // Fixed sender and message id extras, so the bundle carries the keys a delivered message
        // has.
        extras.putString("from", "608513394811");
        extras.putString("google.message_id", "0:1732263000000000%2b3c4d5e");
        // Arguments are read as key, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < data.length; i += 2) {
            extras.putString(data[i], data[i + 1]);
        }
        return new RemoteMessage(extras);
    }

    private static int rows(RecyclerView feed) {
        // -1 stands for "no adapter yet", so a wait for a row count cannot be met before the
        // adapter is set.
        return feed.getAdapter() == null ? -1 : feed.getAdapter().getItemCount();
    }

    @Test
    public void pushShowsANotificationWhoseTapOpensTheSplashToRefreshAndReloadsAnOpenDashboard() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView feed = dashboard.findViewById(R.id.rvNotification);
        // The feed first shows 20 rows. Scrolling to the last row loads more, and the wait then
        // expects 22.
        Idle.until(() -> rows(feed) == 20);
        feed.scrollToPosition(19);
        Idle.until(() -> rows(feed) == 22);

        service.onMessageReceived(message("subject", "Annual Sports Day", "message", "Sports Day is on 30 November."));
        // The first posted notification is taken, so this assumes none was posted earlier in the
        // test.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Annual Sports Day", shadowOf(shown).getContentTitle());
        assertEquals("Sports Day is on 30 November.", shadowOf(shown).getContentText());
        // The push makes the open dashboard reload, which brings the feed back to its first 20
        // rows.
        Idle.until(() -> rows(feed) == 20);

        // Sending the PendingIntent starts its activity from the application, so the intent is
        // read from the application shadow.
        shown.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("Refresh", false));
    }

    @Test
    public void newTokenIsPostedWithTheParentsStudentsAndTheTokenItReplaces() {
        // The stored token becomes old_token in the body posted for the new one.
        SessionManager.getInstance().setFCMToken("token-1");
        service.onNewToken("token-2");
        // The stub server records posted tokens by key, and the wait ends once an entry exists
        // under this one.
        Idle.until(() -> StubServer.shared().fcmTokens().containsKey("9876543210"));
        JsonObject posted = StubServer.shared().fcmTokens().get("9876543210").getAsJsonObject();
        // The whole token_detail object is compared as a string, so its field order matters too.
        assertEquals("{\"old_token\":\"token-1\",\"platform\":\"android\",\"token\":\"token-2\"}", posted.get("token_detail").toString());
        assertEquals(2, posted.getAsJsonArray("student_data").size());
        // Index 1 is the session's second student, and both its id and its first name are checked.
        JsonObject meera = posted.getAsJsonArray("student_data").get(1).getAsJsonObject();
        assertEquals("stu-1002", meera.get("student_id").getAsString());
        assertEquals("Meera", meera.get("first_name").getAsString());
    }

    @Test
    public void silentPushWithBootstrapStoresTheServersNewBootstrap() {
        // The stub's second value, 12, is what the stored bootstrap must show as version_code.
        StubServer.shared().setAndroidVersion(7, 12, false);
        service.onMessageReceived(message("bootstrap", "1", "content_available", "1"));
        SharedPreferences session = app.getSharedPreferences("school_parent_session", Context.MODE_PRIVATE);
        // The bootstrap is fetched asynchronously, so the test waits on the stored JSON text; an
        // empty default keeps the check false until it is written.
        Idle.until(() -> session.getString("bootstrap", "").contains("\"version_code\":\"12\""));
    }

    @Test
    public void anyBroadcastToTheNotificationReceiverOpensTheSplash() {
        // The broadcast is explicit and has no extras, which shows the receiver ignores its
        // content.
        app.sendBroadcast(new Intent(app, ShowNotificationBroadcast.class));
        // Idling the main looper delivers the broadcast before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        // The mask checks that NEW_TASK is set whatever other flags are present; starting from a
        // non-activity context needs it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
