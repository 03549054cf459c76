/*
 * Feeds per-subject report entries to a RecyclerView, one row per subject, showing its name and
 * two mark fields. The list is held by reference and edited in place by removeItem and
 * restoreItem, each followed by a single-item notification. Row clicks are passed with the current
 * position to an optional listener of this class's own nested ExamListItemListener type.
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
import com.selnetia.school_parent.model.ExamResults;

import java.util.List;

public class AdapterPerformanceAnalysis extends RecyclerView.Adapter<AdapterPerformanceAnalysis.ViewHolder> {

    private Context mContext;
    private List<ExamResults.SubjectReport> mSubjectReportList;
    /**
     * Null with the two-argument constructor, in which case row clicks do nothing.
     */
    private ExamListItemListener mExamListItemListener;

    public AdapterPerformanceAnalysis(Context context, List<ExamResults.SubjectReport> mSubjectReportList) {
        this.mSubjectReportList = mSubjectReportList;
        this.mContext = context;
    }

    public AdapterPerformanceAnalysis(Context context, List<ExamResults.SubjectReport> mSubjectReportList, ExamListItemListener examListItemListener) {
        this.mSubjectReportList = mSubjectReportList;
        this.mContext = context;
        this.mExamListItemListener = examListItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows use item_performance_analysis, whose views the generated binding looks up.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_performance_analysis, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // A null report is skipped, and the row keeps its earlier text.
        ExamResults.SubjectReport report = mSubjectReportList.get(i);
        if (report != null) {
            viewHolder.tvSubject.setText(report.getSubject());
            // Both mark fields are filled from getMarkObtained on the same report.
            viewHolder.tvMarksPrevious.setText(report.getMarkObtained());
            viewHolder.tvMarksCurrent.setText(report.getMarkObtained());
        }
    }

    @Override
    public int getItemCount() {
        return mSubjectReportList.size();
    }

    /***
     * To remove the particular item from the list
     * @param position
     * @return size
     */
    public int removeItem(int position) {
        // Removes, then notifies, and returns the remaining count; with four subjects,
        // removeItem(0) returns 3.
        mSubjectReportList.remove(position);
        notifyItemRemoved(position);
        return mSubjectReportList.size();
    }

    /***
     * Restore the subject report item to list
     * @param subjectReport
     * @param position
     */
    public void restoreItem(ExamResults.SubjectReport subjectReport, int position) {
        // Accepts positions from 0 through size, so a removed entry can be put back at its old
        // index.
        mSubjectReportList.add(position, subjectReport);
        notifyItemInserted(position);
    }

    private ExamResults.SubjectReport getItemAt(int position) {
        return mSubjectReportList.get(position);
    }


    /***
     * To handle the recyclerview events
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutPerformanceAnalysis)
        LinearLayout layoutPerformanceAnalysis;
        @BindView(R.id.tvSubject)
        TextView tvSubject;
        @BindView(R.id.tvMarksPrevious)
        TextView tvMarksPrevious;
        @BindView(R.id.tvMarksCurrent)
        TextView tvMarksCurrent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutPerformanceAnalysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at click time, so it stays right after inserts and
                    // removals. It is NO_POSITION while an update is pending.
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
