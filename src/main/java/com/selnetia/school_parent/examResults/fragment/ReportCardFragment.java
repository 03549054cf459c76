/*
 * Shows one student's report card for the exam stored in the fragment arguments. When its page is
 * selected, it reads the current student from SessionManager and asks CommunicationManager for the
 * report card, passing itself as the subscriber. onGetExamReportCardCompleted then either fills
 * the header fields and a subject list through setReportCard, or shows a dialog with the server
 * message. A progress indicator is shown when the request is sent and hidden when the callback
 * arrives, whatever the outcome. The other ExamEventSubscriber callbacks do nothing here.
 */
package com.selnetia.school_parent.examResults.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.response.ExamGetResponse;
import com.selnetia.school_parent.api.response.ExamPerformanceAnalysisGetResponse;
import com.selnetia.school_parent.api.response.ExamReportCardGetResponse;
import com.selnetia.school_parent.api.response.ExamResultAnalyticsGetResponse;
import com.selnetia.school_parent.api.subscriber.ExamEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppFragment;
import com.selnetia.school_parent.examResults.adapter.AdapterSubjectReport;
import com.selnetia.school_parent.model.Exam;
import com.selnetia.school_parent.model.ExamReport;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.PageSelectedListener;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.List;

/**
 * Fragment to show the detailed report of given exam for student
 */
public class ReportCardFragment extends AppFragment implements PageSelectedListener, ExamEventSubscriber {

    public static final String LOG_TAG = "ReportCardFragment";

    /**
     * Sent with every request to ask for the report-card form of the exam result.
     */
    private static final String REPORT_TYPE = "report_card";

    /**
     * Set only in onPageSelected, from the session profile; loadExamReportCard reads its ids, so
     * that method needs this field set first.
     */
    private Student mStudent;
    private AdapterSubjectReport mAdapterSubjectReport;

    @BindView(R.id.rvSubjectReport)
    RecyclerView rvSubjectReport;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvRollNumber)
    TextView tvRollNumber;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvTotalMarks)
    TextView tvTotalMarks;
    @BindView(R.id.tvOverallGrade)
    TextView tvOverallGrade;

    public ReportCardFragment() {

    }


    /**
     * The exam is stored under "KEY_EXAM", which is the same key loadExamReportCard reads back, so
     * the two strings must stay equal.
     */
    public static ReportCardFragment newInstance(Exam exam) {

        Bundle args = new Bundle();
        // to pass exam object to get corresponding report card
        args.putParcelable("KEY_EXAM", exam);
        ReportCardFragment fragment = new ReportCardFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_card, container, false);
        // Fills the @BindView fields from the inflated view; setReportCard writes to them, so the
        // callback can only be handled once this has run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Method to get the report card data corresponding to  given exam
     */
    public void loadExamReportCard() {
        // If the arguments or the exam are absent, nothing happens, not even the progress
        // indicator, so no hideProgress is needed.
        if (getArguments() != null && getArguments().getParcelable("KEY_EXAM") != null) {
            Exam exam = getArguments().getParcelable("KEY_EXAM");
            // Paired with hideProgress at the start of onGetExamReportCardCompleted.
            showProgress();

            if (exam != null) {
                String studentId = mStudent.getId();
                String classId = mStudent.getClassId();
                String sectionId = mStudent.getSectionId();
                String examId = exam.getExamId();

                // Passing this fragment as the ExamEventSubscriber makes it the receiver of the
                // result in onGetExamReportCardCompleted.
                CommunicationManager.getInstance().getExamResultByReportCard(studentId, classId, sectionId, examId, REPORT_TYPE, this);
            }
        }
    }


    /**
     * Does nothing when data is null or mActivity is null. The name, roll number and rank are set
     * only if the response has a student. The subject list, total marks and grade are set only if
     * the subject list is also non-empty; otherwise those views keep whatever they showed before.
     */
    private void setReportCard(ExamReportCardGetResponse.Data data) {
        if (data != null && mActivity != null) {
            List<ExamReport> examReportList = data.getSubject();

            Student student = data.getStudent();
            if (student != null) {
                //setting student
                tvName.setText(String.format("%s %s", student.getFirstName(), AppUtil.isStringEmpty(student.getLastName())));
                // setting student roll number
                tvRollNumber.setText(student.getRollNumber());

                // setting student overall rank
                tvRank.setText(String.valueOf(data.getRank()));

                // Total marks are built as the scored double concatenated as is, then " / ", then
                // the total passed through AppUtil.getRoundOffValue; for example, a scored value
                // of 412.0 prints as "412.0" on the left side.
                if (AppUtil.isListNotEmpty(examReportList)) {

                    // A new layout manager and a new adapter are attached each time a successful
                    // response arrives, replacing the previous subject list.
                    rvSubjectReport.setLayoutManager(new LinearLayoutManager(mActivity));
                    mAdapterSubjectReport = new AdapterSubjectReport(mActivity, examReportList);
                    rvSubjectReport.setAdapter(mAdapterSubjectReport);

                    double totalMarkStudentScored = data.getTotalMarkStudentScored();
                    double totalMarkPerStudent = data.getTotalMarkPerStudent();

                    // setting total marks scored/total marks
                    tvTotalMarks.setText(totalMarkStudentScored + " / " + AppUtil.getRoundOffValue(totalMarkPerStudent));

                    //setting overall grade on the basis of rank of student
                    tvOverallGrade.setText(String.valueOf(data.getRank()));

                }
            }
        }
    }

    @Override
    public void onPageSelected() {

        // The student is read again on every page selection, so the request always uses the
        // profile currently in the session; with no profile, no request is made.
        if (SessionManager.getInstance().getCurrentStudentProfile() != null) {
            mStudent = SessionManager.getInstance().getCurrentStudentProfile();
            loadExamReportCard();
        }
    }

    @Override
    public void onPageUnSelected() {

    }


    @Override
    public void onGetAcademicExamCompleted(ExamGetResponse response) {

    }

    /**
     * Callback
     * Called when the report card request completes
     *
     * @param response
     */
    @Override
    public void onGetExamReportCardCompleted(ExamReportCardGetResponse response) {
        // Hidden before any check, so the indicator goes away for success, failure and null
        // responses alike.
        hideProgress();
        // response message validation
        if (response != null) {
            if (response.isSuccess()) {
                setReportCard(response.getData());
            } else {
                // When isSuccess is false, the server's own message is shown.
                AppUtil.showDialogMessage(mActivity, "Exam Result", response.getMessage());
            }
        } else {
            // A null response gets the generic error string instead.
            AppUtil.showDialogMessage(mActivity, "", getString(R.string.err_something_went_wrong));
        }
    }

    @Override
    public void onGetExamResultAnalyticsCompleted(ExamResultAnalyticsGetResponse response) {

    }

    @Override
    public void onGetExamPerformanceAnalysisCompleted(ExamPerformanceAnalysisGetResponse response) {

    }
}
