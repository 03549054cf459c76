/*
 * Draws a line chart of one student's marks, with a line per exam and subjects along the x axis,
 * for the exam given in the fragment's arguments. When its page is selected, it takes the current
 * student from the session, shows progress and asks CommunicationManager for the analysis. The
 * result comes back through onGetExamPerformanceAnalysisCompleted, which builds the data sets and
 * labels, configures the chart and, in landscape only, enables zoom. loadExamPerformanceAnalysis
 * needs mStudent, which only onPageSelected sets, so it must not run before a page selection that
 * found a student. A shared flag and handler turn two chart taps within 200 ms into a zoom reset.
 */
package com.selnetia.school_parent.examResults.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.response.ExamGetResponse;
import com.selnetia.school_parent.api.response.ExamPerformanceAnalysisGetResponse;
import com.selnetia.school_parent.api.response.ExamReportCardGetResponse;
import com.selnetia.school_parent.api.response.ExamResultAnalyticsGetResponse;
import com.selnetia.school_parent.api.subscriber.ExamEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppFragment;
import com.selnetia.school_parent.model.Exam;
import com.selnetia.school_parent.model.ExamReport;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.PageSelectedListener;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PerformanceAnalysisFragment extends AppFragment implements PageSelectedListener,
        ExamEventSubscriber {

    public static final String LOG_TAG = PerformanceAnalysisFragment.class.getSimpleName();
    /**
     * Sent as the report type on every performance request.
     */
    private static final String REPORT_TYPE = "analysis";
    /**
     * The no-argument Handler uses the Looper of the thread that creates the fragment; here it
     * only clears doubleClick after a delay.
     */
    final Handler handler = new Handler();
    /**
     * True during the 200 ms after a first tap on the chart; a tap in that window resets the zoom.
     */
    private boolean doubleClick = false;

    @BindView(R.id.lineChart)
    LineChart mChart;

    @BindView(R.id.layoutLineChart)
    LinearLayout layoutLineChart;

    private Student mStudent;

    /**
     * Stores the exam under "KEY_EXAM", the key loadExamPerformanceAnalysis reads back.
     */
    public static PerformanceAnalysisFragment newInstance(Exam exam) {
        Bundle args = new Bundle();
        args.putParcelable("KEY_EXAM", exam);
        PerformanceAnalysisFragment fragment = new PerformanceAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_performance_analysis, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Without arguments or without an exam it does nothing and shows no progress. Otherwise it
     * reads the ids from mStudent, which throws NullPointerException if onPageSelected has not yet
     * set it.
     */
    public void loadExamPerformanceAnalysis() {
        if (getArguments() != null) {
            if (getArguments().getParcelable("KEY_EXAM") != null) {
                Exam exam = getArguments().getParcelable("KEY_EXAM");
                showProgress();
                if(exam != null) {
                    String studentId = mStudent.getId();
                    String classId  = mStudent.getClassId();
                    String sectionId = mStudent.getSectionId();
                    String examId = exam.getExamId();
                    CommunicationManager.getInstance().getExamResultByPerformance(studentId, classId, sectionId, examId, REPORT_TYPE, this);
                }

            }
        }
    }

    /**
     * Each call puts in a new click listener that replaces the one before. A tap at 0 ms sets the
     * flag and queues its reset for 200 ms, so a second tap at 150 ms calls fitScreen, while a
     * second tap at 250 ms counts as a new first tap.
     */
    private void chartTouchListener() {
        mChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Runnable mRunnable = () -> doubleClick = false;
                if (doubleClick) {
                    mChart.fitScreen();
                    doubleClick = false;
                } else {
                    doubleClick = true;
                    handler.postDelayed(mRunnable, 200);
                }
            }
        });
    }

    /**
     * In portrait nothing changes, so the zoom-off settings from setChart stay. In landscape,
     * pinch zoom and scaling are turned on and the chart is stretched to fill its parent.
     */
    public void setToolbarVisibility() {
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mChart.setPinchZoom(true);
            mChart.setScaleEnabled(true);
            mChart.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mChart.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mChart.invalidate();
        }
    }

    /**
     * IndexAxisValueFormatter shows label i at x value i, and a granularity of 1 keeps in-between
     * labels off the axis. The left axis starts at 0, the right axis is hidden, and the click
     * listener is put in place again on each redraw.
     */
    private void setChart(ArrayList<String> labels, List<ILineDataSet> dataSets) {
        LineData data = new LineData(dataSets);
        mChart.setData(data);
        mChart.setDescription(null); // Hide the description
        mChart.setPinchZoom(false);
        mChart.setScaleEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.animateXY(1000, 1000);
        mChart.setExtraRightOffset(25);

        Legend legend = mChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setWordWrapEnabled(true);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setAxisMinimum(0f);

        mChart.invalidate(); // refresh
        chartTouchListener();
    }

    /**
     * With no current student profile nothing loads. Otherwise the analysis is fetched again each
     * time this page is selected.
     */
    @Override
    public void onPageSelected() {
        if (SessionManager.getInstance().getCurrentStudentProfile() != null) {
            mStudent = SessionManager.getInstance().getCurrentStudentProfile();
            loadExamPerformanceAnalysis();
        }
    }

    @Override
    public void onPageUnSelected() {

    }

    /**
     * Only the performance-analysis callback does anything in this fragment; the other exam
     * callbacks are left empty.
     */
    @Override
    public void onGetExamResultAnalyticsCompleted(ExamResultAnalyticsGetResponse response) {

    }

    @Override
    public void onGetExamPerformanceAnalysisCompleted(ExamPerformanceAnalysisGetResponse response) {
        // Hidden first so the progress shown by loadExamPerformanceAnalysis ends on every path,
        // including errors.
        hideProgress();

        if (response != null) {
            if (response.isSuccess()) {
                ArrayList<String> xAxis = new ArrayList<>();

                List<ExamPerformanceAnalysisGetResponse.ExamData> lExamData = response.getData();

                // An empty or missing data list leaves the chart as it was and shows no message.
                if (AppUtil.isListNotEmpty(lExamData)) {
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    // Builds one line per exam, named after that exam.
                    for (int eIndex = 0; eIndex < lExamData.size(); eIndex++) {
                        ExamPerformanceAnalysisGetResponse.ExamData examData = lExamData.get(eIndex);
                        List<ExamReport> examSubjectInfo = lExamData.get(eIndex).getSubjectInfo();
                        ArrayList<Entry> values = new ArrayList<>();
                        for (int sIndex = 0; sIndex < examSubjectInfo.size(); sIndex++ ) {
                            ExamReport subReport = examSubjectInfo.get(sIndex);

                            // Labels follow the order in which subjects are first seen across all
                            // exams, without repeats. For example, exams with [English, Maths] and
                            // [English, Science] give the short names of English, Maths and
                            // Science in that order, as long as those short names differ.
                            if (!xAxis.contains(AppUtil.shortName(subReport.getSubjectName()))) {
                                xAxis.add(AppUtil.shortName(subReport.getSubjectName()));
                            }
                            // The int mark becomes a float for the chart entry; for example, 42
                            // becomes 42.0. A mark of -1 (no mark) gets no point.
                            float val = Float.valueOf(String.valueOf(subReport.getMark()));
                            if (subReport.getMark() != -1) {
                                // The x value is the subject's index within this exam's own list,
                                // so a skipped mark leaves a gap at that x and the later points
                                // keep their places.
                                values.add(new Entry(sIndex, val));
                            }
                        }
                        LineDataSet d = new LineDataSet(values, examData.getExam().getExamName());
                        // The colour is random on each load, so two lines can come out looking
                        // alike.
                        d.setColor(getRandomColor());
                        d.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        d.setLineWidth(1.0f);
                        d.setCircleRadius(3.0f);
                        // All exams share one circle colour; only the line colour differs between
                        // them.
                        d.setCircleColor(getResources().getColor(R.color.previous_percentage));
                        d.setValueTextSize(8.0f);
                        dataSets.add(d);
                    }
                    setChart(xAxis, dataSets);
                    // Runs after setChart, because setChart turns pinch zoom and scaling off and
                    // this call turns them back on in landscape.
                    setToolbarVisibility();
                }

            } else {
                AppUtil.showDialogMessage(mActivity, "Exam Result",
                        response.getMessage());
            }
        } else {
            AppUtil.showDialogMessage(mActivity, "", getString(R.string.err_something_went_wrong));
        }
    }

    @Override
    public void onGetExamReportCardCompleted(ExamReportCardGetResponse response) {

    }

    @Override
    public void onGetAcademicExamCompleted(ExamGetResponse response) {

    }

    /**
     * Alpha is fixed at 255, so the colour is fully opaque, and each of red, green and blue is
     * drawn from 0 to 255 by a new Random on every call.
     */
    public int getRandomColor() {
        Random rnd = new Random();
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
    }

    /**
     * Returns a new list of five fixed short subject labels in a set order on every call.
     */
    private ArrayList<String> getXAxisValues() {
        ArrayList<String> xAxis = new ArrayList<>();
        xAxis.add("ENG");
        xAxis.add("TAM");
        xAxis.add("MATH");
        xAxis.add("SOC");
        xAxis.add("SCI");
        return xAxis;
    }


}
