/*
 * Loads the exam list for the student in the current session and shows it, and tapping an exam
 * opens ExamResultDetailActivity for it. onCreate binds views and sets up the toolbar, and calls
 * loadExamList only if a student profile exists. loadExamList asks CommunicationManager for the
 * class's exams, passing this activity as the ExamEventSubscriber. The reply arrives in
 * onGetAcademicExamCompleted, which replaces mExamList and builds the adapter on that same list,
 * so the row listener's position indexes exactly what is shown.
 */
package com.selnetia.school_parent.examResults;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.response.ExamGetResponse;
import com.selnetia.school_parent.api.response.ExamPerformanceAnalysisGetResponse;
import com.selnetia.school_parent.api.response.ExamReportCardGetResponse;
import com.selnetia.school_parent.api.response.ExamResultAnalyticsGetResponse;
import com.selnetia.school_parent.api.subscriber.ExamEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.examResults.adapter.AdapterExamList;
import com.selnetia.school_parent.model.Exam;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.recyclerview.RecyclerViewSpaceDecoration;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class ExamListActivity extends AppActivity implements ExamEventSubscriber {
    public static final String LOG_TAG = "ExamListActivity";

    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.rvExamList)
    RecyclerView rvExamList;

    /**
     * This starts empty and is replaced by the response data. The adapter is later built on this
     * very list object.
     */
    private List<Exam> mExamList = new ArrayList<>();
    private AdapterExamList mAdapterExamList;
    /**
     * This activity itself, used both as a Context and as the request's subscriber.
     */
    private ExamListActivity mActivity;
    private Student mStudent;

    /**
     * Launches the screen with no extras, since the student comes from the session.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ExamListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so mActivity is already non-null during the base class's
        // own onCreate.
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        ButterKnife.bind(this);
        setToolbar();

        // Without a current student profile, nothing is requested and the screen stays empty with
        // no message.
        if (SessionManager.getInstance().getCurrentStudentProfile() != null) {
            mStudent = SessionManager.getInstance().getCurrentStudentProfile();
            loadExamList();
        }
    }

    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.school_name));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked(View v) {
        finish();
    }

    private void loadExamList() {
        // When offline, it returns silently: no progress indicator appears and no request is sent.
        if (!AppUtil.isNetworkAvailable(mActivity)) {
            return;
        }
        // The progress shown here is hidden only in onGetAcademicExamCompleted.
        showProgress();
        CommunicationManager.getInstance().getAcademicExam(mStudent.getClassId(), mActivity);
    }

    /**
     * Created with the activity, before onCreate runs. The position it receives indexes mExamList,
     * the list the adapter was built on.
     */
    AdapterExamList.ExamListItemListener mExamListItemListener = new AdapterExamList.ExamListItemListener() {
        @Override
        public void onViewItem(View view, int position) {
            Exam currentExam = mExamList.get(position);
            Intent intent = new Intent(mActivity, ExamResultDetailActivity.class);
            // Both the source tag and the Exam object travel as Intent extras, so Exam must be a
            // type an Intent can carry.
            intent.putExtra("Source", "SOURCE_FROM_EXAM");
            intent.putExtra("KEY_EXAM", currentExam);
            startActivity(intent);
        }
    };

    private void setUpRecyclerExamList() {
        // When AppUtil.isListNotEmpty rejects the list, an error dialog appears and the
        // RecyclerView gets no adapter.
        if (!AppUtil.isListNotEmpty(mExamList)) {
            AppUtil.showDialogMessage(mActivity, "", getString(R.string.err_list_is_empty));
            return;
        }

        // The layout manager, spacing and adapter are set only after data has arrived.
        rvExamList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvExamList.addItemDecoration(new RecyclerViewSpaceDecoration(mActivity));
        mAdapterExamList = new AdapterExamList(mActivity, mExamList, mExamListItemListener);
        rvExamList.setAdapter(mAdapterExamList);

    }

    @Override
    public void onGetAcademicExamCompleted(ExamGetResponse response) {
        hideProgress();
        // There are three outcomes. A null response and an unsuccessful one each show a dialog,
        // and only a successful response replaces the list and builds the rows.
        if (response != null) {
            if (response.isSuccess()) {
                mExamList = response.getData();
                setUpRecyclerExamList();
            } else {
                AppUtil.showDialogMessage(mActivity, "Exam", response.getMessage());
            }
        } else {
            AppUtil.showDialogMessage(mActivity, "", getString(R.string.err_something_went_wrong));
        }
    }

    /**
     * This screen requests only the academic exam list, and the remaining subscriber callbacks are
     * left empty.
     */
    @Override
    public void onGetExamPerformanceAnalysisCompleted(ExamPerformanceAnalysisGetResponse response) {

    }

    @Override
    public void onGetExamReportCardCompleted(ExamReportCardGetResponse response) {

    }

    @Override
    public void onGetExamResultAnalyticsCompleted(ExamResultAnalyticsGetResponse response) {

    }
}
