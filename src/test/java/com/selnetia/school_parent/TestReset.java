package com.selnetia.school_parent;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

import java.lang.reflect.Field;

/**
 * Test support, run by Robolectric before each test: clears what the previous test left behind.
 * A message that a background thread (OkHttp, Glide) posted to the main looper after that test ended
 * would otherwise run while the next test's application is being set up. And ButterKnife's
 * DebouncingOnClickListener ignores clicks until a runnable it posts to the main looper runs: a test
 * that ends right after a click leaves it unrun, and every later test's clicks would be ignored.
 */
public class TestReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() == null) {
            return; // the first test: nothing ran before it, and the class can't initialise before the looper
        }
        ShadowPausedLooper.resetLoopers();
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
