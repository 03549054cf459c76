/*
 * Lists the days of a timetable in a RecyclerView as buttons, each labelled with its
 * StudentTimetable.Day name. A click on a button passes the view and the holder's current adapter
 * position to the optional TimeTableItemListener, which can then look up the day in the list it
 * supplied. The list is held by reference, so removeItem and restoreItem edit the caller's list
 * and then notify the RecyclerView.
 */
package com.selnetia.school_parent.timetable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.model.StudentTimetable;

import java.util.List;

public class AdapterTimeTable extends RecyclerView.Adapter<AdapterTimeTable.ViewHolder> {
    private Context mContext;
    private List<StudentTimetable.Day> mStudentTimetableList;
    private TimeTableItemListener mTimeTableItemListener;

    public AdapterTimeTable(Context context, List<StudentTimetable.Day> timeTableList){
        this.mStudentTimetableList = timeTableList;
        this.mContext = context;
    }

    public AdapterTimeTable(Context context, List<StudentTimetable.Day> timeTableList,
                            TimeTableItemListener timeTableItemListener ){
        this.mStudentTimetableList = timeTableList;
        this.mContext = context;
        this.mTimeTableItemListener = timeTableItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent view.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_time_table, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // A null Day entry skips the text update, so a recycled button keeps its earlier label.
        StudentTimetable.Day studentTimetable = mStudentTimetableList.get(i);
        if (studentTimetable != null){
            viewHolder.btnDay.setText(studentTimetable.getDayName());
        }

    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so the list given to the constructor must be non-null.
        return mStudentTimetableList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnDay)
        Button btnDay;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read on click, so it follows removals and inserts made after the
            // bind.
            btnDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mTimeTableItemListener != null) {
                        mTimeTableItemListener.onViewItem(view, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface TimeTableItemListener {
        void onViewItem(View view, int position);
    }

    /**
     * Returns the new count, for example 7 days down to 6. The list is changed before
     * notifyItemRemoved so that the RecyclerView sees the matching size.
     */
    public int removeItem(int position) {
        mStudentTimetableList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
        return mStudentTimetableList.size();
    }

    /**
     * Inserts the day at position and moves later days down by one; a position equal to the size
     * appends it.
     */
    public void restoreItem(StudentTimetable.Day day, int position) {
        mStudentTimetableList.add(position, day);
        // notify item added by position
        notifyItemInserted(position);
    }

    private StudentTimetable.Day getItemAt(int position) {
        return mStudentTimetableList.get(position);
    }

}
