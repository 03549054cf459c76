/*
 * Shows one chapter's objective test and starts it for the current student. onCreate reads the
 * class, section, subject and chapter from the intent, fills the headers and status, and asks for
 * the student's kept result when online. Start asks for the student's questions, and the reply
 * either opens QuizActivity or shows a dialog. Both requests pass this activity as the subscriber.
 * Only two of its callbacks do anything: one sets the test status text and the other handles the
 * question load.
 */
package com.selnetia.school_parent.academic;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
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
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.model.AcademicSubject;
import com.selnetia.school_parent.model.Chapter;
import com.selnetia.school_parent.model.ObjectiveQuestion;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the chapter, its subject and status, the current student's result of its test and the
 * warning. Start loads the student's questions for the chapter and opens QuizActivity with them.
 */
public class StartObjectiveTestActivity extends AppActivity implements AcademicEventSubscriber {

    public static final String LOG_TAG = "StartObjectiveTestActivity";
    /**
     * Passed as the context and as the subscriber of both server requests.
     */
    private StartObjectiveTestActivity mActivity;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvHeaderChapter)
    TextView tvHeaderChapter;
    @BindView(R.id.tvHeaderSubject)
    TextView tvHeaderSubject;
    @BindView(R.id.tvObjectiveTestStatus)
    TextView tvObjectiveTestStatus;
    @BindView(R.id.layoutWarning)
    LinearLayout layoutWarning;
    @BindView(R.id.btnStartExam)
    Button btnStartExam;

    /**
     * Class and section ids from the intent, sent as the first two arguments of both requests.
     */
    private String mClassId;
    private String mSectionId;
    /**
     * The chapter must be present, since its name and status are read straight away in onCreate.
     */
    private AcademicSubject mAcademicSubject;
    private Chapter mChapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_objective_test);
        ButterKnife.bind(this);
        setToolbar();
        // Extras as ChapterListActivity puts them.
        mClassId = getIntent().getStringExtra("ClassId");
        mSectionId = getIntent().getStringExtra("SectionId");
        mAcademicSubject = getIntent().getParcelableExtra(Constant.KEY_SUBJECT);
        mChapter = getIntent().getParcelableExtra(Constant.KEY_CHAPTER);

        // The subject header comes from the title extra, not from the subject object.
        tvHeaderSubject.setText(getIntent().getStringExtra(Constant.KEY_TITLE));
        tvHeaderChapter.setText(mChapter.getChapterName());
        // The chapter's status key is mapped to both a label and an icon through
        // Constant.StatusTypes.
        String status = Constant.StatusTypes.getChapterStatusByKey(mChapter.getStatus());
        tvStatus.setText(status);
        ivStatus.setImageDrawable(Constant.StatusTypes.getChapterStatusIconByKey(mChapter.getStatus(), mActivity));
        // The warning is shown whatever the status or result.
        layoutWarning.setVisibility(View.VISIBLE);
        // The test's status for this student is the message of the student's kept result.
        if (AppUtil.isNetworkAvailable(mActivity)) {
            // Offline, nothing is requested and the status text keeps what the layout gives it.
            CommunicationManager.getInstance().getObjectiveExamResult(mClassId, mSectionId, mAcademicSubject.getSubjectId(),
                    mChapter.getChapterId(), SessionManager.getInstance().getCurrentStudentProfile().getId(), mActivity);
        }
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

    @OnClick(R.id.btnStartExam)
    public void btnStartExamClicked() {
        // Without a network connection nothing is requested.
        if (AppUtil.isNetworkAvailable(mActivity)) {
            // The progress shown here is hidden first thing in the callback, whatever the reply.
            showProgress();
            CommunicationManager.getInstance().getObjectiveQuestionByStudent(mClassId, mSectionId, mAcademicSubject.getSubjectId(),
                    mChapter.getChapterId(), SessionManager.getInstance().getCurrentStudentProfile().getId(), mActivity);
        }
    }

    @Override
    public void onGetObjectiveQuestionByStudentCompleted(ObjectiveQuestionByStudentGetResponse response) {
        hideProgress();
        if (response != null) {
            if (response.isSuccess()) {
                // Missing data counts as no questions, so a null data and an empty list both give
                // the empty-list dialog.
                List<ObjectiveQuestion> questions = response.getData() == null ? null : response.getData().getQuestions();
                if (AppUtil.isListEmpty(questions)) {
                    AppUtil.showDialogMessage(mActivity, mChapter.getChapterName(), getString(R.string.err_list_is_empty));
                } else {
                    // A missing timeout becomes 0, which QuizActivity treats as no time limit.
                    Integer timeout = response.getData().getQuestionTimeout();
                    // Copied into an ArrayList because QuizActivity.start needs one for its
                    // parcelable list extra.
                    QuizActivity.start(mActivity, new ArrayList<>(questions), timeout == null ? 0 : timeout, mAcademicSubject, mChapter);
                }
            } else {
                // An unsuccessful reply shows the server's message, titled with the chapter name.
                AppUtil.showDialogMessage(mActivity, mChapter.getChapterName(), response.getMessage());
            }
        } else {
            // No reply at all gives the generic error with an empty title.
            AppUtil.showDialogMessage(mActivity, "", getString(R.string.err_something_went_wrong));
        }
    }

    /**
     * Only the result and the question load are handled on this screen.
     */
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
        // The server's message becomes the test status; a null reply shows the generic error
        // instead.
        tvObjectiveTestStatus.setText(response != null ? response.getMessage() : getString(R.string.err_something_went_wrong));
    }

    @Override
    public void onPostObjectiveExamResultCompleted(ObjectiveExamResultPostResponse response) {

    }

    @Override
    public void onPostObjectiveQuestionByStudentCompleted(ObjectiveQuestionByStudentPutResponse response) {

    }
}
