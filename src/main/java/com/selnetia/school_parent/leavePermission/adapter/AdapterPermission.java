/*
 * Shows pickup permission records as rows that give the pickup person's name, the reason and a
 * date with a time range, and reports row taps to a listener. The adapter keeps the caller's list
 * itself, so removeItem and restoreItem change that list and notify the RecyclerView of the single
 * affected position. This lets a swipe handler remove a row and insert it again at the same index.
 * Each holder binds its views with ButterKnife and then attaches a click listener that reports the
 * holder's position at tap time.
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
import com.selnetia.school_parent.model.PermissionData;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterPermission extends RecyclerView.Adapter<AdapterPermission.ViewHolder> {

    /**
     * The constructor replaces this list with the caller's list, which must not be null because
     * getItemCount reads its size.
     */
    private List<PermissionData> mPermissionList = new ArrayList<>();
    private PermissionItemListener mPermissionItemListener;
    private Context mContext;

    public AdapterPermission(Context context, List<PermissionData> data, PermissionItemListener permissionItemListener) {
        mContext = context;
        mPermissionList = data;
        mPermissionItemListener = permissionItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false gives the row the parent's layout params without attaching it, because
        // RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        if (AppUtil.isListNotEmpty(mPermissionList)) {
            PermissionData permissionData = mPermissionList.get(position);
            // Every record must have a non-null pickup person, or binding this row throws.
            viewHolder.tvName.setText(permissionData.getPickupPerson().getName());
            viewHolder.tvReason.setText(permissionData.getReason());
            // Only the date is reformatted, from the day-month-year storage format to the display
            // format; the start and end times are shown as they are stored.
            String date = (CalendarUtil.parse(permissionData.getDate(),CalendarUtil.DATE_FORMAT_DD_MM_YYYY,CalendarUtil.USER_DATE_FORMAT2));
            // For example, a date with start 09:00 and end 11:00 produces "<date>, 09:00 to
            // 11:00".
            viewHolder.tvDate.setText(date+", "+permissionData.getStartTime()+" to "+permissionData.getEndTime());
            viewHolder.tvReason.setText(permissionData.getReason());
        }
    }

    @Override
    public int getItemCount() {
        return mPermissionList.size();
    }

    public PermissionData getItem(int position) {
        return mPermissionList.get(position);
    }

    /**
     * Returns the count left after removal, so removing position 0 from a list of 1 returns 0 and
     * lets the caller show an empty state.
     */
    public int removeItem(int position) {
        mPermissionList.remove(position);
        notifyItemRemoved(position);

        return mPermissionList.size();
    }

    /**
     * Restores the item at its former index; this matches the original slot only if nothing else
     * has shifted the list since the removal.
     */
    public void restoreItem(PermissionData item, int position) {
        mPermissionList.add(position, item);
        notifyItemInserted(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvReason)
        TextView tvReason;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.layoutPermission)
        LinearLayout layoutPermission;
        @BindView(R.id.viewBackgroundDelete)
        RelativeLayout viewBackgroundDelete;
        @BindView(R.id.viewBackgroundEdit)
        RelativeLayout viewBackgroundEdit;
        @BindView(R.id.viewForeground)
        FrameLayout viewForeground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The listener is attached after binding because layoutPermission is null until
            // ButterKnife assigns it.
            ButterKnife.bind(this, itemView);
            layoutPermission.setOnClickListener(view -> {
                if (mPermissionItemListener != null) {
                    // Reading the position when the tap happens keeps it accurate after removals,
                    // but it can be NO_POSITION (-1) during a pending update.
                    mPermissionItemListener.onViewItem(view, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Implementers get the tapped view and its position and can look up the record with getItem.
     */
    public interface PermissionItemListener {
        void onViewItem(View view,int position);
    }

}
