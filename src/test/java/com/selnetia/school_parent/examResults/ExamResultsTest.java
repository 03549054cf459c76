/*
 * Opens the exam list with its default intent, taps a row and builds the detail from the recorded
 * intent. It then checks the report card, the two chart tabs, the progress dialog and rotation.
 * One ActivityController field holds the running test's detail: openExam sets it, and recreate
 * replays a configuration change on it by saving state, destroying, switching qualifiers and
 * rebuilding from the same intent with that state. selectTab and openProgressDialog reach charts
 * and the dialog the way a tap does, and marks reads a data set's y values in entry order for
 * comparison with the seeded marks. The last test binds the progress adapter on its own in a bare
 * activity.
 */
package com.selnetia.school_parent.examResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.selnetia.school_parent.Idle;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.TestSession;
import com.selnetia.school_parent.api.response.ExamPerformanceAnalysisGetResponse;
import com.selnetia.school_parent.api.response.ExamResultAnalyticsGetResponse;
import com.selnetia.school_parent.examResults.adapter.AdapterResultProgressAnalytics;
import com.selnetia.school_parent.examResults.fragment.PerformanceAnalysisFragment;
import com.selnetia.school_parent.examResults.fragment.ResultAnalyticsFragment;
import com.selnetia.school_parent.model.Exam;
import com.selnetia.school_parent.model.ProgressAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Exam results, started as the drawer's "Exam results" starts them: the exam list, then an exam's
 * report card, result analytics and performance analysis tabs, and the rotation of the detail.
 * Marks come from stubs/server/seed-exams.json: Arjun (cls-5) against two classmates.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamResultsTest {

    /**
     * Axis labels expected under bars 0 to 4, in subject order: English, Tamil, Mathematics,
     * Science, Social Science.
     */
    private static final List<String> LABELS = Arrays.asList("Eng", "Tam", "Mat", "Sci", "SS");

    /**
     * Holds the current test's detail; openExam sets it and recreate replaces it, so recreate
     * needs openExam to have run first.
     */
    private ActivityController<ExamResultDetailActivity> controller;

    /**
     * Signs the parent in and opens the exam list with the drawer's intent, once its rows are bound. A
     * phone-sized screen gives the report card's subject list room (set here, not by @Config, whose
     * change at set-up would lay out what an earlier test left behind before the application exists).
     */
    private static ExamListActivity examList() {
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        TestSession.signIn();
        ExamListActivity list = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        // Reads the activity's rvExamList field directly and waits until at least one row is laid
        // out.
        Idle.until(() -> list.rvExamList.getChildCount() > 0);
        return list;
    }

    /** Taps the exam at the position and opens the detail it starts, with the orientation its manifest entry gives. */
    private ExamResultDetailActivity openExam(int position) throws PackageManager.NameNotFoundException {
        ExamListActivity list = examList();
        list.rvExamList.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        controller = Robolectric.buildActivity(ExamResultDetailActivity.class, detail);
        // The system applies android:screenOrientation; Robolectric leaves it unspecified.
        controller.get().setRequestedOrientation(list.getPackageManager().getActivityInfo(detail.getComponent(), 0).screenOrientation);
        return controller.setup().get();
    }

    /** Does what the system does on a requested rotation: saves, destroys and creates the detail again in the new orientation. */
    private ExamResultDetailActivity recreate(int orientation, String qualifiers) {
        Bundle state = new Bundle();
        // Order matters: state is saved after stop and before destroy, as in a configuration
        // change.
        controller.pause().stop().saveInstanceState(state).destroy();
        // The qualifiers change after the old instance is gone, so only the new one is laid out
        // with them; "+land" and "+port" change only the orientation of the current qualifiers.
        RuntimeEnvironment.setQualifiers(qualifiers);
        // The old controller's intent is reused, so the new detail shows the same exam.
        controller = Robolectric.buildActivity(ExamResultDetailActivity.class, controller.getIntent());
        controller.get().setRequestedOrientation(orientation);
        // setup(state) hands the saved bundle to the new instance's create and restore steps.
        return controller.setup(state).get();
    }

    /** Taps a tab, as a user does, and returns the chart of that page once it holds data. */
    private static <C extends Chart<?>> C selectTab(ExamResultDetailActivity detail, int tab, int chartId) {
        detail.tabLayoutExamResult.getTabAt(tab).select();
        C chart = detail.findViewById(chartId);
        // The chart is looked up after the tab is selected, then awaited until its data is
        // assigned.
        Idle.until(() -> chart.getData() != null);
        return chart;
    }

    /** Clicks and lets ButterKnife's debouncing listener take clicks again (it re-enables on the main looper). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Collects the y value of each entry of the given data set, in order; for example, set 1 of
     * the result chart gives 76, 75, 95, 35, 36.
     */
    private static List<Float> marks(ChartData<?> data, int set) {
        List<Float> marks = new ArrayList<>();
        for (Object entry : ((DataSet<?>) data.getDataSets().get(set)).getEntries()) {
            marks.add(((Entry) entry).getY());
        }
        return marks;
    }

    private static ViewGroup openProgressDialog(ExamResultDetailActivity detail) {
        // The analytics button lives on tab 1, whose chart must hold data first.
        selectTab(detail, 1, R.id.chart1);
        click(detail.findViewById(R.id.btnViewAnalytics));
        // layoutInsertPoint is the container, in the dialog shown last, that receives the progress
        // rows.
        return ShadowDialog.getLatestDialog().findViewById(R.id.layoutInsertPoint);
    }

    @Test
    public void theExamListShowsTheClassExamsAndATapOpensThatExam() throws Exception {
        ExamListActivity list = examList();
        RecyclerView rows = list.rvExamList;
        // Three exams for the class; row 1 is the Quarterly Examination, id ex-5-q.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Unit Test I", text(rows.getChildAt(0), R.id.tvExamName));
        assertEquals("Sep 16, 2024 - Sep 24, 2024", text(rows.getChildAt(1), R.id.tvExamDate));

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ExamResultDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The exam travels as a Parcelable under KEY_EXAM.
        assertEquals("ex-5-q", detail.<Exam>getParcelableExtra("KEY_EXAM").getExamId());
        ExamResultDetailActivity opened = Robolectric.buildActivity(ExamResultDetailActivity.class, detail).setup().get();
        assertEquals("Quarterly Examination", opened.tvHeaderExamDetails.getText().toString());
    }

    @Test
    public void theReportCardShowsNameRollNumberRankEachSubjectAndTheTotal() throws Exception {
        ExamResultDetailActivity detail = openExam(1);
        View card = detail.getWindow().getDecorView();
        // Waits for the rank, which the checks below need.
        Idle.until(() -> text(card, R.id.tvRank).length() > 0);
        assertEquals("Arjun Kumar", text(card, R.id.tvName));
        assertEquals("12", text(card, R.id.tvRollNumber));
        // 317 marks: one classmate has 375, the other 312.
        assertEquals("2", text(card, R.id.tvRank));
        // 76 + 75 + 95 + 35 + 36 = 317, out of five subjects of 100 marks each.
        assertEquals("317.0 / 500", text(card, R.id.tvTotalMarks));

        RecyclerView subjects = detail.findViewById(R.id.rvSubjectReport);
        // Waits for all five subject rows; index 2 is Mathematics.
        Idle.until(() -> subjects.getChildCount() == 5);
        View mathematics = subjects.getChildAt(2);
        // Each row spans the list, so its columns sit under the header's.
        assertEquals(subjects.getWidth(), mathematics.getWidth());
        assertEquals("Mathematics", text(mathematics, R.id.tvSubject));
        assertEquals("95.0 / 100", text(mathematics, R.id.tvMarks));
        assertEquals("A1", text(mathematics, R.id.tvGrade));
    }

    @Test
    public void anExamWithoutMarksShowsTheServersMessage() throws Exception {
        // Exam 2 has no marks, so the result is an alert dialog carrying the server's message.
        openExam(2);
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Results are not published for this exam yet", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void resultAnalyticsChartsTopMarkAgainstTheChildAndViewAnalyticsShowsABarPerSubject() throws Exception {
        ExamResultDetailActivity detail = openExam(1);
        BarChart chart = selectTab(detail, 1, R.id.chart1);
        BarData data = chart.getData();
        assertEquals("Top Mark", data.getDataSets().get(0).getLabel());
        // Each top mark is at least the child's mark in that subject, for example 97 against 95 in
        // Mathematics.
        assertEquals(Arrays.asList(81f, 88f, 97f, 72f, 70f), marks(data, 0));
        assertEquals("Your Child", data.getDataSets().get(1).getLabel());
        assertEquals(Arrays.asList(76f, 75f, 95f, 35f, 36f), marks(data, 1));
        // The x-axis shows the LABELS abbreviations, one per bar.
        assertEquals(LABELS, chart.getXAxis().getValueFormatter().getValues());

        ViewGroup rows = openProgressDialog(detail);
        assertEquals(5, rows.getChildCount());
        // Each row goes on top of the ones before it.
        assertEquals("Social Science", text(rows.getChildAt(0), R.id.tvSubject));
        // Progress is the raw mark: 36 for Social Science.
        assertEquals(36, ((ProgressBar) rows.getChildAt(0).findViewById(R.id.progressBarSubject)).getProgress());
        assertEquals("English", text(rows.getChildAt(4), R.id.tvSubject));

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvCancel).performClick();
        // Cancel dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void performanceAnalysisDrawsOneLinePerExamWithMarks() throws Exception {
        ExamResultDetailActivity detail = openExam(1);
        LineChart chart = selectTab(detail, 2, R.id.lineChart);
        // Two lines, for the two exams with marks; the exam with no marks gets no line.
        assertEquals(2, chart.getData().getDataSetCount());
        assertEquals("Unit Test I", chart.getData().getDataSets().get(0).getLabel());
        assertEquals(Arrays.asList(70f, 68f, 88f, 52f, 80f), marks(chart.getData(), 0));
        assertEquals("Quarterly Examination", chart.getData().getDataSets().get(1).getLabel());
        assertEquals(Arrays.asList(76f, 75f, 95f, 35f, 36f), marks(chart.getData(), 1));
    }

    @Test
    public void rotateTurnsTheDetailToLandscapeAndBackStepsToPortraitThenTheFirstTabThenLeaves() throws Exception {
        ExamResultDetailActivity detail = openExam(1);
        selectTab(detail, 1, R.id.chart1);
        // The rotate button shows on the analytics tab.
        assertEquals(View.VISIBLE, detail.fabRotateScreen.getVisibility());
        click(detail.fabRotateScreen);
        // The click only requests landscape; Robolectric does not recreate the activity, so
        // recreate does that next.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());

        ExamResultDetailActivity landscape = recreate(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, "+land");
        // In landscape the chart fills the screen: toolbar, header, tabs and rotate button are all
        // gone.
        for (View chrome : new View[]{landscape.toolbar, landscape.layoutHeaderView, landscape.tabLayoutExamResult, landscape.fabRotateScreen}) {
            assertEquals(View.GONE, chrome.getVisibility());
        }
        // One down event at (10, 10) is used for both pagers: landscape refuses it, so swiping
        // between tabs is off there.
        MotionEvent swipe = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(landscape.viewPager.onTouchEvent(swipe));
        BarChart chart = landscape.findViewById(R.id.chart1);
        Idle.until(() -> chart.getData() != null);
        // The landscape chart allows scaling and hides its view-analytics row.
        assertTrue(chart.isScaleEnabled());
        assertEquals(View.GONE, landscape.findViewById(R.id.layoutViewAnalytics).getVisibility());

        // Back in landscape asks for portrait instead of leaving.
        landscape.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, landscape.getRequestedOrientation());
        ExamResultDetailActivity portrait = recreate(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, "+port");
        assertEquals(View.VISIBLE, portrait.tabLayoutExamResult.getVisibility());
        // In portrait the pager takes touches again and is still on tab 1, restored from the saved
        // state.
        assertTrue(portrait.viewPager.onTouchEvent(swipe));
        assertEquals(1, portrait.viewPager.getCurrentItem());
        // Back first steps to tab 0, and only a second back finishes.
        portrait.onBackPressed();
        assertEquals(0, portrait.viewPager.getCurrentItem());
        assertFalse(portrait.isFinishing());
        portrait.onBackPressed();
        assertTrue(portrait.isFinishing());
    }

    /**
     * Native graphics mode is needed for draw() to rasterise pixels that getPixel can read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void progressBarsAreRedUpTo35YellowUpTo75AndGreenAboveAndFillOnlyTheirMarksShare() throws Exception {
        ViewGroup rows = openProgressDialog(openExam(1));
        // Rows from the top: Social Science 36, Science 35, Mathematics 95, Tamil 75, English 76.
        int[] bands = {Color.YELLOW, Color.RED, Color.GREEN, Color.YELLOW, Color.GREEN};
        // Bands are red up to 35, yellow up to 75 and green above, so 36 and 75 are yellow, 35 is
        // red, and 95 and 76 are green.
        for (int i = 0; i < bands.length; i++) {
            ProgressBar bar = rows.getChildAt(i).findViewById(R.id.progressBarSubject);
            LayerDrawable layers = (LayerDrawable) bar.getProgressDrawable();
            // The subject name is the failure message; each progress layer must carry an SRC_IN
            // filter of its band colour.
            assertEquals(text(rows.getChildAt(i), R.id.tvSubject), new PorterDuffColorFilter(bands[i], PorterDuff.Mode.SRC_IN),
                    layers.findDrawableByLayerId(android.R.id.progress).getColorFilter());
        }
        // Social Science's 36: the band colour fills about a third of the bar, the track past it stays faint.
        ProgressBar bar = rows.getChildAt(0).findViewById(R.id.progressBarSubject);
        // Draws the Social Science bar into an off-screen bitmap of its own size.
        Bitmap drawn = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        // A quarter of the way along lies inside the 36 percent fill, so that pixel is the band
        // colour.
        assertEquals(Color.YELLOW, drawn.getPixel(bar.getWidth() / 4, bar.getHeight() / 2));
        // Three quarters of the way along lies past the fill, where the track is less than half
        // opaque.
        assertTrue(Color.alpha(drawn.getPixel(bar.getWidth() * 3 / 4, bar.getHeight() / 2)) < 128);
    }

    @Test
    public void reloadingResultAnalyticsKeepsEachBarUnderItsSubjectsLabel() throws Exception {
        ExamResultDetailActivity detail = openExam(1);
        BarChart chart = selectTab(detail, 1, R.id.chart1);
        // The first data object is kept so a reload can be told apart by identity.
        BarData first = chart.getData();
        detail.tabLayoutExamResult.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving tab 1 and selecting it again makes the analytics load again.
        detail.tabLayoutExamResult.getTabAt(1).select();
        Idle.until(() -> chart.getData() != first);

        List<String> labels = chart.getXAxis().getValueFormatter().getValues();
        // For each of the child's bars, the label at its x index must be the subject at that index
        // in LABELS.
        for (Entry bar : chart.getData().getDataSets().get(1).getEntries()) {
            assertEquals(LABELS.get((int) bar.getX()), labels.get((int) bar.getX()));
        }
    }

    @Test
    public void aSubjectWithoutAMarkGetsNoPointAndAnExamWithoutSubjectsChartsNoBars() throws Exception {
        ExamResultDetailActivity detail = openExam(1);
        BarChart bars = selectTab(detail, 1, R.id.chart1);
        // Gson's fromJson(String) reads leniently, so the unquoted names and values below parse.
        Gson gson = new Gson();
        // Hand-made responses go straight to each page's completion callback: analytics with no
        // subjects, and one exam whose Tamil mark is -1.
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof ResultAnalyticsFragment) {
                ((ResultAnalyticsFragment) page).onGetExamResultAnalyticsCompleted(
                        gson.fromJson("{success: true, data: {subject: []}}", ExamResultAnalyticsGetResponse.class));
            } else if (page instanceof PerformanceAnalysisFragment) {
                ((PerformanceAnalysisFragment) page).onGetExamPerformanceAnalysisCompleted(gson.fromJson("{success: true, data: [{exam: {exam_name: Term},"
                        + " subject: [{subject_name: English, mark: 60}, {subject_name: Tamil, mark: -1}, {subject_name: Science, mark: 70}]}]}",
                        ExamPerformanceAnalysisGetResponse.class));
            }
        }
        // With no subjects, the child's bar set is empty.
        assertEquals(0, bars.getData().getDataSets().get(1).getEntryCount());
        LineChart line = detail.findViewById(R.id.lineChart);
        // The -1 mark gets no point, so only 60 and 70 are plotted.
        assertEquals(Arrays.asList(60f, 70f), marks(line.getData(), 0));
        // Science keeps x = 2, its place in the subject list, so the gap stays where Tamil would
        // be.
        assertEquals(2f, ((Entry) ((DataSet<?>) line.getData().getDataSets().get(0)).getEntries().get(1)).getX(), 0f);
    }

    @Test
    public void aTapOnAProgressRowReachesTheListener() {
        // A bare Activity hosts the adapter on its own, apart from the exam screens.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> taps = new ArrayList<>();
        RecyclerView rows = new RecyclerView(list);
        rows.setLayoutManager(new LinearLayoutManager(list));
        // The listener records each tapped position, so tapping row 1 must record exactly [1].
        rows.setAdapter(new AdapterResultProgressAnalytics(list, Arrays.asList(new ProgressAnalytics("English", 76), new ProgressAnalytics("Tamil", 75)),
                (view, position) -> taps.add(position)));
        list.setContentView(rows);
        Idle.until(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), taps);
    }
}
