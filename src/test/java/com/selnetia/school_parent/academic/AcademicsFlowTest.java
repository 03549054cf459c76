/*
 * Drives the academics screens end to end with Robolectric. Each test signs in against a freshly
 * reset stub server, then moves between screens by tapping views and launching the intent each tap
 * starts. The private helpers at the end chain subjects, chapters, chapter start and quiz, each
 * calling the one before, and they wait on the main looper for lists to fill. Timed quiz behaviour
 * is checked by advancing the paused main looper's clock with idle, not by sleeping.
 */
package com.selnetia.school_parent.academic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.Screens;
import com.selnetia.school_parent.TestSession;
import com.selnetia.school_parent.api.utils.Constant;
import com.selnetia.school_parent.model.ObjectiveQuestion;
import com.selnetia.school_parent.utils.session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The academics screens as a user takes them from the drawer's "Academics" against the stub server
 * (seed-academics.json): Arjun (class V A) has Mathematics with "Fractions" taken (1 of 2 right),
 * "Decimals" half answered and "Shapes and Angles" (3 questions, 30 s each) not started.
 */
@RunWith(RobolectricTestRunner.class)
public class AcademicsFlowTest {

    @Before
    public void signIn() {
        // Runs before every test, so each test starts from the seed data with the first student
        // current, whatever earlier tests changed.
        TestSession.signIn();
    }

    @Test
    public void subjectsOfTheStudentsClassAndSectionAreListed() {
        Activity subjects = subjects();
        String screen = Screens.describe(subjects);
        assertTrue(screen, screen.contains("Mathematics") && screen.contains("Science"));
        // The check that a subject is absent shows the list is filtered, not merely non-empty.
        assertFalse(screen, screen.contains("English"));
    }

