/*
 * Drives a timed quiz over a pager of question pages, keeping the page index, the answered flag
 * and the session's result request in step. onCreate reads the questions and settings from the
 * intent, resets the session counters, fills a pager that cannot be swiped and starts the first
 * countdown. After that a page moves on in one of two ways. answered puts the last recorded result
 * and calls nextQuestion, or the countdown ends unanswered and calls skipQuestion then
 * nextQuestion. nextQuestion either shows the next page and restarts the countdown or, past the
 * last page, calls finishQuiz, which stamps and stores the result request before leaving.
 */
package com.selnetia.school_parent.academic;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.academic.fragment.QuizFragment;
import com.selnetia.school_parent.api.request.ObjectiveExamPostRequest;
import com.selnetia.school_parent.api.request.ObjectiveExamResultPerQuestionRequest;
import com.selnetia.school_parent.api.response.ChapterGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveExamResultGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveExamResultPostResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionByStudentGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionByStudentPutResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionGetResponse;
import com.selnetia.school_parent.api.response.SubjectGetResponse;
import com.selnetia.school_parent.api.subscriber.AcademicEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.api.utils.Constant;
import com.selnetia.school_parent.app.AdapterFragment;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.model.AcademicSubject;
import com.selnetia.school_parent.model.Chapter;
import com.selnetia.school_parent.model.ObjectiveQuestion;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;
import com.selnetia.school_parent.utils.customui.customView.CustomViewPager;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Runs an objective test: one QuizFragment page per question, shown in order (no swiping), each
 * with its own countdown. A question whose time runs out unanswered counts as skipped. Each answer
 * or skip is also put to the server for the student and chapter. After the last question the session's result request gets the duration and date, and TestResultActivity
 * opens.
 */
public class QuizActivity extends AppActivity implements AcademicEventSubscriber {

