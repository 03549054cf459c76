/*
 * Drives the notification detail pager, the single-notification screen and the attachment screen
 * through Robolectric, against notifications and files served by a local stub server. The detail
 * pager is reached either from the dashboard feed or from an intent carrying Source and Position
 * extras. openDetail waits for the pager's adapter and drains the main looper so that page() finds
 * fragment views. DownloadManager is only shadowed, so the tests inspect its queued requests and
 * do the rest of its work themselves: download() writes the served file into public Downloads and
 * completed() broadcasts the finish. assertViewerReads then reads back, through the content
 * resolver, the Uri handed to a viewer.
 */
package com.selnetia.school_parent.dashboard;

import static com.selnetia.school_parent.dashboard.DashboardActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.TestSession;
import com.selnetia.school_parent.api.response.NotificationGetResponse;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AdapterFragment;
import com.selnetia.school_parent.model.FileName;
import com.selnetia.school_parent.model.SchoolNotification;
import com.selnetia.school_parent.utils.session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** A notification's own screens: the detail pager with its attachments, and the two screens nothing starts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NotificationDetailTest.DeviceEnvironment.class)
public class NotificationDetailTest {
    /**
     * Every system service, the package manager, broadcasts and content resolution in these tests
     * go through this application context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** As on a device, a path below external storage that nobody makes: Robolectric's makes a directory of
     *  whatever it is given, so Downloads/&lt;name&gt; would always look downloaded. */
    @Implements(Environment.class)
    public static class DeviceEnvironment extends ShadowEnvironment {
        /**
         * Only this static is replaced, so getExternalStorageDirectory still returns the external
         * storage directory Robolectric provides.
         */
        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) {
            // The type is joined as a relative path, so DIRECTORY_DOWNLOADS plus "/" plus a name
            // maps to a file that exists only once download() writes it.
            return new File(Environment.getExternalStorageDirectory(), type);
        }
    }

    @Before
    public void signIn() throws Exception {
        // The session is set before anything else, so every screen built later in the test finds a
        // signed-in parent.
        TestSession.signIn();
        // FileProvider keeps an authority's roots for the process; Robolectric gives each test other directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Where the stub server serves an attachment. */
    private static Uri served(String name) {
        // Tests compare this with equals against each queued request's Uri, so scheme, host, port
        // and path must match character for character.
        return Uri.parse("http://127.0.0.1:" + StubServer.shared().port() + "/files/" + name);
    }

    private ShadowDownloadManager downloads() {
        // The shadow keeps queued requests instead of fetching them, so tests count them and read
        // them by index in queue order.
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Does DownloadManager's part: fetches the served attachment into public Downloads. */
    private static File download(String name) throws Exception {
        // This path is resolved through DeviceEnvironment, so the file stays absent until this
        // method writes it.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + name);
        // The shadowed environment creates no Downloads directory, so it is made here before the
        // copy.
        file.getParentFile().mkdirs();
        // The body is fetched over HTTP from the stub server, and try-with-resources closes the
        // stream.
        try (InputStream in = new URL(served(name).toString()).openStream()) {
            // REPLACE_EXISTING lets a test write the same name twice without failing.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /**
     * A page is read through the adapter's fragment rather than the pager's children; the result
     * is null until the pager has created that fragment's view.
     */
    private static View page(NotificationDescriptionActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.vpNotify);
        return ((AdapterFragment) pager.getAdapter()).getItem(position).getView();
    }

    private static NotificationDescriptionActivity openDetail(Intent intent) {
        // setup() runs create, start and resume with the given intent, and the adapter may still
        // be unset when it returns, hence the wait below.
        NotificationDescriptionActivity activity = Robolectric.buildActivity(NotificationDescriptionActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpNotify);
        Idle.until(() -> pager.getAdapter() != null);
        // Draining after the adapter appears lets the pager attach its fragments, so page() finds
        // views for the shown page.
        idle();
        return activity;
    }

    private static void idle() {
        // Runs the tasks already posted to the main looper; in Robolectric's paused looper mode
        // nothing queued there runs otherwise.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedRowOpensItsDetailWhereArrowsAndSwipesMoveAndCheckedAttachmentsDownloadAndOpen() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView feed = dashboard.findViewById(R.id.rvNotification);
        // Rows are tapped only after all 20 are in the adapter, so the view holder for position 1
        // exists.
        Idle.until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 20);
        idle();
        // Row 1 is tapped, so the detail is expected to open on page 1.
        feed.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records started intents instead of launching them, so the test builds the
        // detail itself from this intent.
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NotificationDescriptionActivity.class.getName(), opened.getComponent().getClassName());

        NotificationDescriptionActivity detail = openDetail(opened);
        ViewPager pager = detail.findViewById(R.id.vpNotify);
        // The pager holds 22 pages while the feed showed 20 rows, yet the tapped row 1 still opens
        // page 1.
        assertEquals(22, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View sportsDay = page(detail, 1);
        assertEquals("Admin", text(sportsDay, R.id.tvName));
        assertEquals("Annual Sports Day", text(sportsDay, R.id.tvSubject));
        assertEquals("21-11-2024 11:30 AM", text(sportsDay, R.id.tvNotifyTime));
        assertTrue(text(sportsDay, R.id.tvDescription).startsWith("Sports Day is on 30 November."));

        // The right arrow moves one page forward, from 1 to 2.
        detail.findViewById(R.id.ivArrowRight).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Subject : Science", text(page(detail, 2), R.id.tvSubject));
        // A hand-made drag at y = 200: down at x = 20, moves every 20 px up to 300, then up at
        // 300. Event times advance by the same amounts. Moving right pulls the previous page in,
        // so the pager goes back from 2 to 1.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 200, 0));
        for (int x = 40; x <= 300; x += 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 300, 200, 0));
        assertEquals(1, pager.getCurrentItem());
        // Lets the pager settle on page 1 before its attachment list is used.
        idle();

        RecyclerView files = sportsDay.findViewById(R.id.rvNotificationFile);
        assertEquals(2, files.getAdapter().getItemCount());
        // Only rows in the layout have view holders, so row 1 is scrolled in and the looper is
        // drained before it is looked up.
        files.scrollToPosition(1);
        idle();
        View timetable = files.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("term2-timetable.pdf", text(timetable, R.id.fileName));
        // Only the second attachment is checked, so pressing download must queue exactly one
        // request, for that file.
        timetable.findViewById(R.id.cbItemFile).performClick();
        sportsDay.findViewById(R.id.btDownload).performClick();
        assertEquals(1, downloads().getRequestCount());
        assertEquals(served("term2-timetable.pdf"), shadowOf(downloads().getRequest(0)).getUri());

        // With the file now in Downloads, a tap on the row's view area is expected to start a
        // viewer rather than queue again.
        File file = download("term2-timetable.pdf");
        idle();
        files.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlFileView).performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The viewer's data Uri must resolve through the content resolver to the downloaded
        // content.
        assertViewerReads(file, view.getData());
    }

    @Test
    public void aTappedAttachmentOpensWhenItsOwnDownloadCompletesAndOnlyThen() throws Exception {
        // Opens page 1 directly with the extras the dashboard's intent carries.
        NotificationDescriptionActivity detail = openDetail(new Intent(app, NotificationDescriptionActivity.class)
                .putExtra("Source", "DashboardActivity").putExtra("Position", 1));
        RecyclerView files = page(detail, 1).findViewById(R.id.rvNotificationFile);
        // The first attachment is not on disk, so the tap queues its download as request 0 instead
        // of opening it.
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlFileView).performClick();
        // circular is the id Robolectric gave that request, and circular + 100 is an id other than
        // this request's.
        long circular = shadowOf(downloads().getRequest(0)).getId();
        // A completion for another id must neither open anything nor queue a second request.
        completed(circular + 100);
        assertEquals(1, downloads().getRequestCount());

        File file = download("sports-day-circular.txt");
        // Only after the file exists and its own id completes is a viewer started.
        completed(circular);
        assertViewerReads(file, shadowOf(detail).getNextStartedActivity().getData());
        // A later completion for another id starts nothing, so the tap is answered exactly once.
        completed(circular + 100);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Does DownloadManager's part: reports that the download with this id has finished. */
    private void completed(long id) {
        // Sent through the application, so any receiver registered for this action gets it once
        // the looper is drained.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
    }

    @Test
    public void aNotificationWithoutAuthorOrCategoryOpensOnBothScreens() {
        // The JSON has only an id, a subject, a message and an empty file list, with no author or
        // category fields.
        String notice = "{\"notification_id\": \"ntf-1\", \"body\": {\"subject\": \"Notice\", \"message\": \"No school tomorrow.\"}, \"file_name\": []}";
        Intent single = new Intent(app, NotificationDescActivity.class).putExtra("Source", "DashboardActivity")
                .putExtra("Notification", new Gson().fromJson(notice, SchoolNotification.class));
        View screen = Robolectric.buildActivity(NotificationDescActivity.class, single).setup().get().getWindow().getDecorView();
        assertEquals("No school tomorrow.", text(screen, R.id.tvDescription));

        // With the profile cleared and an empty NotificationList in the intent, page 0's notice is
        // expected to come from the response handed to the callback below.
        SessionManager.getInstance().setCurrentStudentProfile(null);
        NotificationDescriptionActivity detail = Robolectric.buildActivity(NotificationDescriptionActivity.class, new Intent(app, NotificationDescriptionActivity.class)
                .putExtra("Source", "DashboardActivity").putParcelableArrayListExtra("NotificationList", new ArrayList<>())).setup().get();
        // Calls the completion callback directly with a success response wrapping the same notice.
        detail.onGetNotificationCompleted(new Gson().fromJson("{\"success\": true, \"data\": [" + notice + "]}", NotificationGetResponse.class));
        idle();
        assertEquals("No school tomorrow.", text(page(detail, 0), R.id.tvDescription));
    }

    @Test
    public void withAutoDownloadOnEveryAttachmentOfAShownNotificationIsFetched() {
        // Auto-download is turned on in the session before the screen is built.
        SessionManager.getInstance().setDownloadStatus(true);
        openDetail(new Intent(app, NotificationDescriptionActivity.class).putExtra("Source", "DashboardActivity").putExtra("Position", 0));
        // The pager builds the shown page and the next: the feed's first two notifications.
        assertEquals(3, downloads().getRequestCount());
        // Requests follow page order. Index 0 is position 0's single file. Position 1's two files
        // take indexes 1 and 2, the circular and then the timetable, making 3 requests in all.
        assertEquals(served("fractions-worksheet.pdf"), shadowOf(downloads().getRequest(0)).getUri());
        assertEquals(served("term2-timetable.pdf"), shadowOf(downloads().getRequest(2)).getUri());
    }

    @Test
    public void singleNotificationScreenShowsTheNotificationItIsHanded() {
        // Fetches the feed for student stu-1001 through CommunicationManager; the AtomicReference
        // carries the response out of the callback for the wait below.
        AtomicReference<NotificationGetResponse> feed = new AtomicReference<>();
        CommunicationManager.getInstance().getNotification("stu-1001", feed::set);
        Idle.until(() -> feed.get() != null);
        // Position 2 is sent along with the notification at index 2 of the fetched data.
        Intent intent = new Intent(app, NotificationDescActivity.class).putExtra("Source", "DashboardActivity")
                .putExtra("Position", 2).putExtra("Notification", feed.get().getData().get(2));
        View screen = Robolectric.buildActivity(NotificationDescActivity.class, intent).setup().get().getWindow().getDecorView();
        assertEquals("Suresh Babu", text(screen, R.id.tvName));
        assertEquals("Subject : Science", text(screen, R.id.tvSubject));
        assertEquals("20-11-2024 03:45 PM", text(screen, R.id.tvNotifyTime));
        assertEquals("Collect five different leaves and paste them in the project book with their names.", text(screen, R.id.tvDescription));
    }

    @Test
    public void attachmentScreenDownloadsAFileOnceThenOpensIt() throws Exception {
        // A mounted primary volume rooted at external storage is registered with the
        // StorageManager shadow before the attachment screen starts.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "primary", Environment.getExternalStorageDirectory(), "Internal storage", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).build());
        FileName worksheet = new Gson().fromJson("{\"name\": \"fractions-worksheet.pdf\", \"url\": \"" + served("fractions-worksheet.pdf") + "\"}", FileName.class);
        // The cast selects the Serializable overload of putExtra.
        Intent intent = new Intent(app, AttachmentDetailsActivity.class).putExtra("Notification", (Serializable) worksheet);
        AttachmentDetailsActivity first = Robolectric.buildActivity(AttachmentDetailsActivity.class, intent).setup().get();
        // With no file on disk, the first launch queues the download and finishes at once.
        assertTrue(first.isFinishing());
        assertEquals(served("fractions-worksheet.pdf"), shadowOf(downloads().getRequest(0)).getUri());
        // The download is queued hidden, which a device refuses unless the app asks for this permission.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions)
                .contains("android.permission.DOWNLOAD_WITHOUT_NOTIFICATION"));

        // Once the file exists, a second launch with the same intent opens a viewer instead of
        // queueing.
        File file = download("fractions-worksheet.pdf");
        AttachmentDetailsActivity second = Robolectric.buildActivity(AttachmentDetailsActivity.class, intent).setup().get();
        Intent view = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertViewerReads(file, view.getData());

        // The MIME type follows the extension: .pdf gave application/pdf above, and .txt must give
        // text/plain.
        download("fee-schedule.txt");
        // The same intent object is reused, with its Notification extra replaced.
        intent.putExtra("Notification", (Serializable) new Gson().fromJson("{\"name\": \"fee-schedule.txt\", \"url\": \"" + served("fee-schedule.txt") + "\"}", FileName.class));
        assertEquals("text/plain", shadowOf(Robolectric.buildActivity(AttachmentDetailsActivity.class, intent).setup().get()).getNextStartedActivity().getType());
    }

    /** Does a viewer's part: reads the file through the Uri handed over (left open: closing needs java.io internals). */
    private void assertViewerReads(File file, Uri uri) throws Exception {
        // The stream opens only if the Uri resolves to a readable file, and both sides are decoded
        // the same way, so equal strings mean the viewer sees the downloaded content.
        InputStream in = app.getContentResolver().openInputStream(uri);
        assertEquals(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
}
