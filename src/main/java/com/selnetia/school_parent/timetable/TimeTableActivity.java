/*
 * Shows the current session student's timetable as a list of days and opens a tapped day in
 * WeekDaysActivity. onCreate reads the class and section ids from that student and requests the
 * timetable. onGetTimeTableCompleted replaces mDayList with the returned days and builds the
 * RecyclerView adapter over it. The item listener then reads mDayList by position and passes the
 * whole list and the index on as intent extras.
 */
package com.selnetia.school_parent.timetable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.response.TimeTableGetResponse;
import com.selnetia.school_parent.api.subscriber.TimeTableEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.model.StudentTimetable;
import com.selnetia.school_parent.timetable.adapter.AdapterTimeTable;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class TimeTableActivity extends AppActivity implements TimeTableEventSubscriber
{
    public static final String LOG_TAG = "TimeTableActivity";

    private TimeTableActivity mActivity;

    @BindView(R.id.rvTimeTable)
    RecyclerView rvTimeTable;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;

    private AdapterTimeTable mAdapterTimeTable;

    /**
     * Replaced, not filled, by a successful response, so the adapter and the click listener work
     * on the list that response supplied.
     */
    private List<StudentTimetable.Day> mDayList = new ArrayList<>();

    Student mStudent;
    String mClassId, mSectionId;

    public static void start(Activity activity, String title)
    {
        Intent intent = new Intent(activity, TimeTableActivity.class);
        intent.putExtra("Title", title);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetable);
        ButterKnife.bind(this);

        setToolbar();

        // Without a current student profile no request is made and the list is never built.
        if (SessionManager.getInstance().getCurrentStudentProfile() != null)
        {
            mStudent = SessionManager.getInstance().getCurrentStudentProfile();

            mClassId = mStudent.getClassId();
            mSectionId = mStudent.getSectionId();

            loadStudentTimetable();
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

    private void loadStudentTimetable()
    {
        // With no network nothing is requested and no message is shown; showProgress here is
        // matched by hideProgress in onGetTimeTableCompleted.
        if (AppUtil.isNetworkAvailable(mActivity))
        {
            showProgress();
            CommunicationManager.getInstance().getTimeTable(mClassId, mSectionId, mActivity);
        }
    }

    private void setUpRecyclerTimeTable()
    {
        rvTimeTable.setLayoutManager(new LinearLayoutManager(mActivity));
        // A new adapter is built on each successful response.
        mAdapterTimeTable = new AdapterTimeTable(mActivity, mDayList, mTimeTableItemListener);
        rvTimeTable.setAdapter(mAdapterTimeTable);
    }

    /**
     * A field initializer, so it already exists before onCreate runs and is never null when
     * setUpRecyclerTimeTable hands it to the adapter.
     */
    AdapterTimeTable.TimeTableItemListener mTimeTableItemListener = new AdapterTimeTable.TimeTableItemListener()
    {
        @Override
        public void onViewItem(View view, int adapterPosition)
        {
            StudentTimetable.Day day=mDayList.get(adapterPosition);

            Intent intent=new Intent(mActivity, WeekDaysActivity.class);
            // WeekDaysActivity reads Position, Title and Timetable only when Source equals this
            // exact string.
            intent.putExtra("Source","TimetableActivity");
            // The tapped index becomes the first page shown; tapping the third row, for example,
            // opens page 2.
            intent.putExtra("Position",adapterPosition);
            intent.putExtra("Title", tvToolbarTitle.getText().toString());
            // The cast needs mDayList to be an ArrayList, and its Day items must be Parcelable to
            // be written into the intent.
            intent.putParcelableArrayListExtra("Timetable", (ArrayList<? extends Parcelable>) mDayList);
            startActivity(intent);
        }
    };


    @Override
    public void onGetTimeTableCompleted(TimeTableGetResponse timeTableGetResponse)
    {
        // Hidden first so the progress indicator closes on success, failure and a null response
        // alike.
        hideProgress();
        if (timeTableGetResponse != null)
        {
            if (timeTableGetResponse.isSuccess())
            {
                mDayList = timeTableGetResponse.getData().getDays();
                setUpRecyclerTimeTable();
            } else
            {
                // On failure the server's message is shown under a Timetable title and the list is
                // not built.
                AppUtil.showDialogMessage(mActivity, "Timetable", timeTableGetResponse.getMessage());
            }
        }
    }
}
