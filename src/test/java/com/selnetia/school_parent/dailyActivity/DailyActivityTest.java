/*
 * Checks the class diary screen's list and its date picker. The first test opens the screen from
 * the drawer and expects two entries for today. It then picks tomorrow, and the day after, through
 * the picker, waiting first for one entry and then for the empty view. The second test reads the
 * picker's starting date and its upper and lower bounds. The helpers open the picker by tapping
 * the date field, set a date and press the positive button, and read row text once its view holder
 * exists.
 */
package com.selnetia.school_parent.dailyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.Screens;
import com.selnetia.school_parent.TestSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/** The class diary against seed-school.json: class V A has two entries today, one tomorrow and none after. */
@RunWith(RobolectricTestRunner.class)
public class DailyActivityTest {

    @Before
    public void signIn() {
        TestSession.signIn();
    }

    @Test
    public void todaysActivitiesShowAndAPickedDateLoadsItsOwnOrTheEmptyView() {
        DailyActivity daily = (DailyActivity) Screens.launch(Screens.fromDrawer(R.string.menu_daily_activity));
        RecyclerView list = daily.findViewById(R.id.rvActivity);
        // The adapter appears only once today's entries have loaded.
        Idle.until(() -> list.getAdapter() != null);
        assertEquals("V - A", text(daily, R.id.tvClassSection));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Mathematics", subject(list, 0));

        // Dates are computed from the current day rather than fixed, so they line up with the seed
        // entries.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        pick(daily, tomorrow);
        Idle.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Science", subject(list, 0));
        assertEquals(tomorrow.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(daily, R.id.tvDate));

        pick(daily, tomorrow.plusDays(1));
        Idle.until(() -> daily.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        // With no entries the list is hidden as well as the empty view shown.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void thePickerOpensOnTodayAndReachesAWeekAheadWithNoLowerLimit() {
        DatePicker picker = picker(Robolectric.buildActivity(DailyActivity.class).setup().get()).getDatePicker();
        LocalDate today = LocalDate.now();
        assertEquals(today, LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
        // getMaxDate is in epoch milliseconds; converting it in the system zone gives the local
        // date, expected to be seven days ahead.
        assertEquals(today.plusDays(7), Instant.ofEpochMilli(picker.getMaxDate()).atZone(ZoneId.systemDefault()).toLocalDate());
        // The absence of a lower limit is checked loosely: the minimum only has to lie more than
        // fifty years back.
        assertTrue(picker.getMinDate() < today.minusYears(50).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    /** Taps the date field and gives the picker it opens. */
    private static DatePickerDialog picker(DailyActivity daily) {
        daily.findViewById(R.id.etStartDate).performClick();
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(DailyActivity daily, LocalDate date) {
        DatePickerDialog dialog = picker(daily);
        // DatePicker months are zero-based, so one is subtracted from java.time's month value.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Pressing the positive button applies the picked date, which is what starts the reload.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String subject(RecyclerView list, int position) {
        // Rows are bound only after layout, so this waits until the view holder at that position
        // exists.
        Idle.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvSubject)).getText().toString();
    }

    private static String text(DailyActivity daily, int id) {
        return ((TextView) daily.findViewById(id)).getText().toString();
    }
}