    /**
     * Tag for the log line written when a sound cannot be played.
     */
    public static final String LOG_TAG = "QuizActivity";
    /**
     * Set to this in onCreate; passed as the subscriber for server requests and as the caller of
     * TestResultActivity.start.
     */
    private QuizActivity mActivity;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.tvTimer)
    TextView tvTimer;

    /**
     * Its size sets the session total and bounds the page index in nextQuestion.
     */
    private List<ObjectiveQuestion> mQuestionList;
    /**
     * Seconds allowed per question; 0 means no limit.
     */
    private int mQuestionTime;
    /**
     * Subject, chapter and student supply the ids that putAnswer sends in the request path.
     */
    private AcademicSubject mAcademicSubject;
    private Chapter mChapter;
    private Student mStudent;
    /**
     * Zero-based index of the page on screen; starts at 0 and changes only in nextQuestion, and
     * skipQuestion reads it to pick the skipped question's id.
     */
    private int mCurrentQuestion;
    /**
     * Cleared by each startTimer and set true through setQuestionPassed; onFinish skips the
     * question only while it is still false.
     */
    private boolean mQuestionPassed;
    private CountDownTimer mTimer;
    /**
     * Taken from elapsedRealtime, so durations do not move when the wall clock is changed; both
     * putAnswer and finishQuiz measure from here.
     */
    private long mStartedAt;

    /**
     * The list must be an ArrayList for putParcelableArrayListExtra; questionTime is seconds per
     * question, and 0 or less means no countdown.
     */
    public static void start(Activity activity, ArrayList<ObjectiveQuestion> questions, int questionTime, AcademicSubject subject, Chapter chapter) {
        Intent intent = new Intent(activity, QuizActivity.class);
        intent.putParcelableArrayListExtra(Constant.KEY_QUESTION_LIST, questions);
        intent.putExtra(Constant.KEY_TIME, questionTime);
        intent.putExtra(Constant.KEY_SUBJECT, subject);
        intent.putExtra(Constant.KEY_CHAPTER, chapter);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // Views must be bound before setToolbar, which writes to them.
        ButterKnife.bind(this);
        setToolbar();
        // The list extra is required: its size is used below with no null check.
        mQuestionList = getIntent().getParcelableArrayListExtra(Constant.KEY_QUESTION_LIST);
        // A missing time extra falls back to 0, so the quiz runs without a countdown.
        mQuestionTime = getIntent().getIntExtra(Constant.KEY_TIME, 0);
        mAcademicSubject = getIntent().getParcelableExtra(Constant.KEY_SUBJECT);
        mChapter = getIntent().getParcelableExtra(Constant.KEY_CHAPTER);
        // The session must hold a current student, since its ids are read for every put.
        mStudent = SessionManager.getInstance().getCurrentStudentProfile();

        // The fragments add to these session counters and results, and TestResultActivity reads
        // them, so each test starts them afresh.
        SessionManager session = SessionManager.getInstance();
        session.setObjectiveQuestionResult(null);
        session.setQuestionCorrectlyAnswered(0);
        session.setQuestionWronglyAnswered(0);
        session.setQuestionSkipped(0);
        session.setTotalQuestion(mQuestionList.size());

        AdapterFragment adapter = new AdapterFragment(getSupportFragmentManager());
        for (int i = 0; i < mQuestionList.size(); i++) {
            // Pages are numbered from 1 for display, while mCurrentQuestion counts from 0.
            adapter.addFrag(QuizFragment.newInstance(mQuestionList.get(i), i + 1, mStudent), "");
        }
        // With swiping off, only nextQuestion changes the page, so the page shown and
        // mCurrentQuestion cannot drift apart.
        viewPager.setEnableSwipe(false);
        viewPager.setAdapter(adapter);
        mStartedAt = SystemClock.elapsedRealtime();
        // Only the first question's countdown starts here; nextQuestion starts each later one.
        startTimer();
    }

    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.school_name));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked() {
        finish();
    }

    private void startTimer() {
        // Clearing the flag first keeps the previous question's answer from suppressing this
        // question's skip.
        mQuestionPassed = false;
        // Without a limit the timer view is hidden and no countdown exists, so questions advance
        // only through answered.
        if (mQuestionTime <= 0) {
            tvTimer.setVisibility(View.GONE);
            return;
        }
        // Multiplying by 1000L works in long, so a large limit cannot overflow int; 30 seconds
        // gives a 30000 ms countdown ticking once a second.
        mTimer = new CountDownTimer(mQuestionTime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The last tick may not land on zero, so 00:00 is shown explicitly when time runs
                // out.
                showTime(0);
                if (!mQuestionPassed) {
                    // The skip is recorded before moving on, since skipQuestion reads the current
                    // index.
                    skipQuestion();
                    nextQuestion();
                }
            }
        }.start();
    }

    /**
     * Shows the time left as mm:ss, rounded up to whole seconds; for example 29.4 s shows 00:30.
     */
    private void showTime(long millis) {
        long seconds = (millis + 999) / 1000;
        // Minutes are not capped: 600 seconds shows 10:00. Locale.US keeps the digits ASCII.
        tvTimer.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * Stops the current question's countdown; the next question starts a new one.
     */
    public void timerPause() {
        // Null when the quiz has no time limit.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Set once the current question is answered, so that its countdown ending does not skip it.
     */
    public void setQuestionPassed(boolean questionPassed) {
        mQuestionPassed = questionPassed;
    }

    /**
     * Called by the question's fragment when its answer has been shown.
     */
    public void answered() {
        // The page must add its own result before calling, because the last entry of the session
        // list is what gets put.
        List<ObjectiveExamPostRequest.Result> results = getResultRequest().getResults();
        putAnswer(results.get(results.size() - 1));
        // Moves on only after the put is sent; nextQuestion then starts the next countdown or
        // finishes.
        nextQuestion();
    }

    /**
     * Plays a sound from the app's assets, e.g. "raw/correct_answer.mp3". The second argument is
     * not used. A sound that cannot be played is only logged.
     */
    public void playSound(String assetPath, String unused) {
        // The descriptor is closed after setDataSource returns, which the player allows, since it
        // has already taken the data source.
        try (AssetFileDescriptor descriptor = getAssets().openFd(assetPath)) {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // No field keeps the player; it releases itself when playback completes.
            player.setOnCompletionListener(MediaPlayer::release);
            // prepare is synchronous, so start follows directly.
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot play " + assetPath, e);
        }
    }

    private void nextQuestion() {
        // With 5 questions the index runs 0 to 4; at 4, 4 + 1 < 5 is false and the quiz finishes.
        if (mCurrentQuestion + 1 < mQuestionList.size()) {
            mCurrentQuestion++;
            viewPager.setCurrentItem(mCurrentQuestion, true);
            startTimer();
        } else {
            finishQuiz();
        }
    }

    /**
     * Records the current question as skipped, the way QuizFragment records an answer.
     */
    private void skipQuestion() {
        SessionManager session = SessionManager.getInstance();
        // Adds one to the session's skipped counter that TestResultActivity reads.
        session.setQuestionSkipped(session.getQuesionSkipped() + 1);
        ObjectiveExamPostRequest request = getResultRequest();
        // Appends to the existing list, or starts a new one when there is none yet.
        List<ObjectiveExamPostRequest.Result> results = AppUtil.isListNotEmpty(request.getResults()) ? request.getResults() : new ArrayList<>();
        // A skip has no chosen answer and its skipped flag set.
        results.add(new ObjectiveExamPostRequest.Result(mQuestionList.get(mCurrentQuestion).getId(), null, true));
        request.setResults(results);
        // Writes the request back so the next result or finishQuiz sees this entry.
        session.setObjectiveQuestionResult(request);
        putAnswer(results.get(results.size() - 1));
    }

    /**
     * Keeps one question's answer (or skip) on the server, with the seconds since the test began.
     */
    private void putAnswer(ObjectiveExamPostRequest.Result result) {
        ObjectiveExamResultPerQuestionRequest request = new ObjectiveExamResultPerQuestionRequest();
        // The question id goes in as the answer id.
        request.setAnswerId(result.getQuestionId());
        request.setIsSkipped(result.getIsSkipped());
        if (result.getChosenAnswer() != null) {
            // The chosen answer is text parsed as an int; non-numeric text throws
            // NumberFormatException.
            request.setAnswer(Integer.parseInt(result.getChosenAnswer()));
        }
        // Whole seconds since the quiz began, rounded down: 95400 ms sends "95".
        request.setTestDuration(String.valueOf((SystemClock.elapsedRealtime() - mStartedAt) / 1000));
        // mActivity is passed as the subscriber for the reply.
        CommunicationManager.getInstance().putObjectiveQuestionByStudent(mStudent.getClassId(), mStudent.getSectionId(),
                mAcademicSubject.getSubjectId(), mChapter.getChapterId(), mStudent.getId(), request, mActivity);
    }

    private void finishQuiz() {
        // Cancelled first so the countdown cannot skip or advance once the quiz is over.
        timerPause();
        ObjectiveExamPostRequest request = getResultRequest();
        // The whole test's duration in seconds, measured the same way as each put.
        request.setTestDuration(String.valueOf((SystemClock.elapsedRealtime() - mStartedAt) / 1000));
        request.setTestTakenDate(CalendarUtil.API_DATE_FORMAT.format(new Date()));
        // Stored in the session so the result screen can read the finished request.
        SessionManager.getInstance().setObjectiveQuestionResult(request);
        TestResultActivity.start(mActivity, mStudent, mAcademicSubject, mChapter);
        // Finishing means going back from the results does not return to the quiz.
        finish();
    }

    /**
     * Returns the session's request or a new one, with the student id set each time; a new request
     * is kept only once a caller stores it, as skipQuestion and finishQuiz do.
     */
    private ObjectiveExamPostRequest getResultRequest() {
        ObjectiveExamPostRequest request = SessionManager.getInstance().getObjectiveExamPostRequest();
        if (request == null) {
            request = new ObjectiveExamPostRequest();
        }
        request.setStudentId(mStudent.getId());
        return request;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it cannot skip or advance on a destroyed activity.
        timerPause();
        super.onDestroy();
    }

    /**
     * A put answer needs no reply on screen; the other academic callbacks are not used here.
     */
    @Override
    public void onPostObjectiveQuestionByStudentCompleted(ObjectiveQuestionByStudentPutResponse response) {

    }

    @Override
    public void onGetSubjectByClassSectionCompleted(SubjectGetResponse response) {

    }

    @Override
    public void onGetChapterBySubjectCompleted(ChapterGetResponse response) {

    }

    @Override
    public void onGetObjectiveQuestionCompleted(ObjectiveQuestionGetResponse response) {

    }

    @Override
    public void onGetObjectiveExamResultCompleted(ObjectiveExamResultGetResponse response) {

    }

    @Override
    public void onGetObjectiveQuestionByStudentCompleted(ObjectiveQuestionByStudentGetResponse response) {

    }

    @Override
    public void onPostObjectiveExamResultCompleted(ObjectiveExamResultPostResponse response) {

    }
}
