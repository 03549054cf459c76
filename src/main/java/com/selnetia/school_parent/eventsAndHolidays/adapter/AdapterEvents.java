/*
 * Shows Event records in a RecyclerView, one row each, and reports row taps to an optional
 * listener. onCreateViewHolder inflates the shared event/holiday row layout. The ViewHolder binds
 * its views through ButterKnife and wires the click, and onBindViewHolder fills in the title, the
 * start–end date range and an "Event" badge. The adapter keeps the caller's list reference, so
 * removeItem and restoreItem change that same list and notify the RecyclerView to animate the
 * change.
 */
package com.selnetia.school_parent.eventsAndHolidays.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.model.Event;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;
import com.selnetia.school_parent.utils.commonutil.content.ContextUtil;

import java.util.List;

public class AdapterEvents extends RecyclerView.Adapter<AdapterEvents.ViewHolder> {

    /**
     * This is the caller's list, stored without copying. getItemCount and every position lookup
     * read it directly, so any outside change to it needs a matching notify call.
     */
    private List<Event> mEventList;
    /**
     * This stays null when the two-argument constructor is used, and row taps are then ignored.
     */
    private EventsItemListener mEventsItemListener;
    private Context mContext;

    public AdapterEvents(Context context, List<Event> eventList) {
        mEventList = eventList;
        mContext = context;
    }

    public AdapterEvents(Context context, List<Event> eventList, EventsItemListener eventsItemListener) {
        mEventList = eventList;
        mContext = context;
        mEventsItemListener = eventsItemListener;
    }

    /**
     * Receives the tapped row view and that row's adapter position.
     */
    public interface EventsItemListener {
        void onViewItem(View view, int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.tvEventType)
        TextView tvEventType;

        @BindView(R.id.cvEventType)
        CardView cvEventType;

        @BindView(R.id.layoutEventsAndHolidays)
        LinearLayout layoutEvents;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The handler is set once per holder and reads the badge text at tap time, so it
            // follows whichever row the holder is bound to at that moment.
            layoutEvents.setOnClickListener((v) -> {
                // A tap is forwarded only if a listener exists and the badge text is not
                // "Holiday". getAdapterPosition can return NO_POSITION (-1) while the row is being
                // removed.
                if (mEventsItemListener != null && !tvEventType.getText().toString().equals("Holiday")) {
                    mEventsItemListener.onViewItem(v, getAdapterPosition());
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_events_and_holidays, null);
        return new AdapterEvents.ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null entry is skipped, so a recycled holder keeps showing whatever it displayed last.
        Event event = mEventList.get(position);

        if (event != null) {
            holder.tvTitle.setText(event.getName());
            // Both dates are converted from day-month-year to the user format and joined with " -
            // ". A one-day event still shows two equal dates around the dash.
            holder.tvDate.setText(CalendarUtil.parse(event.getStartDate(), CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2)
                    + " - " + CalendarUtil.parse(event.getEndDate(), CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2));
            holder.cvEventType.setCardBackgroundColor(ContextUtil.getColor(R.color.event_normal));
            holder.tvEventType.setText("Event");
        }
    }


    @Override
    public int getItemCount() {
        return mEventList.size();
    }


    /**
     * Removes the entry from the shared list and returns the new size. For example, removing index
     * 2 from five entries returns 4. An out-of-range position throws before notifyItemRemoved
     * runs.
     */
    public int removeItem(int position) {
        mEventList.remove(position);
        notifyItemRemoved(position);
        return (mEventList.size());
    }

    /**
     * The position may be anywhere from 0 to the current size. Passing the object and index that
     * removeItem took restores the earlier order.
     */
    public void restoreItem(Event item, int position) {
        mEventList.add(position, item);
        notifyItemInserted(position);

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    private Event getItemAt(int position) {
        return mEventList.get(position);
    }

}
