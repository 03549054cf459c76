/*
 * Shows the morning divisions of a timetable in a RecyclerView. Each row shows either the subject
 * and division name, or, for a break, hides the row's frame and divider. A division with no
 * academic subject shows a grey "not allocated" label instead of a black subject name. The list is
 * held by reference, so removeItem and restoreItem edit the caller's list and notify the
 * RecyclerView. Clicks go to the optional ClassPeriodItemListener with the holder's current
 * adapter position.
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
import com.selnetia.school_parent.app.AppController;
import com.selnetia.school_parent.model.StudentTimetable;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterMorningTimetable extends RecyclerView.Adapter<AdapterMorningTimetable.ViewHolder> {
    private Context mContext;
    private StudentTimetable.Division mDivision;
    private List<StudentTimetable.Division> mDivisionList;
    private ClassPeriodItemListener mClassPeriodItemListener;

    public AdapterMorningTimetable(Context context, List<StudentTimetable.Division> timeTableList){
        this.mDivisionList = timeTableList;
        this.mContext = context;
    }

    public AdapterMorningTimetable(Context context, List<StudentTimetable.Division> timeTableList,
                                   ClassPeriodItemListener classPeriodItemListener ){
        this.mDivisionList = timeTableList;
        this.mContext = context;
        this.mClassPeriodItemListener = classPeriodItemListener;
    }

    /**
     * Copies the singleton into an ArrayList so that removeItem and restoreItem can resize the
     * list.
     */
    public AdapterMorningTimetable(Context context, StudentTimetable.Division timeTable){
        this.mDivision = timeTable;
        this.mDivisionList = new ArrayList<>(Collections.singletonList(timeTable));
        this.mContext = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the same item_class_period layout as AdapterClassPeriod; the bindings resolve the
        // layoutClassPeriod and viewDivider ids in it.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_class_period, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        if (AppUtil.isListNotEmpty(mDivisionList)){
            StudentTimetable.Division division = mDivisionList.get(i);
            // A break still counts as a position. For example, the list [period, break, period]
            // gives three positions, and position 1 binds with both views GONE.
            if (!division.getBreak()){
                // a recycled holder may have been hidden for a break
                viewHolder.layoutDivision.setVisibility(View.VISIBLE);
                viewHolder.viewDivider.setVisibility(View.VISIBLE);
                // Both branches set the text and the colour, so a recycled holder never keeps the
                // colour of its previous row.
                if (division.getAcademicSubject() != null) {
                    viewHolder.tvSubject.setText(division.getAcademicSubject().getSubjectName());
                    viewHolder.tvSubject.setTextColor(mContext.getResources().getColor(R.color.black));
                }else {
                    viewHolder.tvSubject.setText(AppController.getStr(R.string.label_warning_not_allocated));
                    viewHolder.tvSubject.setTextColor(mContext.getResources().getColor(R.color.gray_light));
                }
                viewHolder.tvPeriodTime.setText(division.getDivisionName());
            }else {
                // Only the frame and the divider are hidden; the text views keep their old text,
                // but it is not visible.
                viewHolder.layoutDivision.setVisibility(View.GONE);
                viewHolder.viewDivider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDivisionList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSubject)
        TextView tvSubject;

        @BindView(R.id.tvPeriodTime)
        TextView tvPeriodTime;

        @BindView(R.id.layoutClassPeriod)
        FrameLayout layoutDivision;

        @BindView(R.id.viewDivider)
        View viewDivider;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is read on each click, so a holder built before the listener was set
            // would still see it; with no listener, clicks do nothing.
            layoutDivision.setOnClickListener(view -> {
                if (mClassPeriodItemListener != null) {
                    mClassPeriodItemListener.onViewItem(view, getAdapterPosition());
                }
            });
        }
    }

    public interface ClassPeriodItemListener {
        void onViewItem(View view, int pos);
    }

    /**
     * Removes the division at position and returns the new count, for example 6 divisions down to
     * 5. The list is changed before notifyItemRemoved so that the notice matches the new size.
     */
    public int removeItem(int position) {
        mDivisionList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
        return mDivisionList.size();
    }

    /**
     * Inserts the division at position; later rows move down by one, and a position equal to the
     * size appends it.
     */
    public void restoreItem(StudentTimetable.Division timetable, int position) {
        mDivisionList.add(position, timetable);
        // notify item added by position
        notifyItemInserted(position);
    }

    private StudentTimetable.Division getItemAt(int position) {
        return mDivisionList.get(position);
    }

}
