/*
 * Tests DashboardActivity as it appears after sign-in under Robolectric. Before each test the
 * activity is built, and setup waits until the feed holds 20 rows and the user header has a click
 * listener, so every test starts from a loaded screen. The tests cover paging at the end of the
 * list, pull-to-refresh, recovery after a failed load, row binding, the search adapter's filter,
 * and the notification channel on an older SDK level. They also cover switching the current
 * student, the drawer's download toggle and back handling, each drawer item's target screen, and
 * sign-out. Shared helpers count rows, read TextViews, scroll to the end, find a drawer row by
 * label and advance the drawer's slide.
 */
package com.selnetia.school_parent.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.TestSession;
import com.selnetia.school_parent.academic.AcademicsActivity;
import com.selnetia.school_parent.api.response.NotificationGetResponse;
import com.selnetia.school_parent.contact.ContactActivity;
import com.selnetia.school_parent.dailyActivity.DailyActivity;
import com.selnetia.school_parent.dashboard.adapter.AdapterFile;
import com.selnetia.school_parent.dashboard.adapter.AdapterSearchNotification;
import com.selnetia.school_parent.eventsAndHolidays.EventsAndHolidaysListActivity;
import com.selnetia.school_parent.examResults.ExamListActivity;
import com.selnetia.school_parent.feedback.FeedbackActivity;
import com.selnetia.school_parent.feepayment.FeeDetailPaymentActivity;
import com.selnetia.school_parent.leavePermission.LeaveAndPermissionActivity;
import com.selnetia.school_parent.login.LoginActivity;
import com.selnetia.school_parent.model.SchoolNotification;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.photoGallery.PhotoCategoryActivity;
import com.selnetia.school_parent.profile.StudentProfileActivity;
import com.selnetia.school_parent.timetable.TimeTableActivity;
import com.selnetia.school_parent.utils.session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The dashboard as it opens after sign-in: the feed, the student picker and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    private DashboardActivity activity;
    private RecyclerView feed;

    @Before
    public void openDashboardSignedIn() {
        TestSession.signIn();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        feed = activity.findViewById(R.id.rvNotification);
        // Both conditions together mark the end of the dashboard's start-up loading.
        Idle.until(() -> rows() == 20 && activity.findViewById(R.id.layoutUser).hasOnClickListeners());
    }

    private int rows() {
        // Gives -1 while no adapter is set, which never matches any row count the tests wait for.
        return feed.getAdapter() == null ? -1 : feed.getAdapter().getItemCount();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void scrollToEnd() {
        feed.scrollToPosition(rows() - 1);
        // Idling the looper lets the scroll's effects run, such as a request for the next page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drawer row with this label, as the menu's adapter builds it. */
    private View drawerRow(int label) {
        ListView menu = activity.findViewById(R.id.lvNaviMenu);
        // There is no end check: the loop relies on the label being in the menu.
        for (int i = 0; ; i++) {
            // Each row is built fresh from the adapter rather than read from the ListView's
            // on-screen children.
            View row = menu.getAdapter().getView(i, null, menu);
            if (text(row, R.id.tvMenuItem).equals(activity.getString(label))) {
                return row.findViewById(R.id.layoutNaviMenu);
            }
        }
    }

    @Test
    public void feedShowsTheStudentsNotificationsLoadsTheNextPageAtTheEndAndReloadsOnPull() throws Exception {
        View first = feed.getLayoutManager().findViewByPosition(0);
        assertEquals("Mathematics - Fractions", text(first, R.id.tvName));
        assertEquals("by Staff", text(first, R.id.tvAuthor));
        assertEquals("22-11-2024 04:10 PM", text(first, R.id.tvNotifyTime));
        assertEquals(View.GONE, activity.findViewById(R.id.layoutEmpty).getVisibility());

        scrollToEnd();
        // Reaching the end loads a second page, which adds two rows to the first twenty.
        Idle.until(() -> rows() == 22);

        feed.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresh);
        // Sends a synthetic drag from y 20 down to 600 in 40-pixel steps, far enough to start the
        // refresh spinner.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 600; y += 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(swipe.isRefreshing());
        // The widget calls its listener when the spinner's view animation ends, which Robolectric never reports.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The listener field is private, so reflection reads it and the test calls onRefresh
        // itself.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh replaces the 22 rows with the first page of 20 and stops the spinner.
        Idle.until(() -> rows() == 20 && !swipe.isRefreshing());
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        scrollToEnd();
        Idle.until(() -> rows() == 22);
        // Three more scrolls to the end, each waiting for the progress dialog to close; none of
        // them may add rows.
        for (int i = 0; i < 3; i++) {
            scrollToEnd();
            Idle.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        assertEquals(22, rows());
        // Reads position 21, the last of the 22 rows.
        assertEquals("Uniform", text(feed.getLayoutManager().findViewByPosition(21), R.id.tvName));
    }

    @Test
    public void aFailedLoadStopsTheSpinnerAndPagingGoesOnAfterTheNextRefresh() {
        Student current = SessionManager.getInstance().getCurrentStudentProfile();
        // Swapping in a student id with no data makes the next page load and the refresh fail.
        SessionManager.getInstance().setCurrentStudentProfile(new Gson().fromJson("{\"id\": \"stu-none\"}", Student.class));
        scrollToEnd();
        Idle.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresh);
        // The spinner is turned on by hand, as a pull would, so the test can see the failed load
        // turn it off.
        swipe.setRefreshing(true);
        activity.onRefresh();
        Idle.until(() -> !swipe.isRefreshing());

        // Restoring the real student and refreshing must reset paging, so scrolling to the end
        // loads page two again.
        SessionManager.getInstance().setCurrentStudentProfile(current);
        activity.onRefresh();
        Idle.until(() -> rows() == 20);
        scrollToEnd();
        Idle.until(() -> rows() == 22);
    }

    @Test
    public void aNotificationWithoutAuthorOrCategoryIsListed() {
        // A notification with only an id, a subject and an empty file list is fed straight to the
        // callback. It is appended to the feed, and its row shows the fallback author.
        activity.onGetNotificationCompleted(new Gson().fromJson("{\"success\": true, \"data\": [{\"notification_id\": \"ntf-1\", "
                + "\"body\": {\"subject\": \"Notice\"}, \"file_name\": []}]}", NotificationGetResponse.class));
        scrollToEnd();
        assertEquals("by Admin", text(feed.getLayoutManager().findViewByPosition(rows() - 1), R.id.tvAuthor));
    }

    @Test
    public void searchFiltersTheRowsAndAnEmptyQueryBringsThemBack() {
        List<SchoolNotification> list = new ArrayList<>(Arrays.asList(new Gson().fromJson("[{\"category\": {\"category_name\": \"Exam\"}}, "
                + "{\"category\": {\"category_name\": \"Home Work\"}}]", SchoolNotification[].class)));
        AdapterSearchNotification search = new AdapterSearchNotification(activity, R.layout.layout_search_text_row, list, null);
        // The query is matched on category name regardless of case, so the lowercase query keeps
        // only the Exam row. Filtering completes asynchronously, hence the wait.
        search.getFilter().filter("exam");
        Idle.until(() -> search.getCount() == 1);
        assertEquals("Exam", text(search.getView(0, null, feed), R.id.tvSearchTitle));
        // An empty query restores both rows.
        search.getFilter().filter("");
        Idle.until(() -> search.getCount() == 2);
    }

    @Test
    public void fileRowsShowTheirNames() {
        AdapterFile files = new AdapterFile(activity);
        files.setData(Collections.singletonList("fee-schedule.txt"));
        // View type 0 with the feed as parent is enough to inflate and bind a row directly,
        // without any RecyclerView binding it.
        AdapterFile.ViewHolder row = files.onCreateViewHolder(feed, 0);
        files.onBindViewHolder(row, 0);
        assertEquals("fee-schedule.txt", text(row.itemView, R.id.tvFileName));
    }

    @Test
    public void beforeAndroid13TheNotificationChannelIsCreatedWithoutAsking() {
        // Pretends the device runs Android 12, so the activity built next takes the path that
        // creates the channel without asking for notification permission.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S);
        try {
            Robolectric.buildActivity(DashboardActivity.class).setup();
        } finally {
            // Sets the SDK level back to VANILLA_ICE_CREAM in finally, so later code never sees
            // the faked level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        // The channel is looked up by the id string 100 through the system NotificationManager.
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("100"));
    }

    @Test
    public void pickingAnotherStudentMakesItCurrentRebuildsTheHeaderAndReloadsItsFeed() {
        // The back button opens the drawer first, then the header tap opens the student list.
        activity.findViewById(R.id.ivBackButton).performClick();
        activity.findViewById(R.id.layoutUser).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutUserAccount).getVisibility());
        ListView students = activity.findViewById(R.id.lvUserAccount);
        assertEquals(1, students.getAdapter().getCount());
        View meera = students.getAdapter().getView(0, null, students);
        assertEquals("Meera Kumar", text(meera, R.id.tvUserName));

        meera.findViewById(R.id.layoutUserAccount).performClick();
        // The chosen student has no notifications, so the reload ends on the empty view.
        Idle.until(() -> activity.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        assertEquals("stu-1002", SessionManager.getInstance().getCurrentStudentProfile().getId());
        View header = activity.findViewById(R.id.layoutUser);
        assertEquals("Meera Kumar", text(header, R.id.tvDrawerUserName));
        assertEquals("VIII - A", text(header, R.id.tvDrawerUserClass));
        assertEquals(View.GONE, feed.getVisibility());
    }

    /** Runs the drawer's slide, which a device advances frame by frame while drawing. */
    private static void settle(DrawerLayout drawer) {
        // Twenty 50 ms steps, one second in all, calling computeScroll each time to advance the
        // drawer's scroller as a drawing pass would.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerTogglesDownloadStatusAndBackClosesItThenAsksAgainBeforeExit() {
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        activity.findViewById(R.id.ivBackButton).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // Each tap flips the stored download setting and shows a toast naming the new mode.
        drawerRow(R.string.menu_download_status).performClick();
        assertTrue(SessionManager.getInstance().getDownloadStatus());
        assertEquals("AutoDownload Attachment Configured", ShadowToast.getTextOfLatestToast());
        drawerRow(R.string.menu_download_status).performClick();
        assertFalse(SessionManager.getInstance().getDownloadStatus());
        assertEquals("Manual Attachment Download Configured", ShadowToast.getTextOfLatestToast());

        // The first back only closes the open drawer.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerVisible(Gravity.START));
        assertFalse(activity.isFinishing());
        // With the drawer closed, the next back only warns; a second back straight after finishes
        // the activity.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachDrawerItemOpensTheScreenItsLabelNames() {
        // Expected screens in drawer order; the loop assumes the first eleven rows are these
        // items, in this order.
        Class<?>[] screens = {StudentProfileActivity.class, AcademicsActivity.class, EventsAndHolidaysListActivity.class,
                ExamListActivity.class, DailyActivity.class, TimeTableActivity.class, FeeDetailPaymentActivity.class,
                LeaveAndPermissionActivity.class, PhotoCategoryActivity.class, FeedbackActivity.class, ContactActivity.class};
        ListView menu = activity.findViewById(R.id.lvNaviMenu);
        for (int i = 0; i < screens.length; i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            row.findViewById(R.id.layoutNaviMenu).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The row's label is used as the failure message, naming which item opened the wrong
            // screen.
            assertEquals(text(row, R.id.tvMenuItem), screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void signOutClearsTheSessionAndOpensLoginOnAClearedTask() {
        drawerRow(R.string.menu_sign_out).performClick();
        // After sign-out the session, its token, the current student and the Firebase user are all
        // expected to be cleared.
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertNull(SessionManager.getInstance().getApiToken());
        assertNull(SessionManager.getInstance().getCurrentStudentProfile());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Login is started from the application context, not from the activity.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking to just these two flags keeps any other flags on the intent from affecting the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
