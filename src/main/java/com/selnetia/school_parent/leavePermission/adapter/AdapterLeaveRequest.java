/*
 * Shows a list of leave records as rows that give a formatted date range and the reason, and
 * reports row taps to a listener. The adapter keeps the caller's list rather than a copy, so
 * removeItem and restoreItem change that same list and notify the RecyclerView of the exact
 * position. This lets a swipe handler take a row out and later put it back at its old index. Each
 * holder binds its views with ButterKnife and then wires its own click listener, which reads the
 * holder's current position when the tap happens.
 */
package com.selnetia.school_parent.leavePermission.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.app.AppController;
import com.selnetia.school_parent.model.LeaveData;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterLeaveRequest extends RecyclerView.Adapter<AdapterLeaveRequest.ViewHolder> {

    /**
     * The constructor replaces this list with the caller's, which must not be null because
     * getItemCount reads its size.
     */
    private List<LeaveData> mLeaveDataList = new ArrayList<>();
    private LeaveRequestItemListener mLeaveRequestItemListener;
    private Context mContext;


    public AdapterLeaveRequest(Context context,
                               List<LeaveData> data,
                               LeaveRequestItemListener leaveRequestItemListener) {
        mContext = context;
        mLeaveDataList = data;
        mLeaveRequestItemListener = leaveRequestItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false inflates the row with the parent's layout params but leaves attaching it
        // to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_request, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so this check passes whenever a
        // row is being bound.
        if (AppUtil.isListNotEmpty(mLeaveDataList)) {
            LeaveData data = mLeaveDataList.get(position);
            // Both dates are converted from the day-month-year storage format to the display
            // format and placed into the hyphen template, which gives one range label such as
            // start date, hyphen, end date.
            holder.tvDateOnLeave.setText(String.format(AppController.getStr(R.string.label_concate_two_string_with_hipen),
                    CalendarUtil.parse(data.getStartDate(),CalendarUtil.DATE_FORMAT_DD_MM_YYYY,CalendarUtil.USER_DATE_FORMAT2 ),
                    CalendarUtil.parse(data.getEndDate(),CalendarUtil.DATE_FORMAT_DD_MM_YYYY,CalendarUtil.USER_DATE_FORMAT2)));
            holder.tvReason.setText(data.getReason());
        }
    }

    @Override
    public int getItemCount() {
        return mLeaveDataList.size();
    }

    public LeaveData getItem(int position) {
        return mLeaveDataList.get(position);
    }

    /**
     * Returns the remaining count so the caller can react when the list becomes empty; with 3
     * items, removing position 1 returns 2.
     */
    public int removeItem(int position) {
        mLeaveDataList.remove(position);
        notifyItemRemoved(position);

        return mLeaveDataList.size();
    }

    /**
     * Inserting at the original index and notifying only that slot puts the row back where it was,
     * provided no other change has shifted positions in the meantime.
     */
    public void restoreItem(LeaveData item, int position) {
        mLeaveDataList.add(position, item);
        notifyItemInserted(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDateOnLeave)
        TextView tvDateOnLeave;
        @BindView(R.id.tvReason)
        TextView tvReason;
        @BindView(R.id.layoutLeaveRequest)
        LinearLayout layoutLeaveRequest;
        @BindView(R.id.viewBackgroundDelete)
        RelativeLayout viewBackgroundDelete;
        @BindView(R.id.viewBackgroundEdit)
        RelativeLayout viewBackgroundEdit;
        @BindView(R.id.viewForeground)
        FrameLayout viewForeground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come before the listener is set, because layoutLeaveRequest stays null
            // until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            layoutLeaveRequest.setOnClickListener(view -> {
                if (mLeaveRequestItemListener != null) {
                    // The position is read at tap time so it stays correct after earlier rows are
                    // removed or restored, and it can be NO_POSITION (-1) while an update is
                    // pending.
                    mLeaveRequestItemListener.onViewItem(view, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Callers receive the tapped view and its adapter position and can fetch the record through
     * getItem.
     */
    public interface LeaveRequestItemListener {
        void onViewItem(View view,int position);
    }
}
