package com.selnetia.school_parent;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Test support, run by Robolectric before each test: ButterKnife's DebouncingOnClickListener ignores clicks
 * until a runnable it posts to the main looper runs; a test that ends right after a click leaves that
 * runnable unrun, and every later test's clicks would be ignored.
 */
public class ClickReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() == null) {
            return; // the first test: no click has been made yet, and the class can't initialise before the looper
        }
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
