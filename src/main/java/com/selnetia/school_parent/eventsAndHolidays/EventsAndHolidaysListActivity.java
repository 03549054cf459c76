/*
 * Lists the school's events and holidays in two RecyclerViews that do not scroll, and opens
 * EventDetailActivity for a tapped event. onCreate requests only events. onGetEventsCompleted
 * stores and shows them and then requests holidays, and onGetHolidaysCompleted shows the holidays,
 * so the two requests run one after the other. Both results arrive through the
 * EventsAndHolidaysSubscriber callbacks, with this activity passed to CommunicationManager as the
 * subscriber. mEventList is shared by the events adapter and the item listener, which picks the
 * tapped event by position.
 */
package com.selnetia.school_parent.eventsAndHolidays;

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
import com.selnetia.school_parent.api.response.EventsGetResponse;
import com.selnetia.school_parent.api.response.HolidaysGetResponse;
import com.selnetia.school_parent.api.subscriber.EventsAndHolidaysSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.eventsAndHolidays.adapter.AdapterEvents;
import com.selnetia.school_parent.eventsAndHolidays.adapter.AdapterHolidays;
import com.selnetia.school_parent.model.Event;
import com.selnetia.school_parent.model.Holiday;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EventsAndHolidaysListActivity extends AppActivity implements EventsAndHolidaysSubscriber {
    public static final String LOG_TAG = EventsAndHolidaysListActivity.class.getSimpleName();

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.rvEvents)
    RecyclerView rvEvents;
    @BindView(R.id.rvHolidays)
    RecyclerView rvHolidays;

    private EventsAndHolidaysListActivity mActivity;
    private AdapterEvents mAdapterEvents;
    private AdapterHolidays mAdapterHolidays;

    /**
     * Both lists start empty, so the emptiness checks in setRecyclerHolidays see an empty list
     * when a response never replaced them.
     */
    private List<Event> mEventList = new ArrayList<>();
    private List<Holiday> mHolidayList = new ArrayList<>();

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, EventsAndHolidaysListActivity.class);
        activity.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_and_holidays_list);
        //-------------------initialized Binding-------------------------------------------------------------------------------
        ButterKnife.bind(this);
        //---------------------------Internal Code------------------------------------------------------------------------------
        setToolbar();
        // Holidays are not requested here; onGetEventsCompleted requests them once the events
        // response arrives.
        loadEvent();
    }

    private void loadHolidays() {
        // With no network, no progress is shown and no request is made, so neither callback runs
        // and both lists stay empty without any dialog.
        if (AppUtil.isNetworkAvailable(mActivity)) {
            showProgress();
            // mActivity is the subscriber, so the result comes back through
            // onGetHolidaysCompleted.
            CommunicationManager.getInstance().getHolidays(true, mActivity);
        }
    }

    private void loadEvent() {
        if (AppUtil.isNetworkAvailable(mActivity)) {
            showProgress();
            CommunicationManager.getInstance().getEvents(true, mActivity);
        }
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

    private void setRecyclerEvents() {
        // On an empty list no layout manager or adapter is set, and the RecyclerView stays as it
        // was.
        if (AppUtil.isListNotEmpty(mEventList)) {
            // Vertical scrolling is turned off in the layout manager and nested scrolling is
            // disabled below, so the list itself never scrolls.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvEvents.setLayoutManager(mLayoutManager);
            rvEvents.setNestedScrollingEnabled(false);

            // The adapter receives the current mEventList reference, the same list the item
            // listener indexes.
            mAdapterEvents = new AdapterEvents(mActivity, mEventList, mEventsItemListener);
            rvEvents.setAdapter(mAdapterEvents);
        }
    }

    private void setRecyclerHolidays() {
        if (AppUtil.isListNotEmpty(mHolidayList)) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvHolidays.setLayoutManager(mLayoutManager);
            rvHolidays.setNestedScrollingEnabled(false);

            mAdapterHolidays = new AdapterHolidays(mActivity, mHolidayList);
            rvHolidays.setAdapter(mAdapterHolidays);
        }

        // This check only runs after a successful holidays response. For example, an empty events
        // result followed by an empty holidays result shows the dialog. A failed holidays response
        // skips it even when both lists are empty.
        if (AppUtil.isListEmpty(mEventList) && AppUtil.isListEmpty(mHolidayList)) {
            AppUtil.showDialogMessage(mActivity, "Events and Holidays", getString(R.string.err_list_is_empty));
        }
    }

    /**
     * position indexes mEventList. The chosen Event is sent as a parcelable extra under
     * "EventsAndHolidays", and "Source" is set to this class's simple name, which the detail
     * screen requires before it reads the event.
     */
    private AdapterEvents.EventsItemListener mEventsItemListener = new AdapterEvents.EventsItemListener() {
        @Override
        public void onViewItem(View view, int position) {
            Intent intent = new Intent(mActivity, EventDetailActivity.class);
            intent.putExtra("Source", EventsAndHolidaysListActivity.class.getSimpleName());
            intent.putExtra("EventsAndHolidays", mEventList.get(position));
            startActivity(intent);
        }
    };

    //============================Event Completed=========================================================================

    @Override
    public void onGetEventsCompleted(EventsGetResponse response) {
        // The progress indicator is hidden on every outcome, matching the showProgress call in
        // loadEvent.
        hideProgress();
        if (response != null) {
            if (response.isSuccess()) {
                // The list reference is replaced, not appended to, and the adapter is then built
                // around the new list.
                mEventList = response.getData();
                setRecyclerEvents();
            } else {
                ToastUtil.showCenterToast(mActivity, response.getMessage());
            }
        } else {
            // A null response means no usable result, so a generic error dialog is shown and the
            // existing list is left alone.
            AppUtil.showDialogMessage(mActivity, "", getString(R.string.err_something_went_wrong));
        }

        // This runs on every branch, so holidays are requested even when the events request
        // failed.
        loadHolidays();
    }

    @Override
    public void onGetHolidaysCompleted(HolidaysGetResponse response) {
        // This closes the progress shown by loadHolidays, whatever the response turns out to be.
        hideProgress();
        if (response != null) {
            if (response.isSuccess()) {
                // The list is replaced, and setRecyclerHolidays both builds the list and runs the
                // combined empty check.
                mHolidayList = response.getData();
                setRecyclerHolidays();
            } else {
                // An unsuccessful response shows the server message as a toast and skips
                // setRecyclerHolidays, so no empty dialog appears.
                ToastUtil.showCenterToast(mActivity, response.getMessage());
            }
        } else {
            AppUtil.showDialogMessage(mActivity, "", getString(R.string.err_something_went_wrong));
        }
    }
}
