/*
 * Shows the afternoon divisions of a timetable in a RecyclerView, with the same row rules as the
 * morning adapter. A break collapses the row's frame and divider. A division with no subject shows
 * a grey "not allocated" label. Any other division shows its subject in black and its division
 * name as the time. The list is held by reference, and removeItem and restoreItem edit it in place
 * before notifying the RecyclerView. Clicks on the frame go to the optional
 * ClassPeriodItemListener with the holder's adapter position at click time.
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

public class AdapterNoonTimetable extends RecyclerView.Adapter<AdapterNoonTimetable.ViewHolder> {
    private Context mContext;
    private StudentTimetable.Division mDivision;
    private List<StudentTimetable.Division> mDivisionList;
    private ClassPeriodItemListener mClassPeriodItemListener;

    public AdapterNoonTimetable(Context context, List<StudentTimetable.Division> timeTableList){
        this.mDivisionList = timeTableList;
        this.mContext = context;
    }


    public AdapterNoonTimetable(Context context, List<StudentTimetable.Division> timeTableList,
                                ClassPeriodItemListener classPeriodItemListener ){
        this.mDivisionList = timeTableList;
        this.mContext = context;
        this.mClassPeriodItemListener = classPeriodItemListener;
    }

    /**
     * Wraps the division in a resizable ArrayList, since a bare singletonList would throw on add
     * or remove.
     */
    public AdapterNoonTimetable(Context context, StudentTimetable.Division timeTable){
        this.mDivision = timeTable;
        this.mDivisionList = new ArrayList<>(Collections.singletonList(timeTable));
        this.mContext = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed so that the row gets layout params from it.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_class_period, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // If the list reports as empty, nothing is bound and a recycled holder keeps its previous
        // content.
        if (AppUtil.isListNotEmpty(mDivisionList)){
            StudentTimetable.Division division = mDivisionList.get(i);
            // Both views are made visible again before binding because a recycled holder may have
            // been collapsed for a break row earlier.
            if (!division.getBreak()){
                // a recycled holder may have been hidden for a break
                viewHolder.layoutDivision.setVisibility(View.VISIBLE);
                viewHolder.viewDivider.setVisibility(View.VISIBLE);
                // Text and colour are set together in each branch, so a holder reused from an
                // unallocated row goes back to black.
                if (division.getAcademicSubject() != null) {
                    viewHolder.tvSubject.setText(division.getAcademicSubject().getSubjectName());
                    viewHolder.tvSubject.setTextColor(mContext.getResources().getColor(R.color.black));
                }else {
                    viewHolder.tvSubject.setText(AppController.getStr(R.string.label_warning_not_allocated));
                    viewHolder.tvSubject.setTextColor(mContext.getResources().getColor(R.color.gray_light));
                }
                viewHolder.tvPeriodTime.setText(division.getDivisionName());
            }else {
                // Break rows keep their place in getItemCount; only their frame and divider
                // collapse.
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
            // getAdapterPosition is read at click time, so it reflects items removed or inserted
            // since the bind; during a pending removal it can be RecyclerView.NO_POSITION.
            layoutDivision.setOnClickListener(new View.OnClickListener() {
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
     * Returns the list size after the removal, for example 4 after removing one of 5. The list
     * must change before notifyItemRemoved so that the RecyclerView's count matches.
     */
    public int removeItem(int position) {
        mDivisionList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
        return mDivisionList.size();
    }

    /**
     * Inserts at position and shifts the later rows down; position may be anything from 0 to the
     * current size.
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
