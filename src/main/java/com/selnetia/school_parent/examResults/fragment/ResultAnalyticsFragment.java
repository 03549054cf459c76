/*
 * Draws a grouped bar chart that compares the student's mark with the top mark for each subject of
 * the exam in the arguments, and offers a dialog of per-subject progress bars. Selecting the page
 * loads the student from the session and requests the analytics. onGetExamResultAnalyticsCompleted
 * then rebuilds the entry lists and progressAnalyticsList, calls setChart and setToolbarVisibility
 * in that order, and shows the view-analytics button. The fields yValsTop, xAxis and
 * progressAnalyticsList are shared between the callback, setChart and the button handler, so they
 * must be filled before those run. Two quick clicks on the chart reset its zoom.
 */
package com.selnetia.school_parent.examResults.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.response.ExamGetResponse;
import com.selnetia.school_parent.api.response.ExamPerformanceAnalysisGetResponse;
import com.selnetia.school_parent.api.response.ExamReportCardGetResponse;
import com.selnetia.school_parent.api.response.ExamResultAnalyticsGetResponse;
import com.selnetia.school_parent.api.subscriber.ExamEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppFragment;
import com.selnetia.school_parent.examResults.adapter.AdapterResultProgressAnalytics;
import com.selnetia.school_parent.model.Exam;
import com.selnetia.school_parent.model.ExamReport;
import com.selnetia.school_parent.model.ProgressAnalytics;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.PageSelectedListener;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.content.ContextUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to show the analyticsGraph of given exam for student
 */
public class ResultAnalyticsFragment extends AppFragment implements PageSelectedListener, ExamEventSubscriber {

    public static final String LOG_TAG = "ResultAnalyticsFragment";

    /**
     * Sent with every request to ask for the analytics form of the exam result.
     */
    private static final String REPORT_TYPE = "analytics";

    /**
     * Set only in onPageSelected; loadExamResultAnalytics reads its ids, so it needs this set
     * first.
     */
    private Student mStudent;


    @BindView(R.id.layoutViewAnalytics)
    LinearLayout layoutViewAnalytics;
    @BindView(R.id.btnViewAnalytics)
    Button btnViewAnalytics;
    AdapterResultProgressAnalytics adapterResultProgressAnalytics;


    @BindView(R.id.chart1)
    BarChart mChart;
    /**
     * Holds the short subject labels, in the same order as the bar entries, and is replaced on
     * each successful response.
     */
    ArrayList<String> xAxis = new ArrayList<>();
    /**
     * Entries use x = subject index and y = mark; setChart takes the size of yValsTop as the
     * subject count.
     */
    ArrayList<BarEntry> yValsTop = new ArrayList<>();
    ArrayList<BarEntry> yValsYours = new ArrayList<>();

    /**
     * Read by the view-analytics button; while it is empty, clicking does nothing.
     */
    List<ProgressAnalytics> progressAnalyticsList = new ArrayList<>();


    public ResultAnalyticsFragment() {

    }

    /**
     * Stores the exam under "KEY_EXAM", which loadExamResultAnalytics reads back.
     */
    public static ResultAnalyticsFragment newInstance(Exam exam) {

        Bundle args = new Bundle();
        // to pass exam object to get corresponding analytics
        args.putParcelable("KEY_EXAM", exam);
        ResultAnalyticsFragment fragment = new ResultAnalyticsFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_analytics, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Method to get the result analytics data corresponding to  given exam
     */
    public void loadExamResultAnalytics() {
        // Without arguments or an exam, no progress indicator and no request.
        if (getArguments() != null && getArguments().getParcelable("KEY_EXAM") != null) {
            Exam exam = getArguments().getParcelable("KEY_EXAM");
            showProgress();

            if (exam != null) {
                String studentId = mStudent.getId();
                String classId = mStudent.getClassId();
                String sectionId = mStudent.getSectionId();
                String examId = exam.getExamId();

                CommunicationManager.getInstance().getExamResultByAnalytics(studentId, classId, sectionId, examId, REPORT_TYPE, this);
            }
        }
    }

    /**
     * Acts only in landscape. There it hides layoutViewAnalytics, turns on pinch and scale zoom,
     * and sizes the chart to match its parent. It is called after setChart, so in landscape its
     * zoom settings override the ones setChart turns off; in portrait, setChart's settings stay.
     */
    public void setToolbarVisibility(){

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            layoutViewAnalytics.setVisibility(View.GONE);
            // enable scaling and dragging
            mChart.setPinchZoom(true);
            mChart.setScaleEnabled(true);

            mChart.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
            mChart.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
            mChart.invalidate();


            // Sets the chart click listener again; setOnClickListener replaces the one setChart
            // attached.
            chartTouchListener();
        }
    }

