/*
 * Shows a timetable one day per page, with a day label and arrows to move between days. onCreate
 * reads the day list and the starting index from the intent only when Source is TimetableActivity.
 * It then builds one DayFragment per day in a pager and opens it at that index. The label follows
 * the page being scrolled, and a posted call tells the first shown page it was selected through
 * PageSelectedListener. mSelectedTabPosition holds the page last told, so a later dispatch can
 * un-select it.
 */
package com.selnetia.school_parent.timetable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.app.AdapterFragment;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.model.StudentTimetable;
import com.selnetia.school_parent.timetable.fragment.DayFragment;
import com.selnetia.school_parent.utils.PageSelectedListener;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;
import com.selnetia.school_parent.utils.customui.customView.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class WeekDaysActivity extends AppActivity
{
    public static final String LOG_TAG = "WeekDaysActivity";

    private WeekDaysActivity mActivity;

    /**
     * Holds the value of the Source extra read in onCreate.
     */
    private String KEY_SOURCE;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;

    @BindView(R.id.tvDay)
    TextView tvDay;

    @BindView(R.id.vpTimetable)
    CustomViewPager viewPager;

    private List<StudentTimetable.Day> mDayList = new ArrayList<>();

    /**
     * Index of the day to open first; 0 when the extra is missing.
     */
    private int mPosition;

    String title;

    /**
     * Launches with no extras, so onCreate finds no Source and sets up no pager.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, WeekDaysActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekdays);
        ButterKnife.bind(this);

        KEY_SOURCE = getIntent().getStringExtra("Source");

        setToolbar();

        // A missing or different Source leaves the pager without an adapter and the day label
        // unset.
        if (TextUtil.isValidString(KEY_SOURCE))
        {
            if (KEY_SOURCE.equals("TimetableActivity"))
            {
                title = getIntent().getStringExtra("Title");
                mPosition = getIntent().getIntExtra("Position", 0);

                mDayList = getIntent().getParcelableArrayListExtra("Timetable");

                // The pager is built only over a non-empty list, so mDayList.get in the scroll
                // callback always has items to read.
                if (AppUtil.isListNotEmpty(mDayList))
                {
                    setViewPager();
                    getFragmentManager().beginTransaction().addToBackStack(LOG_TAG);
                }
            }
        }
    }

    private void setToolbar()
    {
        tvToolbarTitle.setText(getString(R.string.school_name));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked()
    {
        finish();
    }

    private void dispatchPageSelection(int position)
    {
        // The newly shown page is told first, then the previously recorded page, if any, is told
        // it left.
        PageSelectedListener page = getPage(position);

        if (page != null)
            page.onPageSelected();

        // -1 means no page has been recorded yet, as on the first dispatch.
        if (mSelectedTabPosition != -1)
        {
            PageSelectedListener selectedPage = getPage(mSelectedTabPosition);

            if (selectedPage != null)
            {
                selectedPage.onPageUnSelected();
            }
        }

        mSelectedTabPosition = position;
    }

    private PageSelectedListener getPage(int position)
    {
        // Asks the adapter for the fragment at that position; a result that is not a
        // PageSelectedListener gives null, which callers skip.
        Object fragment = viewPager.getAdapter().instantiateItem(viewPager, position);

        if (!(fragment instanceof PageSelectedListener))
            return null;

        return (PageSelectedListener) fragment;
    }

    /**
     * Set only by dispatchPageSelection.
     */
    private int mSelectedTabPosition = -1;

    private void setViewPager()
    {
        createViewPager(viewPager);

        viewPager.setEnableSwipe(true);
        // Opens the day that was tapped in the list.
        viewPager.setCurrentItem(mPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // position is the first visible page during the scroll, so the day label follows the
                // page being dragged. This runs on every scroll frame.
                setDay(mDayList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }

            @Override
            public void onPageSelected(int position)
            {

            }
        });
    }

    /**
     * Returns the list held by the activity itself, not a copy.
     */
    public List<StudentTimetable.Day> getDayList()
    {
        return mDayList;
    }

    private void createViewPager(ViewPager viewPager)
    {
        AdapterFragment viewPagerAdapter = new AdapterFragment(getSupportFragmentManager());

        for (int i = 0; i < mDayList.size(); i++)
        {
            // Each DayFragment gets its day and its index; all page titles are empty strings.
            viewPagerAdapter.addFrag(DayFragment.newInstance(mDayList.get(i), i), "");
        }

        viewPager.setAdapter(viewPagerAdapter);
        // Posted so the shown page's selection runs after the pager has laid out and created its
        // fragments.
        viewPager.post(() -> dispatchPageSelection(viewPager.getCurrentItem()));
        viewPager.setAdapter(viewPagerAdapter);
    }

    public void setDay(StudentTimetable.Day day)
    {
        tvDay.setText(day.getDayName());
    }

    @OnClick(R.id.ivArrowLeft)
    public void ivArrowLeftClicked()
    {
        // Smooth-scrolls one day back; onPageScrolled updates the label as the page moves.
        viewPager.setCurrentItem(getItem(-1), true);
    }

    @OnClick(R.id.ivArrowRight)
    public void ivArrowRightClicked()
    {
        viewPager.setCurrentItem(getItem(+1), true);
    }

    /**
     * Current index plus an offset, unbounded here: on page 0 an offset of -1 gives -1, which
     * ViewPager's setCurrentItem clamps back to 0, and past the last page it clamps to count minus
     * one, so the arrows stop at the ends.
     */
    private int getItem(int i)
    {
        return viewPager.getCurrentItem() + i;
    }
}
