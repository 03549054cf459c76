/*
 * Tests for the student profile screen, opened from the drawer after the @Before sign-in. The
 * first test waits until both the profile layout is visible and the name is filled in, then checks
 * each field as the screen formats it. The second test swaps the session's current student for one
 * the stub server answers with an error, and expects the error view in place of the profile.
 */
package com.selnetia.school_parent.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.Screens;
import com.selnetia.school_parent.TestSession;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/** The student profile from the drawer, fetched by the current student's id from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StudentProfileTest {

    @Before
    public void signIn() {
        TestSession.signIn();
    }

    @Test
    public void theCurrentStudentsDetailsAreFetchedAndShown() {
        StudentProfileActivity profile = (StudentProfileActivity) Screens.launch(Screens.fromDrawer(R.string.menu_user_profile));
        // Visibility alone is not enough, because the layout can show before the fetched text is
        // bound. The non-empty name marks the data as arrived.
        Idle.until(() -> profile.findViewById(R.id.lvProfile).getVisibility() == View.VISIBLE
                && text(profile, R.id.tvStudentName).length() > 0);
        assertEquals("Arjun Kumar", text(profile, R.id.tvStudentName));
        assertEquals("GV2019012", text(profile, R.id.tvAdmissionNo));
        assertEquals("12", text(profile, R.id.tvRollNumber));
        assertEquals("V - A", text(profile, R.id.tvClassSection));
        assertEquals("ravi.kumar@mail.example", text(profile, R.id.tvEmail));
        // GregorianCalendar counts months from zero. The expected text uses the default locale, so
        // it matches the screen on any machine locale.
        assertEquals(new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new GregorianCalendar(2014, 5, 12).getTime()),
                text(profile, R.id.tvDob));
        // The expected address keeps its trailing full stop and space, exactly as the screen joins
        // the parts.
        assertEquals("12, Chennai - 600040. ", text(profile, R.id.tvAddress));
        assertEquals(View.GONE, profile.findViewById(R.id.lvEmpty).getVisibility());
    }

    @Test
    public void aFailedFetchShowsTheErrorView() {
        // Gson reads this unquoted JSON leniently. Replacing the current student after sign-in
        // makes the fetch use this id.
        SessionManager.getInstance().setCurrentStudentProfile(new Gson().fromJson("{id: stu-0000, first_name: Left}", Student.class));
        StudentProfileActivity profile = (StudentProfileActivity) Screens.launch(Screens.fromDrawer(R.string.menu_user_profile));
        Idle.until(() -> profile.findViewById(R.id.lvEmpty).getVisibility() == View.VISIBLE);
        assertEquals("Student not found", text(profile, R.id.tvErrorMessage));
        // Showing the error view must also hide the profile layout. Both views are never left
        // visible together.
        assertEquals(View.GONE, profile.findViewById(R.id.lvProfile).getVisibility());
    }

    private static String text(StudentProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }
}
