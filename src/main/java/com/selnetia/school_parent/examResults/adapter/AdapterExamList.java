/*
 * Feeds a list of exams to a RecyclerView, one row per exam, showing its name and a start-to-end
 * date range. The list is held by reference, so removeItem and restoreItem change the caller's
 * list and then notify the view of that single change. Row clicks go from each ViewHolder's layout
 * to the optional ExamListItemListener, along with the row's current position.
 */
package com.selnetia.school_parent.examResults.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.model.Exam;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;

import java.util.List;

public class AdapterExamList extends RecyclerView.Adapter<AdapterExamList.ViewHolder> {

    private Context mContext;
    private List<Exam> mExamList;
    /**
     * Null when the two-argument constructor is used; clicks are then ignored.
     */
    private ExamListItemListener mExamListItemListener;

    public AdapterExamList(Context context, List<Exam> mExamList) {
        this.mExamList = mExamList;
        this.mContext = context;
    }


    public AdapterExamList(Context context, List<Exam> mExamList, ExamListItemListener examListItemListener) {
        this.mExamList = mExamList;
        this.mContext = context;
        this.mExamListItemListener = examListItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_exam_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Null entries are skipped, leaving the row's views as they were.
        Exam exam = mExamList.get(i);
        if (exam != null) {
            viewHolder.tvExamName.setText(exam.getExamName());
            // Both dates are converted from DATE_FORMAT_DD_MM_YYYY to USER_DATE_FORMAT2 and joined
            // with a spaced dash, giving start - end.
            String examDate = CalendarUtil.parse(exam.getStartDate(), CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2)
                    + " - " + CalendarUtil.parse(exam.getEndDate(), CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT2);
            viewHolder.tvExamDate.setText(examDate);
        }
    }

    @Override
    public int getItemCount() {
        return mExamList.size();
    }

    /***
     * To remove the particular item from the list
     * @param position
     * @return size
     */
    public int removeItem(int position) {
        // Removes first, then notifies, and returns the new size; with three exams, removeItem(1)
        // returns 2. The position must lie between 0 and size minus one.
        mExamList.remove(position);
        notifyItemRemoved(position);
        return mExamList.size();
    }

    /***
     * Restore the exam item to list
     * @param exam
     * @param position
     */
    public void restoreItem(Exam exam, int position) {
        // The position may range from 0 to size; the exam is inserted there and the view is
        // notified of the insert.
        mExamList.add(position, exam);
        notifyItemInserted(position);
    }

    private Exam getItemAt(int position) {
        return mExamList.get(position);
    }


    /***
     * To handle the recyclerview events
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutExam)
        LinearLayout layoutExam;
        @BindView(R.id.tvExamName)
        TextView tvExamName;
        @BindView(R.id.tvExamDate)
        TextView tvExamDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutExam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects removals and restores
                    // since binding. RecyclerView returns NO_POSITION while an update is pending.
                    if (mExamListItemListener != null) {
                        mExamListItemListener.onViewItem(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * To pass the item click event to activity
     */
    public interface ExamListItemListener {
        void onViewItem(View view, int position);
    }
}
