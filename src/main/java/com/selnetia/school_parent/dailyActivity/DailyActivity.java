/*
 * Lists a student's daily activities for one date. onCreate reads the class and section from
 * SessionManager's current student profile, fills the date fields with today and requests that
 * day's activities. Picking another date in the dialog refills the fields and requests again, each
 * time passing this activity as the subscriber. onGetAddActivityCompleted then shows the returned
 * list, the empty layout or a message dialog. The text in metStartDate is shared state: it is both
 * what the user sees and the date string sent to the server.
 */
package com.selnetia.school_parent.dailyActivity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.response.AddActivityGetResponse;
import com.selnetia.school_parent.api.subscriber.AddActivityEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.dailyActivity.adapter.AdapterDailyActivity;
import com.selnetia.school_parent.model.ActivitiesItem;
import com.selnetia.school_parent.model.Student;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DailyActivity extends AppCompatActivity implements AddActivityEventSubscriber {
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;

    @BindView(R.id.rvActivity)
    RecyclerView mrvActivity;

    @BindView(R.id.etStartDate)
    EditText metStartDate;

    @BindView(R.id.tvClassSection)
    TextView mtvClassSection;

    @BindView(R.id.tvDate)
    TextView mtvDate;

    @BindView(R.id.tvDay)
    TextView mtvDay;

    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;

    @BindView(R.id.lvActivityLayout)
    LinearLayout mllDailyLog;

    @BindView(R.id.cardview)
    CardView mcardview;
     /**
      * Student profile and its class and section ids; all stay null when the session has no
      * current profile, and the requests are then sent with null ids.
      */
     Student mStudent;
        String mClassId,mSectionId,mSectionName;
       Date selectedDateFrom;
    /**
     * Formats the full weekday name in the device's default locale for mtvDay.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE");
    /**
     * Set to this at the start of onCreate; used as the dialog context and as the subscriber for
     * each request.
     */
    private DailyActivity mActivity;
    /**
     * Replaced by each successful response's data and handed to a new adapter.
     */
    private List<AddActivityGetResponse.DataItem> mDailyList = new ArrayList<>();
    private List<ActivitiesItem> mactivitiesItems = new ArrayList<>();
    private AdapterDailyActivity mAdapterDailyActivity;
    private AdapterDailyActivity.ActivityItemListener mActivityItemListener;
    private LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
    private TableRow tr;
    private TableLayout mTableLayout;
    DatePickerDialog datePickerFrom;
    /**
     * Launches this screen with no extras, since the student comes from the session.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DailyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily);
        ButterKnife.bind(this);
        setToolbar();
        if (SessionManager.getInstance().getCurrentStudentProfile() != null) {
            mStudent = SessionManager.getInstance().getCurrentStudentProfile();
            mClassId = mStudent.getClassId();
            mSectionId = mStudent.getSectionId();
            mSectionName = mStudent.getSectionName();
        }
        // Header reads "<class name> - <section name>".
        mtvClassSection.setText((mStudent == null ? null : mStudent.getClassName())+" - "+mSectionName);
        // Dates are written as dd-MM-yyyy with the US locale, and this same text is what the
        // requests send to the server.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                "dd-MM-yyyy", Locale.US);
        metStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final Calendar maxDate = Calendar.getInstance();
                // The picker allows dates up to seven days past today, with no lower limit.
                maxDate.add((Calendar.DATE), 7);

                // The dialog opens on today's date, not on the date already shown in the field.
                datePickerFrom = new DatePickerDialog(
                        mActivity,
                        (view, year, month, day) -> {
                            // DatePicker months and Calendar months are both zero-based, so month
                            // goes in unchanged; the time of day stays the current one.
                            Calendar newDate = Calendar.getInstance();
                            newDate.set(year, month, day);
                            mtvDate.setText(dateFormatter.format(newDate.getTime()));
                            // Must be written before the request below, which reads the date back
                            // from this field.
                            metStartDate.setText(dateFormatter.format(newDate
                                    .getTime()));
                            mtvDay.setText(simpleDateFormat.format(newDate.getTime()));
                            selectedDateFrom = newDate.getTime();
                            if (selectedDateFrom != null) {
                                for (int i = 0; i < mactivitiesItems.size(); i++) {
                                    mrvActivity.removeView(mTableLayout);
                                }
                                // The previous date's list is hidden until this date's response shows its own.
                                mrvActivity.setVisibility(View.GONE);
                                CommunicationManager.getInstance().getAddActivity(mClassId, mSectionId, metStartDate.getText().toString().trim(), mActivity);
                            }

                        }, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                datePickerFrom.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                datePickerFrom.show();

            }

        });
        // Today's date is shown before loadData, which sends whatever this field holds.
        metStartDate.setText(dateFormatter.format(System.currentTimeMillis()));
        mtvDate.setText(dateFormatter.format(System.currentTimeMillis()));
        mtvDay.setText(simpleDateFormat.format(System.currentTimeMillis()));
        loadData();
    }

    public void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.menu_daily_activity));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked(View view) {
        finish();
    }

    private void setUpRecyclerView() {
        mrvActivity.setLayoutManager(mLayoutManager);
        // Called on every non-empty response, so each result gets a new adapter over the latest
        // mDailyList rather than updating the old one.
        mAdapterDailyActivity = new AdapterDailyActivity(mActivity, mDailyList, mActivityItemListener);
        mrvActivity.setAdapter(mAdapterDailyActivity);
    }

    /**
     * Requests activities for the class, section and date currently in metStartDate; the answer
     * arrives in onGetAddActivityCompleted.
     */
    private void loadData() {
        CommunicationManager.getInstance().getAddActivity(mClassId, mSectionId, metStartDate.getText().toString(
        ).trim(), mActivity);
    }

    @Override
    public void onGetAddActivityCompleted(AddActivityGetResponse response) {
        // A null response is ignored and leaves the screen as it was, including a list hidden by a
        // date change.
        if (response != null) {
            if (response.isSuccess()) {
                mDailyList = new ArrayList<>();
                mDailyList = response.getData();
                // A successful reply with data shows the list and log layout and hides the empty
                // view; one without data does the reverse.
                if (AppUtil.isListNotEmpty(mDailyList)) {
                    layoutEmpty.setVisibility(View.GONE);
                    mrvActivity.setVisibility(View.VISIBLE);
                    mllDailyLog.setVisibility(View.VISIBLE);
                    setUpRecyclerView();
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    mrvActivity.setVisibility(View.GONE);
                    mllDailyLog.setVisibility(View.GONE);
                }
                System.out.print(response);
            } else {
                // A failed reply shows the server's message in a dialog and leaves the views as
                // they were.
                AppUtil.showDialogMessage(mActivity, "Daily Activity", response.getMessage());
            }
        }
    }
}