    @Test
    public void aClassWithoutSubjectsShowsTheEmptyDialog() {
        // Makes the second student current; the test relies on that student's class having no
        // subjects.
        SessionManager.getInstance().setCurrentStudentProfile(SessionManager.getInstance().getLoginProfile().getStudents().get(1));
        Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AcademicsActivity.class));
        // The dialog appears only after the empty response arrives, so the test waits for it.
        Idle.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No records found", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void chaptersShowTheStudentsStatusTextAndIcon() {
        RecyclerView rows = chapters().findViewById(R.id.rvAcademicChapter);
        String[] names = {"Fractions", "Decimals", "Shapes and Angles"};
        String[] statuses = {"Completed", "In Progress", "Yet To Start"};
        int[] icons = {R.drawable.ic_status_completed, R.drawable.ic_status_inprogress, R.drawable.ic_status_yettostart};
        for (int i = 0; i < 3; i++) {
            View row = rows.getChildAt(i);
            assertEquals(names[i], text(row, R.id.tvChapter));
            assertEquals(statuses[i], text(row, R.id.tvStatus));
            // icon compares the resource id the drawable was created from, not the image itself.
            assertEquals(icons[i], icon(row.findViewById(R.id.ivStatus)));
        }
    }

    @Test
    public void chapterListStartedWithoutExtrasShowsNoChapters() {
        // A bare Activity is the caller, so the intent from start carries no subject or chapter
        // extras.
        Activity parent = Robolectric.buildActivity(Activity.class).setup().get();
        ChapterListActivity.start(parent);
        Activity chapters = Screens.launch(shadowOf(parent).getNextStartedActivity());
        // Counted right away without waiting, because no rows are expected to arrive.
        assertEquals(0, ((RecyclerView) chapters.findViewById(R.id.rvAcademicChapter)).getChildCount());
    }

    @Test
    public void chapterStatusKeysIgnoreCaseAndAnUnknownKeyReadsInProgress() {
        // Upper-case and hyphenated keys still match. "started" matches no key and gets the In
        // Progress text and icon.
        assertEquals("Completed", Constant.StatusTypes.getChapterStatusByKey("COMPLETE"));
        assertEquals("Yet To Start", Constant.StatusTypes.getChapterStatusByKey("Yet-To-Start"));
        assertEquals("In Progress", Constant.StatusTypes.getChapterStatusByKey("started"));
        assertEquals(R.drawable.ic_status_inprogress,
                shadowOf(Constant.StatusTypes.getChapterStatusIconByKey("started", RuntimeEnvironment.getApplication())).getCreatedFromResId());
    }

    @Test
    public void startObjectiveTestShowsTheChapterAndTheStudentsResultThenStartsTheQuiz() {
        Activity start = start(0);
        // The result line is filled after a network response, so the test waits for it before the
        // other checks.
        Idle.until(() -> text(start, R.id.tvObjectiveTestStatus).length() > 0);
        assertEquals("Mathematics", text(start, R.id.tvHeaderSubject));
        assertEquals("Fractions", text(start, R.id.tvHeaderChapter));
        assertEquals("Completed", text(start, R.id.tvStatus));
        // "Fractions" has 2 questions with one answered right, hence 1 of 2.
        assertEquals("Taken on 2024-11-04: 1 of 2 correct", text(start, R.id.tvObjectiveTestStatus));
        assertEquals(View.VISIBLE, start.findViewById(R.id.layoutWarning).getVisibility());

        Intent quiz = tap(start, start.findViewById(R.id.btnStartExam));
        List<ObjectiveQuestion> questions = quiz.getParcelableArrayListExtra(Constant.KEY_QUESTION_LIST);
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Which fraction is equal to 1/2?", questions.get(0).getQuestion());
        assertEquals(2, questions.size());
        // The extra defaults to 0 here, so 30 shows the time was really passed.
        assertEquals(30, quiz.getIntExtra(Constant.KEY_TIME, 0));
    }

    /** Right, wrong, then a question left to time out: marks, counters from zero, answers kept (chapter in progress). */
    @Test
    public void quizMarksEachChoiceCountsItAndEndsInTheResult() {
        SessionManager session = SessionManager.getInstance();
        // The counters are set to 7 first, so the later checks for 1 prove that the quiz restarts
        // them at zero instead of adding to old values.
        session.setQuestionCorrectlyAnswered(7);
        session.setQuestionWronglyAnswered(7);
        session.setQuestionSkipped(7);
        Activity quiz = quiz();

        View right = choice(quiz, 1, 1);
        right.performClick();
        // Advances 2 s so the tap's mark is drawn; the next question appears only once the rest of
        // the 5 s has passed.
        idle(2000);
        assertEquals(R.drawable.ic_correct_answer, icon(right.findViewById(R.id.ivChoiceSmiley)));
        idle(3000);
        View wrong = choice(quiz, 2, 0);
        wrong.performClick();
        idle(2000);
        assertEquals(R.drawable.ic_wrong_answer, icon(wrong.findViewById(R.id.ivChoiceSmiley)));
        // After a wrong tap, the right choice (index 2) is shown as correct too.
        assertEquals(R.drawable.ic_correct_answer, icon(choice(quiz, 2, 2).findViewById(R.id.ivChoiceSmiley)));

        // Question 3 is left unanswered. nextStarted advances the clock 500 ms at a time, about 60
        // steps for a 30 s timer, until the result screen starts.
        Intent result = Screens.nextStarted(quiz);
        assertEquals(TestResultActivity.class.getName(), result.getComponent().getClassName());
        // One right, one wrong and one timed out, out of 3 questions.
        assertEquals(1, session.getQuesionCorrectlyAnswered());
        assertEquals(1, session.getQuesionWronglyAnswered());
        assertEquals(1, session.getQuesionSkipped());
        assertEquals(3, session.getTotalQuestion());
        assertEquals(3, session.getObjectiveExamPostRequest().getResults().size());
        // chapters() opens a new list, so the status is read afresh and not from the screen the
        // quiz was started from.
        assertEquals("In Progress", text(((RecyclerView) chapters().findViewById(R.id.rvAcademicChapter)).getChildAt(2), R.id.tvStatus));
    }

    /** After the quiz above: 2 of 3 answered, 1 correct, 5 marks of 15, 33 %; Finish returns to the subjects. */
    @Test
    public void testResultPostsTheAnswersShowsTheMarksAndFinishes() {
        Activity quiz = quiz();
        choice(quiz, 1, 1).performClick();
        // Covers the 5 s after the first tap, until question 2 is shown.
        idle(5000);
        choice(quiz, 2, 0).performClick();
        // Question 3 again times out before the result screen opens.
        Activity result = Screens.launch(Screens.nextStarted(quiz));
        Idle.until(() -> text(result, R.id.tvTotalMarks).length() > 0);
        // Three questions at 5 marks each make 15, and one correct gives 5. 1 correct of 3 is
        // 33.33 %, the speedometer value.
        assertEquals("5 / 15", text(result, R.id.tvTotalMarks));
        assertEquals("2 / 3", text(result, R.id.tvQuestionAnswered));
        assertEquals("1 / 3", text(result, R.id.tvQuestionSkipped));
        assertEquals("1 / 3", text(result, R.id.tvCorrectAnswer));
        assertEquals(33.33f, ((ImageSpeedometer) result.findViewById(R.id.imageSpeedometer)).getSpeed(), 0.01f);

        Intent back = tap(result, result.findViewById(R.id.btnFinish));
        assertEquals(AcademicsActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP brings the existing subjects screen back to the top and drops the screens
        // above it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Once the result has been posted, the reloaded chapter list shows this chapter as
        // Completed.
        assertEquals("Completed", text(((RecyclerView) chapters().findViewById(R.id.rvAcademicChapter)).getChildAt(2), R.id.tvStatus));
    }

    /** Closing the quiz within the 5 s after a tap: the pending marks neither crash nor record. */
    @Test
    public void leavingTheQuizRightAfterATapRecordsNothing() {
        Activity start = start(2);
        // An ActivityController is kept so the quiz can be taken through pause, stop and destroy.
        ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class, tap(start, start.findViewById(R.id.btnStartExam))).setup();
        choice(controller.get(), 1, 1).performClick();
        // The activity is destroyed before the 5 s after the tap have passed, so the delayed work
        // runs against a destroyed activity.
        controller.pause().stop().destroy();
        // Runs that pending delayed work; the test fails if it throws or stores answers.
        idle(5000);
        // Robolectric gives each test fresh preferences, so null means nothing was stored during
        // this test.
        assertNull(SessionManager.getInstance().getObjectiveExamPostRequest());
    }

    @Test
    public void testResultWithoutAnswersPostsNothing() {
        // Clears the stored answers so the result screen opens with none.
        SessionManager.getInstance().setObjectiveQuestionResult(null);
        Screens.launch(new Intent(RuntimeEnvironment.getApplication(), TestResultActivity.class));
        // The toast is read right after launch, so it must be shown while the screen is being set
        // up.
        assertEquals("Result request not found", ShadowToast.getTextOfLatestToast());
    }

    // ---- the user's steps

    private static Activity subjects() {
        Activity subjects = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AcademicsActivity.class));
        // Waits for exactly two subject rows for the current student's class.
        rowsOf(subjects, R.id.rvAcademics, 2);
        return subjects;
    }

    private static Activity chapters() {
        Activity subjects = subjects();
        // Row 0 is Mathematics, the first subject listed.
        Activity chapters = Screens.launch(tap(subjects, ((RecyclerView) subjects.findViewById(R.id.rvAcademics)).getChildAt(0)));
        rowsOf(chapters, R.id.rvAcademicChapter, 3);
        return chapters;
    }

    /** The start screen of the Mathematics chapter at row. */
    private static Activity start(int row) {
        Activity chapters = chapters();
        return Screens.launch(tap(chapters, ((RecyclerView) chapters.findViewById(R.id.rvAcademicChapter)).getChildAt(row)));
    }

    /** The quiz of "Shapes and Angles", as Start opens it. */
    private static Activity quiz() {
        Activity start = start(2);
        return Screens.launch(tap(start, start.findViewById(R.id.btnStartExam)));
    }

    /** Taps the view and gives the intent of the screen it opens. */
    private static Intent tap(Activity activity, View view) {
        view.performClick();
        // peek waits without consuming the intent; get then removes it, so the next tap on this
        // activity reports a new intent.
        Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void rowsOf(Activity activity, int list, int count) {
        // Waits for an exact count, so a list that grows past it keeps waiting until the 10 s
        // timeout.
        Idle.until(() -> ((RecyclerView) activity.findViewById(list)).getChildCount() == count);
    }

    /** The row of the choice on question number (1-based), once that question is shown. */
    private static View choice(Activity quiz, int number, int choice) {
        ListView[] choices = new ListView[1];
        Idle.until(() -> {
            for (Fragment page : ((AppCompatActivity) quiz).getSupportFragmentManager().getFragments()) {
                // Several question pages can exist at once; matching the "Q. n" label picks the
                // page for this number.
                if (page.getView() != null && ("Q. " + number).equals(text(page.getView(), R.id.tvQuestionNo))) {
                    choices[0] = page.getView().findViewById(R.id.lvChoice);
                }
            }
            // Also waits until the list has at least choice + 1 rows, so index 2 needs 3 rows.
            return choices[0] != null && choices[0].getChildCount() > choice;
        });
        return choices[0].getChildAt(choice);
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs whatever falls due, with no real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        // A null view reads as empty text, so waits on a row that is not yet shown keep polling
        // instead of throwing.
        return view == null ? "" : ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int icon(ImageView view) {
        // Robolectric records the resource id each drawable was inflated from, which is what is
        // returned here.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
