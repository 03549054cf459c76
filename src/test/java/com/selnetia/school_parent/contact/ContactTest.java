/*
 * Drives ContactActivity under Robolectric. The first test reaches the screen from the drawer,
 * with data from the stub server, and checks the linked email, phone and website rows, the chooser
 * dialogs shown when a kind has several entries, and the share intent. The second test feeds
 * single-entry and empty responses straight into onGetContactInfoCompleted. That covers the paths
 * that skip the chooser, the call-permission request and the missing-website toast. The helpers
 * tap views, read the last intent started from the application, and collect link URLs from a list
 * of rows.
 */
package com.selnetia.school_parent.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.style.URLSpan;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.Screens;
import com.selnetia.school_parent.TestSession;
import com.selnetia.school_parent.api.response.ContactGetResponse;
import com.selnetia.school_parent.photoGallery.PhotoGalleryTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Contact us, its links, the mail/call/website choosers and share; then the single-entry branches. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /** Taps a ButterKnife-bound view; its click handlers stay off until the main looper runs again. */
    private static void tap(ContactActivity contact, int id) {
        contact.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the last tap handed to another app (started from the application context). */
    private static String started() {
        // getNextStartedActivity returns and removes the oldest unread started intent, so
        // consecutive calls read starts in order.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Joins action and data with one space, for example a SENDTO action followed by its mailto
        // URI.
        return intent.getAction() + " " + intent.getDataString();
    }

    /**
     * Collects every URLSpan URL from the rows of the given LinearLayout, in row order and
     * space-separated. Each child is cast to TextView, so any other child type throws.
     */
    private static String links(ContactActivity contact, int list) {
        LinearLayout rows = contact.findViewById(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (URLSpan span : ((TextView) rows.getChildAt(i)).getUrls()) out.append(span.getURL()).append(' ');
        }
        // trim drops the trailing space left by the last append.
        return out.toString().trim();
    }

    private static ListView chooser(int list) {
        // Takes the most recent AlertDialog, fails unless it is showing, and returns its list view
        // by id.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(list);
    }

    @Test
    public void contactUsShowsLinkedDetailsAndChoosersForSeveral() {
        ContactActivity contact = (ContactActivity) Screens.launch(PhotoGalleryTest.fromDrawer(R.string.menu_contact_us));
        // Two email rows are the sign that the stub server's contact data has been bound.
        Idle.until(() -> ((LinearLayout) contact.findViewById(R.id.layoutEmail)).getChildCount() == 2);
        assertEquals("Green Valley Public School\n 12, Anna Nagar, Lake Road\n Chennai, Tamil Nadu, India -  600040. ",
                ((TextView) contact.findViewById(R.id.tvAddress)).getText().toString());
        assertEquals("mailto:office@greenvalley.example mailto:principal@greenvalley.example", links(contact, R.id.layoutEmail));
        assertEquals("tel:+914426161234 tel:+919840012345", links(contact, R.id.layoutMobile));
        assertEquals("https://greenvalley.example https://alumni.greenvalley.example", links(contact, R.id.layoutWebLink));
        // Play services is missing here: the map fragment stands in its place with Play services' own notice.
        assertTrue(contact.getSupportFragmentManager().findFragmentById(R.id.mapView) instanceof SupportMapFragment);

        tap(contact, R.id.ivMail);
        // Position 1 picks the second address; the test then expects a mail intent for it and the
        // chooser dismissed.
        chooser(R.id.lvMail).performItemClick(null, 1, 1);
        assertEquals("android.intent.action.SENDTO mailto:principal@greenvalley.example", started());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        tap(contact, R.id.ivCall);
        chooser(R.id.lvMobileNumber).performItemClick(null, 0, 0);
        // The dial URI keeps the number spaced as displayed, whereas the tel link in the row list
        // has the spaces removed.
        assertEquals("android.intent.action.DIAL tel:+91 44 2616 1234", started());

        tap(contact, R.id.ivWebsite);
        // The website chooser is a plain Dialog holding a RecyclerView, not an AlertDialog list,
        // so it is read through ShadowDialog.
        Dialog websites = ShadowDialog.getLatestDialog();
        RecyclerView rows = websites.findViewById(R.id.rvWebsites);
        // Waits for the second row to be laid out before reading it.
        Idle.until(() -> rows.findViewHolderForAdapterPosition(1) != null);
        TextView alumni = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvWebsitelink);
        // Clicks the URLSpan directly, as a tap on the link would. This start is read from the
        // activity's shadow, not from the application's as with mail and call.
        alumni.getUrls()[0].onClick(alumni);
        assertEquals("https://alumni.greenvalley.example", shadowOf(contact).getNextStartedActivity().getDataString());

        tap(contact, R.id.ivShare);
        Intent share = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Share wraps the text intent in a chooser, so the inner intent is taken from
        // EXTRA_INTENT.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Schoolcontact Info", text.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text lays out the address, the emails, the numbers and the sites as blocks
        // separated by blank lines.
        assertEquals("Green Valley Public School\n12, Anna Nagar, \nLake Road\nChennai - 600040, \nTamil Nadu\n\n"
                + "office@greenvalley.example\nprincipal@greenvalley.example\n\n+91 44 2616 1234\n+91 98400 12345\n\n"
                + "https://greenvalley.example\nhttps://alumni.greenvalley.example\n", text.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void oneAddressGoesStraightOnMailAndCallBehindTheCallPermissionNoSiteToasts() {
        TestSession.signIn();
        // The activity is launched directly rather than from the drawer, and its own load runs as
        // usual.
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // Waits for that first load to finish, so the response injected next is applied after it.
        Idle.until(() -> ((LinearLayout) contact.findViewById(R.id.layoutEmail)).getChildCount() == 2);
        // One entry of each kind, so mail, call and website should each act without a chooser.
        contact.onGetContactInfoCompleted(new Gson().fromJson("{\"success\":true,\"data\":{\"email\":[\"office@greenvalley.example\"],"
                + "\"mobile\":[\"+91 44 2616 1234\"],\"website\":[\"greenvalley.example\"]}}", ContactGetResponse.class));

        tap(contact, R.id.ivMail);
        assertEquals("android.intent.action.SENDTO mailto:office@greenvalley.example", started());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(contact, R.id.ivCall);
        // Without CALL_PHONE granted, tapping call requests that permission instead of dialling.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(contact).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(contact, R.id.ivCall);
        assertEquals("android.intent.action.DIAL tel:+91 44 2616 1234", started());
        tap(contact, R.id.ivWebsite);
        assertEquals("android.intent.action.VIEW http://greenvalley.example", started());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An empty data object leaves no websites, so the next website tap shows the not-found
        // toast.
        contact.onGetContactInfoCompleted(new Gson().fromJson("{\"success\":true,\"data\":{}}", ContactGetResponse.class));
        tap(contact, R.id.ivWebsite);
        assertEquals(contact.getString(R.string.err_website_not_found), ShadowToast.getTextOfLatestToast());
    }
}
