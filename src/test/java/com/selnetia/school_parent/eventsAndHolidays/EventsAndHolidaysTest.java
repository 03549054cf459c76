/*
 * Signs in, opens the events and holidays list through the drawer's entry, and checks what is
 * listed. It also checks the detail screen a tapped event opens, and the calendar-insert and share
 * intents that detail sends. Expected dates are worked out at run time from today: startOf gives
 * local midnight a number of days ahead, and shown formats that moment in the expected on-screen
 * pattern. A second test shrinks the screen and scrolls each row into view to check that none is
 * cut off.
 */
package com.selnetia.school_parent.eventsAndHolidays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.Screens;
import com.selnetia.school_parent.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;

/** Events and holidays from the drawer against seed-school.json, whose dates are days from today. */
@RunWith(RobolectricTestRunner.class)
public class EventsAndHolidaysTest {

    @Test
    public void upcomingEventsAndHolidaysAreListedAndAnEventCanBeAddedToTheCalendarAndShared() {
        TestSession.signIn();
        EventsAndHolidaysListActivity list = (EventsAndHolidaysListActivity) Screens.launch(Screens.fromDrawer(R.string.menu_events_and_holidays));
        RecyclerView events = list.findViewById(R.id.rvEvents);
        RecyclerView holidays = list.findViewById(R.id.rvHolidays);
        // Waits for both adapters and a bound first event row, since that row is tapped next.
        Idle.until(() -> holidays.getAdapter() != null && events.findViewHolderForAdapterPosition(0) != null);
        // The past event and the past holiday are left out.
        assertEquals(2, events.getAdapter().getItemCount());
        assertEquals(1, holidays.getAdapter().getItemCount());
        // Tapping a row records a start intent for the detail, and the test launches that intent
        // itself.
        events.findViewHolderForAdapterPosition(0).itemView.performClick();

        EventDetailActivity detail = (EventDetailActivity) Screens.launch(shadowOf(list).getNextStartedActivity());
        // The event runs from day 5 to day 6 from today, each end formatted with MMM dd, yyyy in
        // the default locale.
        String dates = shown(5) + " - " + shown(6);
        assertEquals("Annual Sports Day", text(detail, R.id.tvHeaderEvent));
        assertEquals(dates, text(detail, R.id.tvDate));
        assertEquals("Track and field events for all classes. Parents are welcome.", text(detail, R.id.tvDescription));
        // A normal event's card is tinted with the event_normal colour.
        assertEquals(ContextCompat.getColor(detail, R.color.event_normal),
                ((CardView) detail.findViewById(R.id.cvEventType)).getCardBackgroundColor().getDefaultColor());

        detail.findViewById(R.id.tvAddToCalendar).performClick();
        Intent calendar = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Annual Sports Day", calendar.getStringExtra(CalendarContract.Events.TITLE));
        // The calendar entry ends at the start of day 7, the midnight after the last day (6), so
        // the whole of day 6 is included.
        assertEquals(startOf(5), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(startOf(7), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));

        Idle.until(() -> true);
        detail.findViewById(R.id.tvShareEvent).performClick();
        // The share goes out through a chooser, so the text sits in the intent wrapped as
        // EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Title, date range and description are joined with blank lines between them.
        assertEquals("Annual Sports Day\n\n" + dates + "\n\nTrack and field events for all classes. Parents are welcome.",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void onAShortScreenEveryEventAndHolidayCanBeScrolledFullyIntoView() {
        // 320 by 300 dp is set before signing in and launching, so the list is laid out on the
        // short screen from the start.
        RuntimeEnvironment.setQualifiers("w320dp-h300dp");
        TestSession.signIn();
        EventsAndHolidaysListActivity list = (EventsAndHolidaysListActivity) Screens.launch(Screens.fromDrawer(R.string.menu_events_and_holidays));
        RecyclerView events = list.findViewById(R.id.rvEvents);
        RecyclerView holidays = list.findViewById(R.id.rvHolidays);
        Idle.until(() -> holidays.getAdapter() != null && events.getAdapter() != null);
        // Drains the looper so every row is bound and laid out before it is found by position.
        shadowOf(Looper.getMainLooper()).idle();
        for (RecyclerView rows : new RecyclerView[]{events, holidays}) {
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                View row = rows.findViewHolderForAdapterPosition(i).itemView;
                // Asks the scrolling parents to bring the whole row into view immediately rather
                // than animated.
                row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idle();
                Rect seen = new Rect();
                // A fully visible row has a visible rect as tall as the row itself, while a
                // clipped one is shorter or not visible at all.
                assertTrue(row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight());
            }
        }
    }

    private static long startOf(int daysFromToday) {
        // Local midnight a number of days from today, as epoch millis in the system time zone; for
        // example, 5 gives the start of the fifth day ahead.
        return LocalDate.now().plusDays(daysFromToday).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String shown(int daysFromToday) {
        // A new formatter on each call, in the default locale, turns that midnight into the text
        // expected on screen.
        return new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date(startOf(daysFromToday)));
    }

    private static String text(EventDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
