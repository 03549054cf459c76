/*
 * Shows one exam's results as three swipeable pages (report card, result analytics and performance
 * analysis) under a tab strip, with a button that switches to a full-screen landscape view.
 * onCreate reads the intent, binds the views, builds the pager and tabs, and then hides the
 * surrounding chrome if landscape was requested. Page changes pass through dispatchPageSelection,
 * which notifies the new page and the previous page using mSelectedTabPosition as shared state.
 * The back key and the rotate button both work from the requested orientation.
 */
package com.selnetia.school_parent.examResults;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.app.AdapterFragment;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.examResults.fragment.PerformanceAnalysisFragment;
import com.selnetia.school_parent.examResults.fragment.ReportCardFragment;
import com.selnetia.school_parent.examResults.fragment.ResultAnalyticsFragment;
import com.selnetia.school_parent.model.Exam;
import com.selnetia.school_parent.utils.PageSelectedListener;
import com.selnetia.school_parent.utils.customui.customView.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class ExamResultDetailActivity extends AppActivity {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvHeaderExamDetails)
    TextView tvHeaderExamDetails;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layoutHeaderView)
    LinearLayout layoutHeaderView;
    @BindView(R.id.fabRotateScreen)
    FloatingActionButton fabRotateScreen;
    @BindView(R.id.vpExamResult)
    CustomViewPager viewPager;
    @BindView(R.id.tabLayoutExamResult)
    TabLayout tabLayoutExamResult;

    private ExamResultDetailActivity mActivity;

    /**
     * Page that last got onPageSelected. The value -1, before the first dispatch, means there is
     * no earlier page to unselect.
     */
    private int mSelectedTabPosition = -1;
    /**
     * Given to all three fragments, and stays null unless the Source extra is SOURCE_FROM_EXAM.
     */
    private Exam mExam;
    private String KEY_SOURCE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The layout must be set before binding, because ButterKnife finds each annotated view in
        // it.
        setContentView(R.layout.activity_exam_result_detail);
        ButterKnife.bind(this);
        KEY_SOURCE = getIntent().getStringExtra("Source");
        if (KEY_SOURCE.equals("SOURCE_FROM_EXAM")) {
            // Read before setViewPager, because createViewPager passes this exam to each fragment.
            mExam = getIntent().getParcelableExtra("KEY_EXAM");
            tvHeaderExamDetails.setText(mExam.getExamName());
        }

        setToolbar();
        setViewPager();
        getFragmentManager().beginTransaction().addToBackStack(LOG_TAG);
        // Runs after the pager is built, since it may turn off the pager's swiping.
        setToolbarVisibility();
    }

    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.school_name));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back unwinds in stages. A non-portrait request is first reset to portrait, then a page
        // other than the first goes back to page 0, and only then is the activity left; from
        // landscape on page 2 that takes three presses.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * To handle view visibility when screen rotate to landscape mode.
     */
    public void setToolbarVisibility() {
        // Only a landscape request changes anything: the toolbar, header, rotate button and tabs
        // are removed, swiping is locked so the shown page stays, and the window goes full screen.
        // It is called once from onCreate, so it reflects the request in force at creation.
        if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            toolbar.setVisibility(View.GONE);
            layoutHeaderView.setVisibility(View.GONE);
            fabRotateScreen.setVisibility(View.GONE);
            tabLayoutExamResult.setVisibility(View.GONE);
            viewPager.setEnableSwipe(false);
            setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }
    }

    /**
     * To set the screen orientation based on the clicked event.
     */
    @OnClick(R.id.fabRotateScreen)
    public void fabRotateScreenClicked() {
        // Any request other than portrait, including the unspecified default, leads to portrait,
        // so from an unspecified start the first tap asks for portrait.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * To dispatch the page selection to page adapter.
     * @param position
     */
    private void dispatchPageSelection(int position) {
        // The new page is notified first, then the old one. From -1, dispatch(0) only selects page
        // 0, and a later move to page 2 selects 2, unselects 0 and stores 2.
        PageSelectedListener pageSelectedListener = getPage(position);
        if (pageSelectedListener != null) {
            pageSelectedListener.onPageSelected();
        }

        if (mSelectedTabPosition != -1) {
            pageSelectedListener = getPage(mSelectedTabPosition);
            if (pageSelectedListener != null) {
                pageSelectedListener.onPageUnSelected();
            }
        }
        mSelectedTabPosition = position;
    }

    /**
     * To get the selected page.
     * @param position
     * @return PageSelectedListener
     */
    private PageSelectedListener getPage(int position) {
        // Asks the adapter for the page object at this position; one that is not a
        // PageSelectedListener gives null, and the caller skips it.
        Object obj = viewPager.getAdapter().instantiateItem(viewPager, position);
        if (!(obj instanceof PageSelectedListener)) {
            return null;
        }
        return ((PageSelectedListener) obj);
    }

    /**
     * To configure the viewpager.
     */
    private void setViewPager() {
        viewPager.setEnableSwipe(true);
        createViewPager(viewPager);
        // Tabs are created from the adapter's pages, so setupTabTitle must come after this. The
        // empty page titles leave the labels to the custom tab views.
        tabLayoutExamResult.setupWithViewPager(viewPager);
        setupTabTitle();
    }

    /**
     * To set the adapter for viewpager.
     *
     * @param viewPager
     */
    private void createViewPager(ViewPager viewPager) {
        AdapterFragment adapter = new AdapterFragment(getSupportFragmentManager());
        // The adding order fixes the indexes 0, 1 and 2 that the titles in setupTabTitle, the back
        // handling and the rotate-button visibility rely on.
        adapter.addFrag(ReportCardFragment.newInstance(mExam), "");
        adapter.addFrag(ResultAnalyticsFragment.newInstance(mExam), "");
        adapter.addFrag(PerformanceAnalysisFragment.newInstance(mExam), "");
        viewPager.setAdapter(adapter);

        // To dispatch the existing page selection to new page adapter.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // The page-change listener is registered only below, so the first page is notified
                // here; posting runs this after the current setup finishes.
                dispatchPageSelection(0);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchPageSelection(position);
                    }
                });
                // The rotate button never shows on page 0. On other pages it shows only while the
                // header is visible, which is no longer true once landscape mode has hidden it.
                if (position == 0) {
                    fabRotateScreen.setVisibility(View.GONE);
                } else {
                    if (layoutHeaderView.getVisibility() == View.VISIBLE) {
                        fabRotateScreen.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * To initiate and add the custom view for the tab.
     */
    private void setupTabTitle() {
        List<TabItem> tabItemList = new ArrayList<>();
        // One pass per tab. The list gains three titles on each pass and only entry i is read, so
        // tab 0 gets the report card title, tab 1 result analytics and tab 2 performance analysis.
        for (int i = 0; i < tabLayoutExamResult.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutExamResult.getTabAt(i);

            tabItemList.add(new TabItem(getString(R.string.label_report_card)));
            tabItemList.add(new TabItem(getString(R.string.label_result_analytics)));
            tabItemList.add(new TabItem(getString(R.string.label_performance_analysis)));

            if (tab != null) {
                tab.setCustomView(LayoutInflater.from(mActivity).inflate(R.layout.custom_tab_exam_result, tabLayoutExamResult, false));
                if (tab.getCustomView() != null) {
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tvTabTitle);
                    View tabDivider = tab.getCustomView().findViewById(R.id.tabDivider);
                    tabDivider.setVisibility(View.GONE);
                    tvTabTitle.setText(tabItemList.get(i).getTabTitle());
                    // A colour state list, so the label colour follows the tab's selected state.
                    tvTabTitle.setTextColor(mActivity.getResources().getColorStateList(R.drawable.selector_textview));
                }
            }
        }
    }

    /**
     * To show the title for the tab layout, String required.
     */
    private static class TabItem {
        private String tabTitle;

        TabItem(String title) {
            this.tabTitle = title;
        }

        String getTabTitle() {
            return this.tabTitle;
        }

        public void setTabTitle(String tabTitle) {
            this.tabTitle = tabTitle;
        }
    }
}
