/*
 * Drives the feedback screen under Robolectric from a signed-in test session. The first test opens
 * it from the drawer and checks that whitespace-only text is refused on screen. It then sends real
 * text and checks the toast, that the screen finishes, and the one body the stub server's feedback
 * route recorded. The second test clears the current student profile, builds the screen directly,
 * and checks that a click sends nothing.
 */
package com.selnetia.school_parent.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.Screens;
import com.selnetia.school_parent.TestSession;
import com.selnetia.school_parent.utils.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.SchoolRoutes;

/** Feedback from the drawer: a blank one is refused on the screen, a filled one reaches the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void blankFeedbackShowsItsErrorAndAFilledOneIsPostedWithTheStudentsDataAndCloses() {
        TestSession.signIn();
        FeedbackActivity screen = (FeedbackActivity) Screens.launch(Screens.fromDrawer(R.string.menu_feedback));
        EditText feedback = screen.findViewById(R.id.etFeedback);
        // Three spaces count as blank here, so whitespace-only text is expected to get the same
        // required-field error as empty text.
        feedback.setText("   ");
        screen.findViewById(R.id.btnSend).performClick();
        assertEquals(screen.getString(R.string.err_field_required), feedback.getError().toString());
        assertFalse(screen.isFinishing());

        feedback.setText("Please add more sports periods.");
        Idle.until(() -> true);
        screen.findViewById(R.id.btnSend).performClick();
        // Waiting for the screen to finish means the post has been answered before the toast and
        // the recorded body are read.
        Idle.until(screen::isFinishing);
        assertNull(feedback.getError());
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SchoolRoutes.feedback().size());
        JsonObject posted = SchoolRoutes.feedback().get(0).getAsJsonObject();
        // The six posted fields are joined with '|' so that one assertion checks every value in a
        // fixed order, ending with the source marker.
        assertEquals("stu-1001|Arjun Kumar|GV2019012|Ravi|Please add more sports periods.|Parent",
                String.join("|", posted.get("student_id").getAsString(), posted.get("student_name").getAsString(),
                        posted.get("register_number").getAsString(), posted.get("parent_name").getAsString(),
                        posted.get("feedback").getAsString(), posted.get("source_from").getAsString()));
    }

    @Test
    public void withoutACurrentStudentNothingIsSentAndTheScreenStays() {
        TestSession.signIn();
        // This is the only change from the first test's session, so the unchanged count below ties
        // the send to having a current student.
        SessionManager.getInstance().setCurrentStudentProfile(null);
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etFeedback)).setText("Please add more sports periods.");
        screen.findViewById(R.id.btnSend).performClick();
        assertFalse(screen.isFinishing());
        // Zero recorded bodies is expected, where the first test saw exactly one after a single
        // send.
        assertEquals(0, SchoolRoutes.feedback().size());
    }
}
