/*
 * Shows a student's objective test result after submitting the stored answers to the server. start
 * passes the student, subject and chapter as parcelable extras. onCreate reads them, shows
 * progress and, if SessionManager holds an exam post request, posts it through
 * CommunicationManager with this activity as the subscriber. The reply arrives in
 * onPostObjectiveExamResultCompleted, which hides progress and fills the counts, marks and
 * speedometer from tallies held in SessionManager rather than from the response. Back and Finish
 * both return to AcademicsActivity, clearing the activities above it.
 */
package com.selnetia.school_parent.academic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.request.ObjectiveExamPostRequest;
import com.selnetia.school_parent.api.response.ChapterGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveExamResultGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveExamResultPostResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionByStudentGetResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionByStudentPutResponse;
import com.selnetia.school_parent.api.response.ObjectiveQuestionGetResponse;
import com.selnetia.school_parent.api.response.SubjectGetResponse;
import com.selnetia.school_parent.api.subscriber.AcademicEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.model.AcademicSubject;
import com.selnetia.school_parent.model.Chapter;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

public class TestResultActivity extends AppActivity implements AcademicEventSubscriber {

    public static final String LOG_TAG = "TestResultActivity";
    /**
     * Same instance as this; it is set before super.onCreate and passed both as the context and as
     * the result subscriber.
     */
    private TestResultActivity mActivity;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;

    @BindView(R.id.tvCorrectAnswer)
    TextView tvCorrectAnswer;

    @BindView(R.id.tvQuestionSkipped)
    TextView tvQuestionSkipped;

    @BindView(R.id.tvQuestionAnswered)
    TextView tvQuestionAnswered;

    @BindView(R.id.tvTotalMarks)
    TextView tvTotalMarks;

    @BindView(R.id.imageSpeedometer)
    ImageSpeedometer imageSpeedometer;


    /**
     * The three extra keys must match the ones read in onCreate, and the model types must be
     * Parcelable for getParcelableExtra to return them.
     */
    public static void start(Activity activity, Student currentStudent, AcademicSubject subject, Chapter chapter) {
        Intent intent = new Intent(activity, TestResultActivity.class);
        intent.putExtra("CurrentStudent", currentStudent);
        intent.putExtra("Academic", subject);
        intent.putExtra("Chapter", chapter);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        // Binding must follow setContentView so the layout's views exist, and must come before
        // setToolbar, which uses the bound fields.
        ButterKnife.bind(this);
        setToolbar();

        // The post below reads class and section ids from the student, the subject id and the
        // chapter id, so this screen relies on being opened through start.
        Student studentFormIntent = getIntent().getParcelableExtra("CurrentStudent");
        AcademicSubject academicSubjectFormIntent = getIntent().getParcelableExtra("Academic");
        Chapter chapterFromIntent = getIntent().getParcelableExtra("Chapter");

        // Progress is hidden either in the else branch or when the result callback runs.
        showProgress();
        // The request is built elsewhere and kept in SessionManager; without it nothing is sent
        // and only a toast is shown.
        if (SessionManager.getInstance().getObjectiveExamPostRequest() != null) {
            ObjectiveExamPostRequest objectiveExamPostRequest = SessionManager.getInstance().getObjectiveExamPostRequest();
            // mActivity is passed as the AcademicEventSubscriber that receives the reply in
            // onPostObjectiveExamResultCompleted.
            CommunicationManager.getInstance().postObjectiveExamResult(studentFormIntent.getClassId(), studentFormIntent.getSectionId(), academicSubjectFormIntent.getSubjectId(), chapterFromIntent.getChapterId(), objectiveExamPostRequest, mActivity);
        } else {
            hideProgress();
            ToastUtil.showCenterToast(mActivity, "Result request not found");
        }
    }

    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.school_name));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back does not just finish this screen. It launches
        // AcademicsActivity with FLAG_ACTIVITY_CLEAR_TOP, which finishes every activity above it,
        // this one included, when it is already in the task.
        Intent intent = new Intent(mActivity, AcademicsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @OnClick(R.id.btnFinish)
    public void btnFinishClicked() {
        onBackPressed();
    }

    @Override
    public void onPostObjectiveExamResultCompleted(ObjectiveExamResultPostResponse objectiveExamResultPostResponse) {
        hideProgress();
        // A null response leaves the result texts untouched; progress is hidden either way.
        if (objectiveExamResultPostResponse != null) {

            // The figures come from the session tallies, not from the response, which only signals
            // that the post completed. Example: 10 questions with 2 skipped shows 8 / 10 answered
            // and 2 / 10 skipped.
            int totalQuestion = SessionManager.getInstance().getTotalQuestion();
            int totalQuestionAnswered = totalQuestion - SessionManager.getInstance().getQuesionSkipped();

            tvQuestionAnswered.setText(totalQuestionAnswered + " / " + totalQuestion);
            tvQuestionSkipped.setText(SessionManager.getInstance().getQuesionSkipped() + " / " + totalQuestion);
            tvCorrectAnswer.setText(SessionManager.getInstance().getQuesionCorrectlyAnswered() + " / " + totalQuestion);

            // Each question is worth 5 marks
            int totalMarksObtained = SessionManager.getInstance().getQuesionCorrectlyAnswered() * 5;
            // Example: 6 correct out of 10 gives 30 marks obtained out of 50, so total is 0.6 *
            // 100 = 60.0.
            int totalMarksGiven = totalQuestion * 5;
            // Both operands are cast to double so the ratio is not truncated; with int division,
            // 30 / 50 would be 0.
            double total = ((double) totalMarksObtained / (double) totalMarksGiven) * 100;
            Log.i("## Total ##", total + "");
            // The speedometer is driven by the percentage, which lies between 0 and 100 when the
            // tallies are consistent.
            imageSpeedometer.speedTo((float) total);
            tvTotalMarks.setText(totalMarksObtained + " / " + totalMarksGiven);
        }

    }

    /**
     * Required by AcademicEventSubscriber; this screen issues only the result post, so this
     * callback and the remaining ones do nothing.
     */
    @Override
    public void onGetSubjectByClassSectionCompleted(SubjectGetResponse subjectGetResponse) {

    }

    @Override
    public void onGetChapterBySubjectCompleted(ChapterGetResponse chapterGetResponse) {

    }

    @Override
    public void onGetObjectiveQuestionCompleted(ObjectiveQuestionGetResponse objectiveQuestionGetResponse) {

    }

    @Override
    public void onGetObjectiveExamResultCompleted(ObjectiveExamResultGetResponse objectiveExamResultGetResponse) {

    }

    @Override
    public void onGetObjectiveQuestionByStudentCompleted(ObjectiveQuestionByStudentGetResponse objectiveQuestionByStudentGetResponse) {

    }

    @Override
    public void onPostObjectiveQuestionByStudentCompleted(ObjectiveQuestionByStudentPutResponse objectiveQuestionByStudentPutResponse) {

    }
}
