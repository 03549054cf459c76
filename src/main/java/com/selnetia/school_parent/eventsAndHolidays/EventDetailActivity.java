/*
 * Shows one event's name, description and date range, and lets the user add it to a calendar or
 * share it. onCreate binds the views and sets the toolbar. It then reads the "Source" extra and,
 * when that names EventsAndHolidaysListActivity, takes the Event from the "EventsAndHolidays"
 * extra. initViews fills the views from that Event. The add-to-calendar and share handlers read
 * the same mEvent, so they depend on onCreate having assigned it before the user can tap anything.
 */
package com.selnetia.school_parent.eventsAndHolidays;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.model.Event;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;

public class EventDetailActivity extends AppActivity {
    public static final String LOG_TAG = EventDetailActivity.class.getSimpleName();

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;

    @BindView(R.id.cvEventType)
    CardView cvEventType;
    @BindView(R.id.tvEventType)
    TextView tvEventType;
    @BindView(R.id.tvHeaderEvent)
    TextView tvHeaderEvent;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDescription)
    TextView tvDescription;

    private EventDetailActivity mActivity;

    private String KEY_SOURCE;
    private Event mEvent;

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, EventDetailActivity.class);
        activity.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        //-------------------initialized Binding-------------------------------------------------------------------------------
        ButterKnife.bind(this);
        //---------------------------Internal Code------------------------------------------------------------------------------
        setToolbar();
        // The keys "Source" and "EventsAndHolidays" must match the ones the list screen's item
        // listener puts on its intent. mEvent is only assigned when the source string equals that
        // list activity's simple class name.
        KEY_SOURCE = getIntent().getStringExtra("Source");
        if (KEY_SOURCE.equals(EventsAndHolidaysListActivity.class.getSimpleName())) {
            mEvent = getIntent().getParcelableExtra("EventsAndHolidays");
        }
        // initViews reads mEvent, so it has to run after the extra is read above.
        initViews();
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

    private void initViews() {
        //Event Header
        tvHeaderEvent.setText(mEvent.getName());

        //Event Description
        tvDescription.setText(mEvent.getDescription());

        // Event Date
        String startDate = CalendarUtil.parse(mEvent.getStartDate(), CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2);
        String endDate = CalendarUtil.parse(mEvent.getEndDate(), CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2);
        // The range is shown as "start - end", the same text the share message builds below.
        tvDate.setText(startDate + " - " + endDate);
        // Event type colour
        cvEventType.setCardBackgroundColor(getResources().getColor(R.color.event_normal));
    }

    @OnClick(R.id.tvAddToCalendar)
    public void tvAddToCalendarClicked() {
        // The raw start and end strings from the Event are passed here, not the reformatted
        // display strings.
        AppUtil.addEventToCalendar(mEvent.getStartDate(), mEvent.getEndDate(), mEvent.getName(), mEvent.getDescription());
    }

    @OnClick(R.id.tvShareEvent)
    public void tvShareEventClicked() {
        // The subject is the school name followed directly by the subject label, with no
        // separator. The body is the event name, a blank line, the formatted date range, a blank
        // line, then the description.
        AppUtil.shareIt(getString(R.string.school_name) + getString(R.string.label_mail_subject_school_event),
                mEvent.getName() + "\n\n"
                        + CalendarUtil.parse(mEvent.getStartDate(), CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2)
                        + " - "
                        + CalendarUtil.parse(mEvent.getEndDate(), CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2)
                        + "\n\n"
                        + mEvent.getDescription());
    }
}
