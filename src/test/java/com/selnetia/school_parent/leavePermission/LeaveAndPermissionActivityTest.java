/*
 * Drives the leave and permission screen in Robolectric as a signed-in user and checks what the
 * stub server's data produces on it. Each test signs in, starts the activity with the drawer's
 * intent and waits for the first tab's list. The helpers stand in for gestures: tapping rows,
 * confirming date and time pickers, swiping a row by calling the ItemTouchHelper callback
 * directly, and switching tabs by drawing frames so the pager scrolls. Most helpers idle the main
 * looper after acting so posted work has run before the assertions. Several tests reopen the
 * activity to show that a post or delete reached the server.
 */
package com.selnetia.school_parent.leavePermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.TestSession;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The leave and permission screens as a user runs them from the drawer's "Leave request", against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LeaveAndPermissionActivityTest {
    /**
     * Format the screens use for dates, e.g. "Feb 10, 2025"; used to build expected texts for days
     * picked relative to today.
     */
    private static final SimpleDateFormat SHOWN = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    /**
     * Reassigned by tests that call open() again to reload the lists from the server.
     */
    private LeaveAndPermissionActivity activity;

    @Before
    public void setUp() {
        // Runs before the activity is built, so the session exists when setup starts loading.
        TestSession.signIn();
        activity = open();
    }

    /** Started with the intent the drawer builds; returns once the first tab has loaded its list. */
    private static LeaveAndPermissionActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaveAndPermissionActivity.class)
                .putExtra("Title", "Leave request");
        // setup() takes the activity through create, start, resume and visible.
        LeaveAndPermissionActivity started = Robolectric.buildActivity(LeaveAndPermissionActivity.class, intent).setup().get();
        RecyclerView rows = started.findViewById(R.id.rvLeaveRequest);
        // The adapter is set once loading finishes, so its presence marks the first tab as loaded.
        Idle.until(() -> rows.getAdapter() != null);
        return started;
    }

    /**
     * Idles after the lookup so pending layout has run and view holders exist for
     * findViewHolderForAdapterPosition.
     */
    private RecyclerView rows(int id) {
        RecyclerView list = activity.findViewById(id);
        idle();
        return list;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        // A dialog's content lives under its window's decor view.
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The shown dialog, newest first, that holds the view id (or is of the type when id is 0). */
    private static <T extends Dialog> T dialog(Class<T> type, int id) {
        // The list is in show order and can hold dialogs that have since closed, so it is walked
        // from the newest and each one must still be showing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // With id 0 any open dialog of the type matches, e.g. the newest open
            // DatePickerDialog. With an id, Dialog.class picks among open dialogs the one whose
            // layout holds that view, such as a description dialog by R.id.tvLeaveType.
            if (type.isInstance(d) && d.isShowing() && (id == 0 || d.findViewById(id) != null)) {
                return type.cast(d);
            }
        }
        // Thrown as AssertionError so a missing dialog is reported as a test failure.
        throw new AssertionError("no shown " + type.getSimpleName());
    }

    /** Taps a row as a user does: on its clickable item layout. */
    private static void tapRow(RecyclerView list, int position, int layoutId) {
        // The position must be laid out and bound; otherwise findViewHolderForAdapterPosition
        // returns null and this throws.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(layoutId).performClick();
        idle();
    }

    /** Taps the date field, sets the shown picker to the day and confirms it. */
    private static void pickDate(EditText field, Calendar day) {
        // Clicking the field is what opens the picker.
        field.performClick();
        DatePickerDialog picker = dialog(DatePickerDialog.class, 0);
        // Calendar.MONTH is zero-based like DatePicker's month, so it passes through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button fires the listener that writes the chosen date into the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void pickTime(EditText field, int hour, int minute) {
        field.performClick();
        TimePickerDialog picker = dialog(TimePickerDialog.class, 0);
        // The hour is in 24-hour form: 13,5 later shows as 01:05 PM and 0,30 as 12:30 AM.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Calendar daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        // add rolls over month and year ends, e.g. Jan 30 plus 3 days gives Feb 2.
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    /** What ItemTouchHelper does when a row is swiped away to the left: its callback's onSwiped. */
    private static void swipeLeft(RecyclerView list, int position) throws Exception {
        // Expects the ItemTouchHelper to be the list's last item decoration, which is where
        // attaching it puts it.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        // The callback is a private field of the library, read by reflection; the field name must
        // match the library.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        // Idling lets the confirmation alert opened by onSwiped appear.
        idle();
    }

    /** Taps the second tab and lets the pager's scroll run its frames (Robolectric draws none by itself). */
    private void toPermissionsTab() {
        ((TabLayout) activity.findViewById(R.id.tabLayoutLeaveRequest)).getTabAt(1).view.performClick();
        View decor = activity.getWindow().getDecorView();
        // Three rounds, each moving the looper clock 300 ms and drawing the decor view into an
        // offscreen bitmap, give the scroll 900 ms of frames.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        RecyclerView permissions = activity.findViewById(R.id.rvPermission);
        // The permission list gets its adapter only once the second tab has loaded.
        Idle.until(() -> permissions.getAdapter() != null);
    }

    private Dialog openAddDialog(int fieldId) {
        // The same button opens the leave dialog on the first tab and the permission dialog on the
        // second.
        activity.fabLeaveRequest.performClick();
        idle();
        // The field id picks out the add dialog by one of its own views.
        return dialog(Dialog.class, fieldId);
    }

    @Test
    public void leaveListShowsTheCurrentStudentsLeavesAndATapShowsItsDescription() {
        RecyclerView leaves = rows(R.id.rvLeaveRequest);
        // The stub server holds two leaves for the signed-in student.
        assertEquals(2, leaves.getAdapter().getItemCount());
        View first = leaves.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Feb 10, 2025 - Feb 12, 2025", text(first, R.id.tvDateOnLeave));
        assertEquals("Fever", text(first, R.id.tvReason));

        // The tapped row opens a description dialog, found by its tvLeaveType view.
        tapRow(leaves, 0, R.id.layoutLeaveRequest);
        Dialog description = dialog(Dialog.class, R.id.tvLeaveType);
        assertEquals("Arjun Kumar", text(description, R.id.tvName));
        assertEquals("V - A", text(description, R.id.tvClassSection));
        assertEquals("Sick leave", text(description, R.id.tvLeaveType));
        assertEquals("Feb 12, 2025", text(description, R.id.tvDateTo));
        // OK must close the dialog.
        description.findViewById(R.id.btnOk).performClick();
        assertFalse(description.isShowing());
    }

    @Test
    public void applyingForLeavePostsItAndTheListReloadsWithIt() {
        // spinnerLeaveType is only in the leave dialog, so it identifies that dialog.
        Dialog apply = openAddDialog(R.id.spinnerLeaveType);
        // Dates are relative to today because the pickers refuse past days, as the last leave test
        // checks.
        Calendar from = daysFromToday(1);
        Calendar to = daysFromToday(3);
        pickDate(apply.findViewById(R.id.etStartDate), from);
        pickDate(apply.findViewById(R.id.etEndDate), to);
        ((Spinner) apply.findViewById(R.id.spinnerLeaveType)).setSelection(2);
        ((EditText) apply.findViewById(R.id.etReason)).setText("Cousin's engagement");
        // Apply posts the leave; the list then reloads from the server.
        apply.findViewById(R.id.btnApply).performClick();

        RecyclerView leaves = activity.findViewById(R.id.rvLeaveRequest);
        // The new leave comes back third, at index 2.
        Idle.until(() -> leaves.getAdapter().getItemCount() == 3);
        assertFalse(apply.isShowing());
        assertEquals("Leave request submitted", ShadowToast.getTextOfLatestToast());
        // Idles so the new row is bound before it is tapped.
        idle();
        tapRow(leaves, 2, R.id.layoutLeaveRequest);
        Dialog description = dialog(Dialog.class, R.id.tvLeaveType);
        assertEquals("Family function", text(description, R.id.tvLeaveType));
        assertEquals("Cousin's engagement", text(description, R.id.tvReason));
        assertEquals(SHOWN.format(from.getTime()), text(description, R.id.tvDateFrom));
        assertEquals(SHOWN.format(to.getTime()), text(description, R.id.tvDateTo));
        assertEquals("V - A", text(description, R.id.tvClassSection));
    }

    @Test
    public void swipingALeaveLeftAsksFirstNoKeepsItAndYesDeletesIt() throws Exception {
        RecyclerView leaves = rows(R.id.rvLeaveRequest);
        swipeLeft(leaves, 0);
        // The negative button cancels the delete and the swiped row is shown again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The count and the first row's text are unchanged after declining.
        assertEquals(2, leaves.getAdapter().getItemCount());
        assertEquals("Fever", text(leaves.findViewHolderForAdapterPosition(0).itemView, R.id.tvReason));

        swipeLeft(leaves, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button deletes through the server; the list drops to one row.
        Idle.until(() -> leaves.getAdapter().getItemCount() == 1);
        assertEquals("Leave request deleted", ShadowToast.getTextOfLatestToast());

        // A fresh activity reloads from the server, proving the delete was stored there.
        activity = open();
        RecyclerView reloaded = rows(R.id.rvLeaveRequest);
        assertEquals(1, reloaded.getAdapter().getItemCount());
        assertEquals("Cousin's wedding", text(reloaded.findViewHolderForAdapterPosition(0).itemView, R.id.tvReason));
    }

    @Test
    public void permissionsTabListsDescribesAndSendsToThePickupPersonsChat() {
        toPermissionsTab();
        RecyclerView permissions = rows(R.id.rvPermission);
        assertEquals(2, permissions.getAdapter().getItemCount());
        View first = permissions.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Suresh", text(first, R.id.tvName));
        // A permission row joins the date and the time range in one line.
        assertEquals("Feb 14, 2025, 02:30 PM to 03:00 PM", text(first, R.id.tvDate));

        tapRow(permissions, 0, R.id.layoutPermission);
        // The permission description is found by its send-to layout.
        Dialog description = dialog(Dialog.class, R.id.layoutSendTo);
        assertEquals("Uncle", text(description, R.id.tvRelationShip));
        assertEquals("9876500003", text(description, R.id.tvMobile));
        assertEquals("02:30 PM - 03:00 PM", text(description, R.id.tvTime));
        assertEquals("V - A", text(description, R.id.tvClassSection));

        // Tapping send-to starts a view intent for a chat link built from the mobile number with
        // the 91 prefix.
        description.findViewById(R.id.layoutSendTo).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The URI is the assertion message so a failure shows what was built.
        assertTrue(chat.getDataString(), chat.getDataString().startsWith("https://api.whatsapp.com/send?phone=919876500003&text="));
        // getQueryParameter decodes the text, so the message can be checked as plain words.
        assertTrue(chat.getData().getQueryParameter("text").contains("Pick up person name : Suresh"));
    }

    @Test
    public void addingAPermissionPostsItAndTheListReloadsWithIt() {
        toPermissionsTab();
        // etName is only in the permission dialog, so it identifies that dialog.
        Dialog add = openAddDialog(R.id.etName);
        ((EditText) add.findViewById(R.id.etName)).setText("Kavya");
        ((EditText) add.findViewById(R.id.etMobile)).setText("9123456780");
        ((EditText) add.findViewById(R.id.etRelationship)).setText("Aunt");
        ((EditText) add.findViewById(R.id.etReason)).setText("Family trip");
        Calendar day = daysFromToday(2);
        pickDate(add.findViewById(R.id.etDateOnPermission), day);
        // Start 13:05 and end 0:30 are entered in 24-hour form and checked below in 12-hour form.
        pickTime(add.findViewById(R.id.etStartTime), 13, 5);
        pickTime(add.findViewById(R.id.etEndTime), 0, 30);
        add.findViewById(R.id.btnApply).performClick();

        RecyclerView permissions = activity.findViewById(R.id.rvPermission);
        // The new permission comes back third, at index 2.
        Idle.until(() -> permissions.getAdapter().getItemCount() == 3);
        assertFalse(add.isShowing());
        assertEquals("Permission submitted", ShadowToast.getTextOfLatestToast());
        idle();
        View added = permissions.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Kavya", text(added, R.id.tvName));
        // The expected text is the picked day in SHOWN form followed by both times.
        assertEquals(SHOWN.format(day.getTime()) + ", 01:05 PM to 12:30 AM", text(added, R.id.tvDate));
        tapRow(permissions, 2, R.id.layoutPermission);
        Dialog description = dialog(Dialog.class, R.id.layoutSendTo);
        assertEquals("Aunt", text(description, R.id.tvRelationShip));
        assertEquals("9123456780", text(description, R.id.tvMobile));
    }

    @Test
    public void swipingAPermissionLeftAndConfirmingDeletesIt() throws Exception {
        toPermissionsTab();
        RecyclerView permissions = rows(R.id.rvPermission);
        // Swipes the first permission row and confirms the delete.
        swipeLeft(permissions, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> permissions.getAdapter().getItemCount() == 1);
        assertEquals("Permission deleted", ShadowToast.getTextOfLatestToast());

        // Reopening and switching tabs again reloads from the server, so one row there proves the
        // delete was stored.
        activity = open();
        toPermissionsTab();
        RecyclerView reloaded = rows(R.id.rvPermission);
        assertEquals(1, reloaded.getAdapter().getItemCount());
        assertEquals("Ravi", text(reloaded.findViewHolderForAdapterPosition(0).itemView, R.id.tvName));
    }

    /** Both tabs reload for a student who has no records: the other student's rows go. */
    @Test
    public void reloadingForAStudentWithoutRecordsClearsTheRowsShown() {
        toPermissionsTab();
        // A student id the stub server holds no leaves or permissions for.
        Student newcomer = new Student();
        newcomer.setId("stu-1003");
        // Swaps the current student in the session before the reload.
        SessionManager.getInstance().setCurrentStudentProfile(newcomer);
        // The back press is made while the permissions tab shows; the leave list then has to
        // empty.
        activity.onBackPressed();
        RecyclerView leaves = activity.findViewById(R.id.rvLeaveRequest);
        // Waits until the list has no row views left.
        Idle.until(() -> leaves.getChildCount() == 0);
        ((TabLayout) activity.findViewById(R.id.tabLayoutLeaveRequest)).getTabAt(1).view.performClick();
        RecyclerView permissions = activity.findViewById(R.id.rvPermission);
        // The permission tab, opened again, must show no rows either.
        Idle.until(() -> permissions.getChildCount() == 0);
    }

    @Test
    public void leaveDialogFlagsMissingFieldsAndKeepsDatesFromTodayOn() {
        Dialog apply = openAddDialog(R.id.spinnerLeaveType);
        EditText from = apply.findViewById(R.id.etStartDate);
        EditText to = apply.findViewById(R.id.etEndDate);
        EditText reason = apply.findViewById(R.id.etReason);
        String required = activity.getString(R.string.err_field_required);

        // Applying with nothing filled flags the dates and the reason, and the dialog stays open.
        apply.findViewById(R.id.btnApply).performClick();
        assertEquals(required, from.getError());
        assertEquals(required, to.getError());
        assertEquals(required, reason.getError());
        assertTrue(apply.isShowing());

        // The end date cannot be picked before a start date; a toast asks for it.
        to.performClick();
        assertEquals("Select From Date and continue", ShadowToast.getTextOfLatestToast());

        from.performClick();
        DatePickerDialog fromPicker = dialog(DatePickerDialog.class, 0);
        // The start picker's minimum is today; both sides are formatted to a day so the time of
        // day does not matter.
        assertEquals(SHOWN.format(Calendar.getInstance().getTime()), SHOWN.format(fromPicker.getDatePicker().getMinDate()));
        // Cancelling leaves the field as it was.
        fromPicker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pickDate(from, daysFromToday(2));
        pickDate(to, daysFromToday(4));
        to.performClick();
        DatePickerDialog toPicker = dialog(DatePickerDialog.class, 0);
        // The end picker's minimum follows the chosen start date, here today plus 2.
        assertEquals(SHOWN.format(daysFromToday(2).getTime()), SHOWN.format(toPicker.getDatePicker().getMinDate()));
        toPicker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Moving the start to today plus 5, after the end of today plus 4, clears the end date.
        pickDate(from, daysFromToday(5));
        assertEquals("", to.getText().toString());
        reason.setText("Trip");
        // Now only the cleared end date is flagged and the dialog stays open.
        apply.findViewById(R.id.btnApply).performClick();
        assertNull(from.getError());
        assertEquals(required, to.getError());
        assertNull(reason.getError());
        assertTrue(apply.isShowing());
    }

    @Test
    public void permissionDialogFlagsMissingOrBadFields() {
        toPermissionsTab();
        Dialog add = openAddDialog(R.id.etName);
        EditText name = add.findViewById(R.id.etName);
        EditText mobile = add.findViewById(R.id.etMobile);
        EditText relationship = add.findViewById(R.id.etRelationship);
        EditText date = add.findViewById(R.id.etDateOnPermission);
        EditText reason = add.findViewById(R.id.etReason);
        String required = activity.getString(R.string.err_field_required);

        // An empty mobile gets the invalid-number error, not the required one.
        add.findViewById(R.id.btnApply).performClick();
        assertEquals(required, name.getError());
        assertEquals(activity.getString(R.string.err_invalid_mobNumber), mobile.getError());
        assertEquals(required, relationship.getError());
        assertEquals(required, date.getError());
        assertEquals(required, reason.getError());

        // Appending goes through the fields' input filters.
        name.getText().append("Kavya 2");
        relationship.getText().append("Aunt1");
        mobile.getText().append("98765432101");
        // The digit was dropped from the name, e.g. "Kavya 2" became "Kavya ".
        assertEquals("Kavya ", name.getText().toString());
        assertEquals("Aunt", relationship.getText().toString());
        // The mobile field keeps 10 digits: 11 typed gave 9876543210.
        assertEquals("9876543210", mobile.getText().toString());
        // Five digits fail the mobile check.
        mobile.setText("98765");
        add.findViewById(R.id.btnApply).performClick();
        assertNull(name.getError());
        assertNull(relationship.getError());
        assertEquals(activity.getString(R.string.err_invalid_mobNumber), mobile.getError());
        assertTrue(add.isShowing());
        // Nothing was posted, so the list still has its two rows.
        assertEquals(2, rows(R.id.rvPermission).getAdapter().getItemCount());
    }
}
