/*
 * Shows a list of timetable divisions in a RecyclerView, one row per division, with its subject
 * name and its division name. The adapter holds the list it is given by reference, so removeItem
 * and restoreItem change the caller's own list and then tell the RecyclerView which position
 * moved. A click on a row's frame layout goes to the optional ClassPeriodItemListener, along with
 * the holder's current adapter position.
 */
package com.selnetia.school_parent.timetable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.model.StudentTimetable;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterClassPeriod extends RecyclerView.Adapter<AdapterClassPeriod.ViewHolder> {
    private Context mContext;
    private StudentTimetable.Division mTimeTable;
    private List<StudentTimetable.Division> mTimeTableList;
    private ClassPeriodItemListener mClassPeriodItemListener;

    public AdapterClassPeriod(Context context, List<StudentTimetable.Division> timeTableList){
        this.mTimeTableList = timeTableList;
        this.mContext = context;
    }


    public AdapterClassPeriod(Context context, List<StudentTimetable.Division> timeTableList,
                              ClassPeriodItemListener classPeriodItemListener ){
        this.mTimeTableList = timeTableList;
        this.mContext = context;
        this.mClassPeriodItemListener = classPeriodItemListener;
    }

    /**
     * Wraps the single division in a new ArrayList because Collections.singletonList on its own is
     * fixed-size: the add and remove calls in removeItem and restoreItem would throw on it.
     */
    public AdapterClassPeriod(Context context, StudentTimetable.Division timeTable){
        this.mTimeTable = timeTable;
        this.mTimeTableList = new ArrayList<>(Collections.singletonList(timeTable));
        this.mContext = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still lets the row's layout params come from it.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_class_period, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // If AppUtil.isListNotEmpty reports the list as empty, both text views keep whatever a
        // recycled holder last showed.
        if (AppUtil.isListNotEmpty(mTimeTableList)){
            StudentTimetable.Division timeTable = mTimeTableList.get(i);
            viewHolder.tvSubject.setText(timeTable.getAcademicSubject().getSubjectName());
            viewHolder.tvPeriodTime.setText(timeTable.getDivisionName());
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so every constructor must be given a non-null list.
        return mTimeTableList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSubject)
        TextView tvSubject;

        @BindView(R.id.tvPeriodTime)
        TextView tvPeriodTime;

        @BindView(R.id.layoutClassPeriod)
        FrameLayout layoutClassPeriod;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at click time, not at bind time, so it takes account of later
            // removeItem and restoreItem shifts; it can be RecyclerView.NO_POSITION while a
            // removal is still pending.
            layoutClassPeriod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClassPeriodItemListener != null) {
                        mClassPeriodItemListener.onViewItem(view, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface ClassPeriodItemListener {
        void onViewItem(View view, int pos);
    }

    /**
     * Returns the new count. For example, with 5 rows, removing position 2 returns 4, and the old
     * rows 3 and 4 become 2 and 3. The list is changed before notifyItemRemoved so that the
     * RecyclerView sees a size that matches the notice.
     */
    public int removeItem(int position) {
        mTimeTableList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
        return mTimeTableList.size();
    }

    /**
     * Shifts rows at position and later down by one; a position equal to the current size appends
     * the division.
     */
    public void restoreItem(StudentTimetable.Division timetable, int position) {
        mTimeTableList.add(position, timetable);
        // notify item added by position
        notifyItemInserted(position);
    }

    private StudentTimetable.Division getItemAt(int position) {
        return mTimeTableList.get(position);
    }

}
