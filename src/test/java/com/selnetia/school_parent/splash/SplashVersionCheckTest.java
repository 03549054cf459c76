package com.selnetia.school_parent.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.Screens;
import com.selnetia.school_parent.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The splash's app-version check against the bootstrap's Android block; the installed version code is 9. */
@RunWith(RobolectricTestRunner.class)
public class SplashVersionCheckTest {

    @Before
    public void setUp() {
        StubServer.shared().reset();
    }

    private static AlertDialog dialogShownBy(SplashActivity splash) {
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aCurrentVersionGoesStraightOnToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !latest.isShowing());
    }

    @Test
    public void aVersionBelowTheMinimumForcesTheUpgradeAndStops() {
        StubServer.shared().setAndroidVersion(10, 10, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        dialogShownBy(splash).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + splash.getPackageName(), store.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anOptionalUpgradeOffersLaterWhichGoesOn() {
        StubServer.shared().setAndroidVersion(9, 10, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        dialogShownBy(splash).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertEquals(LoginActivity.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
    }
}
