/*
 * Robolectric tests for the timetable screens, their pager and the period dialog. The first test
 * opens a day from the week list, then moves the pager by arrow, by a synthetic finger swipe and
 * by a period tap. The second builds a three-slot day from JSON to cover the all-morning layout
 * and the dialog for an empty period. The settle helper ends smooth scrolls, page finds a day's
 * fragment by its Position argument, and dialogTexts joins the dialog's five fields with "|".
 */
package com.selnetia.school_parent.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.Screens;
import com.selnetia.school_parent.TestSession;
import com.selnetia.school_parent.model.StudentTimetable;
import com.selnetia.school_parent.timetable.adapter.AdapterClassPeriod;
import com.selnetia.school_parent.timetable.adapter.AdapterMorningTimetable;
import com.selnetia.school_parent.timetable.adapter.AdapterNoonTimetable;
import com.selnetia.school_parent.timetable.adapter.AdapterTimetableWithBreak;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Timetable from the drawer against seed-school.json: class V A has eight slots a day (a break after the second period, lunch sixth). */
@RunWith(RobolectricTestRunner.class)
public class TimeTableTest {

    @Test
    public void aDayOpensThePagerThereAndArrowsSwipesAndPeriodTapsFollow() {
        TestSession.signIn();
        TimeTableActivity week = (TimeTableActivity) Screens.launch(Screens.fromDrawer(R.string.menu_time_table));
        RecyclerView days = week.findViewById(R.id.rvTimeTable);
        // Row 2 of the five weekdays is tapped; its intent opens the pager on that day.
        row(days, 2).performClick();
        assertEquals(5, days.getAdapter().getItemCount());

        WeekDaysActivity pager = (WeekDaysActivity) Screens.launch(shadowOf(week).getNextStartedActivity());
        ViewPager viewPager = pager.findViewById(R.id.vpTimetable);
        TextView title = pager.findViewById(R.id.tvDay);
        settle(viewPager);
        assertEquals("Wednesday", title.getText().toString());
        pager.findViewById(R.id.ivArrowRight).performClick();
        settle(viewPager);
        assertEquals("Thursday", title.getText().toString());
        // Dragging from the left edge to the right edge moves back one page, from Thursday at item
        // 3 to Wednesday at item 2.
        swipe(viewPager, 40, viewPager.getWidth() - 40);
        settle(viewPager);
        assertEquals(2, viewPager.getCurrentItem());
        assertEquals("Wednesday", title.getText().toString());

        View wednesday = page(pager, 2);
        RecyclerView morning = wednesday.findViewById(R.id.rvMorningClass);
        RecyclerView afternoon = wednesday.findViewById(R.id.rvAfternoonClass);
        // The eight slots split into five morning rows, the break among them, and three afternoon
        // rows; lunch is not in either list.
        assertEquals(5, morning.getAdapter().getItemCount());
        assertEquals(3, afternoon.getAdapter().getItemCount());
        row(afternoon, 1).performClick();
        // Afternoon row 1 is checked by its subject, its time range, the day and the staff name
        // and id, in the order dialogTexts reads them.
        assertEquals("Social Science|13:00 - 13:45|Wednesday|George|EMP-105", dialogTexts());
    }

    @Test
    public void aDayOfFivePeriodsOrFewerIsAllMorningAndAnUnallocatedPeriodSaysSo() {
        // Lenient Gson parses this unquoted JSON. The first division has no subject or staff,
        // which makes it the unallocated case.
        ArrayList<StudentTimetable.Day> days = new Gson().fromJson("[{day_name: Saturday, division: ["
                + "{division_name: '09:00', is_break: false},"
                + "{division_name: '10:00', is_break: true},"
                + "{division_name: '11:00', is_break: false, subject: {subject_name: Art}, staff: {first_name: Uma, emp_id: E1}}]}]",
                new TypeToken<ArrayList<StudentTimetable.Day>>() { }.getType());
        // The intent names the activity by class name and sets Source, Position and Timetable, as
        // the week list's intent does.
        Intent intent = new Intent().setClassName("com.selnetia.school_parent", WeekDaysActivity.class.getName())
                .putExtra("Source", "TimetableActivity").putExtra("Position", 0).putParcelableArrayListExtra("Timetable", days);
        WeekDaysActivity pager = (WeekDaysActivity) Screens.launch(intent);
        settle(pager.findViewById(R.id.vpTimetable));

        View saturday = page(pager, 0);
        RecyclerView morning = saturday.findViewById(R.id.rvMorningClass);
        assertEquals(3, morning.getAdapter().getItemCount());
        // With three slots every row goes to the morning list, and the afternoon list is never
        // given an adapter.
        assertNull(((RecyclerView) saturday.findViewById(R.id.rvAfternoonClass)).getAdapter());
        row(morning, 0).performClick();
        String none = pager.getString(R.string.label_warning_not_allocated);
        // The warning text fills subject, staff name and staff id. The time is the division name,
        // and the day is the day name.
        assertEquals(none + "|09:00|Saturday|" + none + "|" + none, dialogTexts());
    }

    @Test
    public void eachPeriodAdapterBuiltForOneDivisionShowsThatDivision() {
        StudentTimetable.Division art = new Gson().fromJson("{division_name: '11:00', is_break: false, subject: {subject_name: Art}}", StudentTimetable.Division.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each of the four adapters is built from a single division and must bind the subject in
        // its first row.
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(new AdapterClassPeriod(activity, art), new AdapterMorningTimetable(activity, art),
                new AdapterNoonTimetable(activity, art), new AdapterTimetableWithBreak(activity, art))) {
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(adapter);
            // The list must be attached to a window to be laid out; otherwise no view holder ever
            // appears.
            activity.setContentView(list);
            assertEquals("Art", ((TextView) row(list, 0).findViewById(R.id.tvSubject)).getText().toString());
        }
    }

    /** Runs the looper a second on and draws one frame of the pager, so a smooth scroll ends. */
    private static void settle(ViewPager viewPager) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the clock moves, one computeScroll call lets the pager's scroller finish and land
        // on its target page.
        viewPager.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag across the pager at mid height. */
    private static void swipe(ViewPager viewPager, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        float y = viewPager.getHeight() / 2f;
        // Example: from 40 to width minus 40 on a 1080-wide pager, the fifth move is at 40 + 1000
        // * 5 / 10 = 540. Moves come every 20 ms, and the up event arrives at 220 ms.
        viewPager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            viewPager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        viewPager.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private static View page(WeekDaysActivity pager, int position) {
        for (Fragment fragment : pager.getSupportFragmentManager().getFragments()) {
            // A fragment with no arguments would throw here. The first fragment whose Position
            // matches is returned, and none fails the test.
            if (fragment.getArguments().getInt("Position") == position) return fragment.getView();
        }
        throw new AssertionError("no page " + position);
    }

    private static View row(RecyclerView list, int position) {
        // The row is waited for, because the adapter may bind it after the next layout pass.
        Idle.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Subject, time, day, staff name and staff id of the period dialog. */
    private static String dialogTexts() {
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        StringBuilder texts = new StringBuilder();
        for (int id : new int[]{R.id.tvSubject, R.id.tvPeriodTime, R.id.tvDate, R.id.tvStaffName, R.id.tvStaffId}) {
            // The separator goes before every text but the first. A missing dialog or view fails
            // with a NullPointerException.
            texts.append(texts.length() > 0 ? "|" : "").append(((TextView) dialog.findViewById(id)).getText());
        }
        return texts.toString();
    }
}
