package com.selnetia.school_parent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selnetia.school_parent.dashboard.DashboardActivity;
import com.selnetia.school_parent.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The start: the stub server, then the launcher activity the manifest names, followed to the screen it
 * reaches, which is printed. README: {@code mvn -B -ntp test -Dtest=AppStartTest}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static Activity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity reached = Screens.launch(Screens.nextStarted(Screens.launch(launch)));
        System.out.println(Screens.describe(reached));
        return reached;
    }

    @Test
    public void aLoggedOutStartReachesTheLoginScreen() {
        StubServer.shared().reset();
        assertEquals(LoginActivity.class, start().getClass());
    }

    @Test
    public void aLoggedInStartReachesTheDashboard() {
        TestSession.signIn();
        assertEquals(DashboardActivity.class, start().getClass());
    }
}
