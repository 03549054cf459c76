/*
 * Shows a day's periods in a RecyclerView, each row as either a class period (subject and period
 * name) or a break (its name), chosen by the division's break flag. Every row comes from one
 * layout that holds both parts, and binding switches which part is visible. A tap on the
 * class-period part goes to an optional listener along with the holder's adapter position.
 * removeItem and restoreItem change the backing list in place and notify RecyclerView of that
 * single row.
 */
package com.selnetia.school_parent.timetable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class AdapterTimetableWithBreak extends RecyclerView.Adapter<AdapterTimetableWithBreak.ViewHolder> {
    private StudentTimetable.Division mDivision;
    private List<StudentTimetable.Division> mDivisionList;
    private Context mContext;
    private ClassPeriodItemListener mClassPeriodItemListener;

    public interface ClassPeriodItemListener {
        void onViewItem(View view, int position);
    }

    public AdapterTimetableWithBreak(Context context, StudentTimetable.Division division) {
        mDivision = division;
        // The single division is wrapped in an ArrayList because Collections.singletonList is
        // immutable, and removeItem or restoreItem would throw on it.
        mDivisionList = new ArrayList<>(Collections.singletonList(division));
        mContext = context;
    }

    public AdapterTimetableWithBreak(Context context, List<StudentTimetable.Division> divisionList) {
        // The list is stored by reference, so removeItem and restoreItem also change the caller's
        // list.
        mDivisionList = divisionList;
        mContext = context;
    }

    public AdapterTimetableWithBreak(Context context, List<StudentTimetable.Division> divisionList, ClassPeriodItemListener classPeriodItemListener) {
        mDivisionList = divisionList;
        mContext = context;
        // Only this constructor sets the listener, and with the other two a tap does nothing.
        mClassPeriodItemListener = classPeriodItemListener;
    }

    @NonNull
    @Override
    public AdapterTimetableWithBreak.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_timetable_with_break, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterTimetableWithBreak.ViewHolder viewHolder, int i) {
        if (AppUtil.isListNotEmpty(mDivisionList)) {
            StudentTimetable.Division divisionData = mDivisionList.get(i);
            // Both branches set both visibilities because holders are recycled, so a holder last
            // used for a break would otherwise still show its break part.
            if (!divisionData.getBreak()) {
                viewHolder.layoutClassPeriod.setVisibility(View.VISIBLE);
                viewHolder.layoutBreak.setVisibility(View.GONE);
                // A period without a subject shows the not-allocated label in light gray, and the
                // text color is reset in both branches for the same recycling reason.
                if (divisionData.getAcademicSubject() != null) {
                    viewHolder.tvSubject.setText(divisionData.getAcademicSubject().getSubjectName());
                    viewHolder.tvSubject.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    viewHolder.tvSubject.setText(AppController.getStr(R.string.label_warning_not_allocated));
                    viewHolder.tvSubject.setTextColor(mContext.getResources().getColor(R.color.gray_light));
                }
                viewHolder.tvPeriodTime.setText(divisionData.getDivisionName());
            } else {
                viewHolder.layoutClassPeriod.setVisibility(View.GONE);
                viewHolder.layoutBreak.setVisibility(View.VISIBLE);

                viewHolder.tvBreak.setText(divisionData.getDivisionName());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDivisionList.size();
    }


    /**
     * Returns the count left after removal, so removing position 2 from six items returns 5. A
     * position outside 0..size-1 makes List.remove throw.
     */
    public int removeItem(int position) {
        mDivisionList.remove(position);
        notifyItemRemoved(position);
        return mDivisionList.size();
    }

    /**
     * Position may equal the list size to append, and items from that position onward shift down
     * by one.
     */
    public void restoreItem(StudentTimetable.Division item, int position) {
        mDivisionList.add(position, item);

        notifyItemInserted(position);
    }

    private StudentTimetable.Division getItemAt(int position) {
        return mDivisionList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutClassPeriod)
        LinearLayout layoutClassPeriod;

        @BindView(R.id.layoutBreak)
        LinearLayout layoutBreak;

        @BindView(R.id.tvSubject)
        TextView tvSubject;

        @BindView(R.id.tvPeriodTime)
        TextView tvPeriodTime;

        @BindView(R.id.viewBreakLine)
        View viewBreakLine;

        @BindView(R.id.viewDivider)
        View viewDivider;

        @BindView(R.id.tvBreak)
        TextView tvBreak;

        ViewHolder(View view) {
            super(view);
            // Binding must come first, because layoutClassPeriod is null until ButterKnife fills
            // it.
            ButterKnife.bind(this, view);
            // The listener is read at click time. getAdapterPosition can return NO_POSITION (-1)
            // while a row is being removed, and that value is passed on unchanged.
            layoutClassPeriod.setOnClickListener(v -> {
                if (mClassPeriodItemListener != null)
                    mClassPeriodItemListener.onViewItem(v, getAdapterPosition());
            });
        }
    }
}
