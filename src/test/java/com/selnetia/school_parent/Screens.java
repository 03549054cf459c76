package com.selnetia.school_parent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selnetia.school_parent.dashboard.DashboardActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Test support: follows the app from screen to screen as a user sees it. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper, delayed posts included (the splash waits 1.5 s), until the activity starts another one. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        Idle.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /** Opens the dashboard, taps the drawer row with this label and gives the intent it starts. */
    public static Intent fromDrawer(int label) {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ListView menu = dashboard.findViewById(R.id.lvNaviMenu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if (dashboard.getString(label).equals(((TextView) row.findViewById(R.id.tvMenuItem)).getText().toString())) {
                row.findViewById(R.id.layoutNaviMenu).performClick();
            }
        }
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity's name and the texts a user sees on it, one a line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
