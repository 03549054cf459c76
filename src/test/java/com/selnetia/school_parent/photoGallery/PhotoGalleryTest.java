/*
 * Robolectric tests that drive the photo gallery across its screens and check what each screen
 * shows and starts. Each test launches a screen, waits through Idle.until for recycler rows or
 * pager pages to be bound, then taps a view and launches the intent that the tap queued on the
 * activity's shadow. The shown and colour helpers reduce a loaded image to the hex of its centre
 * pixel, adding " 4:3" only when the bitmap has that shape, so one string checks both which photo
 * loaded and whether it is full size. The share and save test builds the full-screen activity
 * straight from an intent and reads the results from the application shadow and the
 * DownloadManager shadow.
 */
package com.selnetia.school_parent.photoGallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.Screens;
import com.selnetia.school_parent.TestSession;
import com.selnetia.school_parent.dashboard.DashboardActivity;
import com.selnetia.school_parent.model.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The photo gallery from the drawer to the full-screen photo, its share and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoGalleryTest {
    // The seed's photos are solid PNGs: thumbnails 8x8, full size 640x480.
    private static final String RED = "ffc82828", GREEN = "ff28a03c", BLUE = "ff2846c8", ORANGE = "ffe69614";

    /** Signs in, opens the dashboard and taps the drawer item with that label; gives the intent it starts. */
    public static Intent fromDrawer(int label) {
        // The dashboard is built only after sign-in, so it starts with a session in place.
        TestSession.signIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ListView menu = dashboard.findViewById(R.id.lvNaviMenu);
        // Each row is built fresh from the adapter with no recycled view, and every row whose
        // label matches is clicked, not just the first. If no label matches, nothing is started
        // and the returned intent is null.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            // contentEquals compares characters only, so a TextView holding a CharSequence rather
            // than a String still matches the resource string.
            if (dashboard.getString(label).contentEquals(((TextView) row.findViewById(R.id.tvMenuItem)).getText())) {
                row.findViewById(R.id.layoutNaviMenu).performClick();
            }
        }
        // getNextStartedActivity removes the intent it returns, so a later call on the same
        // dashboard sees the next one.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    private static View row(View parent, int list, int position) {
        RecyclerView rv = parent.findViewById(list);
        // findViewHolderForAdapterPosition returns null until that position is laid out, so the
        // wait also covers the adapter being set late by a network callback.
        Idle.until(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(Activity activity, int list, int position) {
        // The decor view covers the whole window, so ids anywhere on the screen are found.
        return row(activity.getWindow().getDecorView(), list, position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The colour of the loaded image and, for a full-size photo fitted to the screen, its 4:3 shape. */
    private static String shown(View image) {
        // Images load asynchronously, so this waits for a drawable. The cast assumes the loader
        // sets a BitmapDrawable.
        Idle.until(() -> ((ImageView) image).getDrawable() != null);
        return colour(((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap());
    }

    private static String colour(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Worked example: 640x480 gives 640*3 = 1920 and 480*4 = 1920, so " 4:3" is added. An 8x8
        // thumbnail gives 24 against 32, so only the colour remains. The centre pixel is read as
        // an ARGB int and written in lowercase hex.
        return Integer.toHexString(bitmap.getPixel(w / 2, h / 2)) + (w * 3 == h * 4 ? " 4:3" : "");
    }

    /** The page at the pager's current item: pages stand side by side, one pager width apart. */
    private static View page(ViewPager pager) {
        // A one-element array lets the polling lambda hand back the view it finds, since a
        // captured local cannot be reassigned.
        View[] shown = new View[1];
        Idle.until(() -> {
            // Each poll moves the clock on 100 ms, so the pager's scroll and the image request can
            // make progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // Example: with a 1080-pixel pager on item 1, the wanted child has left 1080.
                // Children with zero width are not laid out yet and are skipped.
                if (child.getWidth() > 0 && child.getLeft() == pager.getCurrentItem() * pager.getWidth()) shown[0] = child.findViewById(R.id.imgDisplay);
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    private static String media(String path) {
        // The property value is joined to the path as it stands. If the property is unset, the
        // string begins with "null".
        return System.getProperty("school.media.endpoint") + path;
    }

    @Test
    public void galleriesOpenTheirCardPhotoGridAndSwipeableFullScreenPhotos() {
        Activity categories = Screens.launch(fromDrawer(R.string.menu_photo_gallery));
        // Row 1 is checked first and row 0 is then opened, so the check shows the list holds more
        // than the category that is opened.
        assertEquals("Sports Meet", text(row(categories, R.id.rvPhotoCategory, 1), R.id.btnPhotoCategory));
        row(categories, R.id.rvPhotoCategory, 0).findViewById(R.id.btnPhotoCategory).performClick();

        Activity gallery = Screens.launch(shadowOf(categories).getNextStartedActivity());
        View card = row(gallery, R.id.rvPhotoGallery, 0);
        assertEquals("Annual Day 2024", text(card, R.id.tvGalleryEventName));
        assertEquals("Feb 01, 2024", text(card, R.id.tvDateOnImage));
        // The three thumbnails are checked in adapter order, so a reordering of the card's photos
        // fails here.
        assertEquals(Arrays.asList(RED, GREEN, BLUE), Arrays.asList(shown(row(card, R.id.rvGalleryImages, 0).findViewById(R.id.ivGalleryImage)),
                shown(row(card, R.id.rvGalleryImages, 1).findViewById(R.id.ivGalleryImage)),
                shown(row(card, R.id.rvGalleryImages, 2).findViewById(R.id.ivGalleryImage))));
        card.findViewById(R.id.layoutPhotoGallery).performClick();

        Activity grid = Screens.launch(shadowOf(gallery).getNextStartedActivity());
        assertEquals("Annual Day 2024", text(grid.getWindow().getDecorView(), R.id.tvHeaderEvent));
        assertEquals(BLUE, shown(row(grid, R.id.rvGalleryImages, 2).findViewById(R.id.ivGalleryImage)));
        row(grid, R.id.rvGalleryImages, 0).findViewById(R.id.layoutGalleryImage).performClick();

        Activity full = Screens.launch(shadowOf(grid).getNextStartedActivity());
        ViewPager pager = full.findViewById(R.id.vpGalleryImage);
        assertEquals(RED + " 4:3", shown(page(pager)));
        // The fake drag moves the content left by 80% of the pager width, toward the next item.
        // The assertion expects it to settle on item 1.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(GREEN + " 4:3", shown(page(pager)));
    }

    @Test
    public void fullScreenSharesTheShownPhotoAndSavesIt() throws Exception {
        TestSession.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The share target exists only in the package manager shadow, so the implicit SEND intent
        // has an activity to resolve to.
        ComponentName shareApp = new ComponentName("com.example.share", "com.example.share.ShareActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(shareApp);
        IntentFilter sharesImages = IntentFilter.create(Intent.ACTION_SEND, "image/*");
        // The DEFAULT category is needed because startActivity resolves implicit intents only to
        // filters that declare it.
        sharesImages.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(shareApp, sharesImages);
        // Position 1 picks the second URL, ph-102. That is why the shared image is GREEN and the
        // saved download points at ph-102.
        Intent intent = new Intent(app, GalleryFullScreenImageActivity.class).putExtra("Source", "PhotoGalleryactivity")
                .putExtra("Position", 1).putExtra("Title", "Annual Day 2024")
                .putStringArrayListExtra("PhotoGallery", new ArrayList<>(Arrays.asList(media("gal-1/ph-101"), media("gal-1/ph-102"))));
        Activity full = Robolectric.buildActivity(GalleryFullScreenImageActivity.class, intent).setup().get();

        full.findViewById(R.id.tvShare).performClick();
        // peek leaves the intent in the queue. The wait ends only once the head of the queue is a
        // SEND intent, which is then taken off.
        Idle.until(() -> shadowOf(app).peekNextStartedActivity() != null
                && Intent.ACTION_SEND.equals(shadowOf(app).peekNextStartedActivity().getAction()));
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals("School | Annual Day 2024", share.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri photo = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Left open: closing a ParcelFileDescriptor under Robolectric needs java.io opened to it.
        assertEquals(GREEN, colour(BitmapFactory.decodeStream(app.getContentResolver().openInputStream(photo))));

        // Any work still posted from the share runs now, so it cannot interleave with the save.
        shadowOf(Looper.getMainLooper()).idle();
        full.findViewById(R.id.tvSave).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request saved = shadowOf(downloads).getRequest(0);
        assertEquals(media("gal-1/ph-102"), shadowOf(saved).getUri().toString());
        // Only the end of the path is checked, so the external storage root can differ. The file
        // name comes from the Title extra.
        assertTrue(shadowOf(saved).getDestination().getPath().endsWith("/Pictures/Annual Day 2024.jpg"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog is expected to close on its own within 500 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A null active network makes the device appear offline. The next save must add no
        // request, so the count stays at 1 and no dialog shows.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        full.findViewById(R.id.tvSave).performClick();
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void galleryScreensStartedByTheirStartMethodsShowNoPhotos() {
        // A plain Activity serves as the parent. The start methods pass no gallery extras, so both
        // screens open with empty lists.
        Activity parent = Robolectric.buildActivity(Activity.class).setup().get();
        GalleryImageActivity.start(parent);
        Activity grid = Screens.launch(shadowOf(parent).getNextStartedActivity());
        assertEquals(0, ((RecyclerView) grid.findViewById(R.id.rvGalleryImages)).getChildCount());
        GalleryFullScreenImageActivity.start(parent);
        Activity full = Screens.launch(shadowOf(parent).getNextStartedActivity());
        assertEquals(0, ((ViewPager) full.findViewById(R.id.vpGalleryImage)).getChildCount());
    }

    @Test
    public void photoUrlsAreTheMediaSettingWithTheGalleryIdAndPhotoId() {
        TestSession.signIn();
        // The Gallery is built from JSON with Gson, using the server's field names, so the screen
        // receives the same shape the API returns.
        Gallery sportsMeet = new Gson().fromJson("{\"gallery_id\":\"gal-2\",\"gallery_name\":\"Sports Meet\",\"date_added\":{\"_seconds\":1709294400}}", Gallery.class);
        Activity gallery = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), PhotoGalleryActivity.class)
                .putExtra("Source", "PhotoCategoryactivity").putExtra("Title", "Sports Meet").putExtra("PhotoGallery", sportsMeet));
        View card = row(gallery, R.id.rvPhotoGallery, 0);
        assertEquals(ORANGE, shown(row(card, R.id.rvGalleryImages, 0).findViewById(R.id.ivGalleryImage)));
        // Both the photo and the card are tapped. The intent read afterwards must carry exactly
        // one URL built from the media setting, the gallery id and the photo id.
        row(card, R.id.rvGalleryImages, 0).findViewById(R.id.layoutGalleryImage).performClick();
        card.findViewById(R.id.layoutPhotoGallery).performClick();
        assertEquals(Arrays.asList(media("gal-2/ph-201")), shadowOf(gallery).getNextStartedActivity().getStringArrayListExtra("GalleryImages"));
    }
}