    /**
     * True during the 200 ms after a first click on the chart; a second click in that window
     * resets the zoom.
     */
    private boolean doubleClick = false;
    /**
     * A no-argument Handler uses the looper of the thread that constructs the fragment, and the
     * reset runnables run there.
     */
    final Handler handler = new Handler();

    /**
     * The first click sets doubleClick and posts a runnable that clears it after 200 ms. For
     * example, clicks at 0 and 150 ms call fitScreen; clicks at 0 and 250 ms do not, because the
     * flag was cleared at 200 ms, so the second click starts a new window.
     */
    private void chartTouchListener(){
        mChart.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        doubleClick = false;
                    }
                };

                if (doubleClick) {
                    mChart.fitScreen();
                    doubleClick = false;

                    // second click within the delay resets the zoom
                } else {
                    doubleClick = true;
                    handler.postDelayed(r, 200);
                }
            }

        });
    }

    /**
     * Lays the two data sets out as one group per subject. Group width is (barWidth + barSpace) ×
     * 2 sets + groupSpace = (0.31 + 0.04) × 2 + 0.3 = 1.0, so each group takes exactly one x unit.
     * With 5 subjects, the axis runs from 0 to 5, and each label is centred in its group.
     */
    public void setChart(ArrayList<String> xAxis, BarDataSet set1, BarDataSet set2) {

        // The order of the sets fixes the order inside each group: top mark first, then the
        // child's mark.
        BarData data = new BarData(set1, set2);
        data.setValueTextSize(10); //text

        mChart.setDescription(null);
        mChart.setData(data);

        XAxis xAxisLabels = mChart.getXAxis();
        xAxisLabels.setValueFormatter(new IndexAxisValueFormatter(xAxis));
        xAxisLabels.setPosition(XAxis.XAxisPosition.TOP);
        xAxisLabels.setGranularity(1f);
        xAxisLabels.setCenterAxisLabels(true);
        xAxisLabels.setGranularityEnabled(true);

        // The number of subjects, one top-mark entry each.
        int subjectCount = yValsTop.size();

        // The bar width must be set before getGroupWidth below, because the group width is
        // computed from it.
        data.setBarWidth(0.31f); // set custom bar width

        mChart.getXAxis().setAxisMinimum(0f);
        mChart.getXAxis().setAxisMaximum(0f + mChart.getBarData().getGroupWidth(0.3f, 0.04f) * subjectCount);
        // The groupSpace 0.3 and barSpace 0.04 here must match the getGroupWidth call, or the bars
        // would not fill the axis range. Group i then starts at x = i.
        mChart.groupBars(0f, 0.3f, 0.04f);

        // disable scaling and zooming
        mChart.setPinchZoom(false);
        mChart.setScaleEnabled(false);
        // Built-in double-tap zoom is off; the click listener attached below resets the zoom on
        // two quick clicks instead.
        mChart.setDoubleTapToZoomEnabled(false);

        // Both axes animate over 1000 ms.
        mChart.animateXY(1000, 1000); //animation
        mChart.invalidate();

        chartTouchListener();

    }

    @Override
    public void onPageSelected() {

        // Reads the profile again on each selection, so the request uses the current student;
        // without a profile, nothing loads.
        if (SessionManager.getInstance().getCurrentStudentProfile() != null) {
            mStudent = SessionManager.getInstance().getCurrentStudentProfile();
            loadExamResultAnalytics();
        }
    }

    @Override
    public void onPageUnSelected() {

    }

    @OnClick(R.id.btnViewAnalytics)
    public void onBtnViewAnalyticsClicked(View v) {
        // The dialog is built only when analytics from a successful response are available.
        if (AppUtil.isListNotEmpty(progressAnalyticsList)) {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);

            LayoutInflater layoutInflater = getLayoutInflater();
            View popupView = layoutInflater.inflate(R.layout.layout_result_progress_analytics, null);
            dialogBuilder.setView(popupView);

            RecyclerView rvResultAnalytics = popupView.findViewById(R.id.rvResultAnalytics);
            TextView tvCancel = popupView.findViewById(R.id.tvCancel);
            ViewGroup layoutInsertPoint = popupView.findViewById(R.id.layoutInsertPoint);

            for (ProgressAnalytics progressAnalytics : progressAnalyticsList) {

                if (progressAnalytics != null) {
                    // Each row is inflated through the application context's inflater with no
                    // parent, and is then given explicit layout params when added.
                    LayoutInflater inflater = (LayoutInflater) ContextUtil.getApplicationContext().getSystemService
                            (Context.LAYOUT_INFLATER_SERVICE);
                    View addView = inflater.inflate(R.layout.item_result_progress_analytics, null);

                    TextView tvSubject = addView.findViewById(R.id.tvSubject);
                    ProgressBar progressBarSubject = addView.findViewById(R.id.progressBarSubject);

                    tvSubject.setText(progressAnalytics.getSubject());
                    // The bar value is the mark already truncated to int when the list was built.
                    setAnalyticsBar(progressBarSubject, progressAnalytics.getMark());

                    // Index 0 puts each new row at the top, so rows show in reverse of list order:
                    // subjects A, B, C appear as C, B, A.
                    layoutInsertPoint.addView(addView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                }
            }

            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

            // The listener is attached after show(); cancelling only closes this dialog.
            tvCancel.setOnClickListener(v1 -> {
                alertDialog.cancel();
            });
        }
    }

    /**
     * Callback
     * Called when the result analytics request completes
     *
     * @param response
     */
    @Override
    public void onGetExamResultAnalyticsCompleted(ExamResultAnalyticsGetResponse response) {
        // Hidden first, for success, failure and null responses alike.
        hideProgress();
        // response message validation
        if (response != null) {
            if (response.isSuccess()) {

                ArrayList<BarEntry> valsTop = new ArrayList<>();
                ArrayList<BarEntry> valsYours = new ArrayList<>();
                // The shared fields get fresh lists, so entries from an earlier response do not
                // remain; setChart reads yValsTop afterwards.
                yValsTop = new ArrayList<>();
                yValsYours = new ArrayList<>();
                xAxis = new ArrayList<>();
                // Starting values so that setChart still gets two sets when the subject list is
                // empty.
                BarDataSet set1 = new BarDataSet(yValsTop, "Top Mark");
                BarDataSet set2 = new BarDataSet(yValsYours, "Your Child");
                // On success, getData() is used without a null check, so a successful response is
                // expected to carry data and a subject list.
                List<ExamReport> subject = response.getData().getSubject();
                progressAnalyticsList = new ArrayList<>();

                for (int i = 0; i < subject.size(); i++) {

                    ExamReport examReport = subject.get(i);
                    if (!xAxis.contains(examReport.getSubjectName())) {
                        xAxis.add(AppUtil.shortName(examReport.getSubjectName()));
                    }

                    // The mark goes through its string form into a float; for example, 87.5
                    // becomes "87.5" and then 87.5f.
                    float topMark = Float.valueOf(String.valueOf(examReport.getTopMark()));
                    valsTop.add(new BarEntry(topMark, i));

                    float markYours = Float.valueOf(String.valueOf(examReport.getMark()));
                    valsYours.add(new BarEntry(markYours, i));

                    // These chart entries use x = subject index and y = mark; groupBars later
                    // moves them to their group positions.
                    yValsTop.add(new BarEntry(i, topMark));
                    yValsYours.add(new BarEntry(i, markYours));

                    // Both sets are rebuilt and coloured on every pass; only the pair from the
                    // last pass reaches setChart.
                    set1 = new BarDataSet(yValsTop, "Top Mark");
                    set1.setColor(getResources().getColor(R.color.exam1));

                    set2 = new BarDataSet(yValsYours, "Your Child");
                    set2.setColor(getResources().getColor(R.color.current_exam_percentage));

                    // The mark is cast to int, so 87.9 is stored as 87 for the progress bar.
                    progressAnalyticsList.add(new ProgressAnalytics(examReport.getSubjectName(), (int) examReport.getMark()));
                }

                // The order matters: setChart turns zoom off, then setToolbarVisibility can turn
                // it back on in landscape.
                setChart(xAxis, set1, set2);
                setToolbarVisibility();
                btnViewAnalytics.setVisibility(View.VISIBLE);

            } else {
                // On failure the button is hidden, so stale analytics cannot be opened from it.
                btnViewAnalytics.setVisibility(View.GONE);
                AppUtil.showDialogMessage(mActivity, "Exam Result", response.getMessage());
            }
        } else {
            AppUtil.showDialogMessage(mActivity, "", getString(R.string.err_something_went_wrong));
        }
    }

    /**
     * Sets the progress, then tints the bar: 35 or below is red, 36 to 75 is yellow, above 75 is
     * green. For example, 35 is red, 36 is yellow and 76 is green.
     */
    private void setAnalyticsBar(ProgressBar progressBarSubject, int value) {

        progressBarSubject.setProgress(value);

        if (value <= 35) {
            progressBarSubject.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        } else if ((value > 35) && (value <= 75)) {
            progressBarSubject.getProgressDrawable().setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN);

        } else if (value > 75) {
            progressBarSubject.getProgressDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
        }

    }


    @Override
    public void onGetAcademicExamCompleted(ExamGetResponse response) {

    }

    @Override
    public void onGetExamReportCardCompleted(ExamReportCardGetResponse response) {

    }

    @Override
    public void onGetExamPerformanceAnalysisCompleted(ExamPerformanceAnalysisGetResponse response) {

    }
}
