/*
 * Shows Holiday records in a RecyclerView using the same row layout as the event list, and reports
 * row taps to an optional listener. onCreateViewHolder inflates the row. The ViewHolder binds its
 * views and sets the click handler, and onBindViewHolder fills in the name, the start–end dates
 * and a "Holiday" badge on the holiday colour. The adapter keeps the caller's list, so removeItem
 * and restoreItem edit it in place and notify the RecyclerView of each change.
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
import com.selnetia.school_parent.model.Holiday;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;
import com.selnetia.school_parent.utils.commonutil.content.ContextUtil;

import java.util.List;

public class AdapterHolidays extends RecyclerView.Adapter<AdapterHolidays.ViewHolder> {

    /**
     * This is the caller's list, kept without copying. Outside edits to it need a notify call so
     * the rows stay in step with it.
     */
    private List<Holiday> mHolidayList;
    /**
     * This is null with the two-argument constructor, and taps are then dropped.
     */
    private HolidayItemListener mHolidayItemListener;
    private Context mContext;

    public AdapterHolidays(Context context, List<Holiday> holidayList) {
        mHolidayList = holidayList;
        mContext = context;
    }

    public AdapterHolidays(Context context, List<Holiday> holidayList, HolidayItemListener holidayItemListener) {
        mHolidayList = holidayList;
        mContext = context;
        mHolidayItemListener = holidayItemListener;
    }

    public interface HolidayItemListener {
        void onViewItem(View view, int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.tvEventType)
        TextView tvHolidayType;

        @BindView(R.id.cvEventType)
        CardView cvHolidayType;

        @BindView(R.id.layoutEventsAndHolidays)
        LinearLayout layoutHolidays;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The click handler reads the badge text when the tap happens, not when the holder is
            // created.
            layoutHolidays.setOnClickListener((v) -> {
                // A tap is forwarded only when a listener is set and the badge text is not
                // "Holiday". The position may be NO_POSITION (-1) during a removal animation.
                if (mHolidayItemListener != null && !tvHolidayType.getText().toString().equals("Holiday")) {
                    mHolidayItemListener.onViewItem(v, getAdapterPosition());
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_events_and_holidays, null);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null holiday is skipped, leaving the recycled holder showing its previous content.
        Holiday holiday = mHolidayList.get(position);

        if (holiday != null) {
            holder.tvTitle.setText(holiday.getName());
            // Start and end are each converted from day-month-year to the user format and joined
            // with " - ".
            holder.tvDate.setText(CalendarUtil.parse(holiday.getStartDate(), CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2)
                    + " - " + CalendarUtil.parse(holiday.getEndDate(), CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2));
            // The card colour and the "Holiday" text are set on every bind, which overwrites
            // whatever a recycled holder showed before.
            holder.cvHolidayType.setCardBackgroundColor(ContextUtil.getColor(R.color.event_holiday));
            holder.tvHolidayType.setText("Holiday");
        }
    }


    @Override
    public int getItemCount() {
        return mHolidayList.size();
    }


    /**
     * Removes the entry in place and returns the remaining count. For example, removing index 0
     * from three holidays returns 2. A bad position throws before any notify call.
     */
    public int removeItem(int position) {
        mHolidayList.remove(position);
        notifyItemRemoved(position);
        return (mHolidayList.size());
    }

    /**
     * Accepts positions 0 through the current size. Re-adding what removeItem took at the same
     * index restores the list.
     */
    public void restoreItem(Holiday item, int position) {
        mHolidayList.add(position, item);
        notifyItemInserted(position);

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    private Holiday getItemAt(int position) {
        return mHolidayList.get(position);
    }
}
