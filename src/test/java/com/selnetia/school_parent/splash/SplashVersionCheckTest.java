/*
 * Robolectric tests for the splash screen's decision between going on to login, asking for an
 * upgrade, and waiting for a network. Before each test the stub server is reset, so versions set
 * by one test do not reach the next. Each test sets the stub's version block, builds the splash,
 * and checks either the started intent or the AlertDialog and what its buttons start. The offline
 * test withholds the network, then restores it and sends a connectivity broadcast.
 */
package com.selnetia.school_parent.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.Screens;
import com.selnetia.school_parent.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

/** The splash's app-version check against the bootstrap's Android block; the installed version code is 9. */
@RunWith(RobolectricTestRunner.class)
public class SplashVersionCheckTest {

    @Before
    public void setUp() {
        StubServer.shared().reset();
    }

    private static AlertDialog dialogShownBy(SplashActivity splash) {
        // The latest dialog may be null or an earlier one, so the wait needs both an AlertDialog
        // and one that is showing.
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aCurrentVersionGoesStraightOnToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
        Dialog latest = ShadowDialog.getLatestDialog();
        // Having no dialog at all and having only a closed one both count as showing no prompt.
        assertTrue(latest == null || !latest.isShowing());
    }

    @Test
    public void aVersionBelowTheMinimumForcesTheUpgradeAndStops() {
        StubServer.shared().setAndroidVersion(10, 10, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AlertDialog dialog = dialogShownBy(splash);
        assertEquals(splash.getString(R.string.msg_force_upgrade), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The store intent is started from a posted step, so the looper is idled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market URI carries the app's own package name. After it, the splash must finish
        // rather than go on to login.
        assertEquals("market://details?id=" + splash.getPackageName(), store.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anOptionalUpgradeOffersLaterWhichGoesOn() {
        StubServer.shared().setAndroidVersion(9, 10, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AlertDialog dialog = dialogShownBy(splash);
        assertEquals(splash.getString(R.string.msg_optional_upgrade), message(dialog));
        // The negative button is "Later"; it dismisses the prompt and lets the splash carry on to
        // login.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertEquals(LoginActivity.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void startedOfflineItWaitsForTheNetworkThenGoesOn() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so the test can restore it after simulating offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds with no network must start nothing: the splash waits instead of failing or
        // going on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Restoring the network alone starts nothing; the broadcast is what wakes the waiting
        // splash.
        splash.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
    }
}
