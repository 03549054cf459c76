/*
 * Shows one row per subject of an exam report, giving the subject name, grade and marks, or NA
 * when no mark is recorded. The adapter works on the caller's list directly: removeItem and
 * restoreItem edit that list and notify the RecyclerView. A tap on a row's container layout goes
 * to the optional listener with that row's adapter position.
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
import com.selnetia.school_parent.model.ExamReport;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;

import java.util.List;

public class AdapterSubjectReport extends RecyclerView.Adapter<AdapterSubjectReport.ViewHolder> {

    private List<ExamReport> mSubjectReportList;
    private ExamListItemListener mExamListItemListener;
    private Context mContext;

    public AdapterSubjectReport(Context context, List<ExamReport> subjectReportList) {
        this.mSubjectReportList = subjectReportList;
        this.mContext = context;
    }

    public AdapterSubjectReport(Context context, List<ExamReport> subjectReportList, ExamListItemListener listener) {
        this.mSubjectReportList = subjectReportList;
        this.mContext = context;
        this.mExamListItemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false applies the row root's layout attributes
        // against the RecyclerView, while leaving the actual attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExamReport report = mSubjectReportList.get(position);
        // A null entry is skipped, so the holder keeps the texts of the row it last showed.
        if (report != null) {
            holder.tvSubject.setText(report.getSubjectName());
            holder.tvGrade.setText(report.getGrade());

            // A mark of -1 means no mark and shows "NA". Any other mark shows as the mark, then "
            // / ", then the total mark passed through AppUtil.getRoundOffValue.
            String marks = report.getMark() != -1 ? report.getMark() + " / " + AppUtil.getRoundOffValue(report.getTotalMark()) : "NA";
            holder.tvMarks.setText(marks);
        }
    }

    @Override
    public int getItemCount() {
        return mSubjectReportList.size();
    }

    /**
     * Returns the number of rows left after the removal. Position must be a valid index, or the
     * list throws before the view is notified.
     */
    public int removeItem(int position) {
        mSubjectReportList.remove(position);
        notifyItemRemoved(position);
        return mSubjectReportList.size();
    }

    /**
     * Position may range from 0 to the current size, so an item removed earlier can go back at its
     * old index.
     */
    public void restoreItem(ExamReport item, int position) {
        mSubjectReportList.add(position, item);
        notifyItemInserted(position);
    }

    private ExamReport getItemAt(int id) {
        return mSubjectReportList.get(id);
    }

    public interface ExamListItemListener {
        void onViewItem(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutSubjectReport)
        LinearLayout layoutSubjectReport;

        @BindView(R.id.tvSubject)
        TextView tvSubject;

        @BindView(R.id.tvGrade)
        TextView tvGrade;

        @BindView(R.id.tvMarks)
        TextView tvMarks;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only taps on the container layout are reported, and the view passed on is that
            // layout.
            layoutSubjectReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExamListItemListener != null) {
                        mExamListItemListener.onViewItem(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
