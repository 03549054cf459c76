/*
 * Shows AcademicSubject entries in a RecyclerView, one row per subject with its name, and passes
 * row taps to an optional listener with the tapped adapter position. The list given to a
 * constructor is held by reference, so removeItem and restoreItem change the caller's list as well
 * as the display. Each of those two calls notifies the RecyclerView of only the single changed
 * position.
 */
package com.selnetia.school_parent.academic.adapter;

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
import com.selnetia.school_parent.model.AcademicSubject;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterAcademics extends RecyclerView.Adapter<AdapterAcademics.ViewHolder> {

    /**
     * The empty starting list is replaced by whichever list a constructor receives; getItemCount
     * dereferences it, so that list must be non-null.
     */
    private List<AcademicSubject> mAcademicSubjectList = new ArrayList<>();
    private Context mContext;
    private AcademicsItemListener mAcademicsItemListener;

    public AdapterAcademics(Context context, List<AcademicSubject> subjectList) {
        this.mAcademicSubjectList = subjectList;
        this.mContext = context;
    }

    public AdapterAcademics(Context context, List<AcademicSubject> subjectList, AcademicsItemListener itemListener) {
        this.mAcademicSubjectList = subjectList;
        this.mContext = context;
        this.mAcademicsItemListener = itemListener;
    }

    @NonNull
    @Override
    public AdapterAcademics.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_academic,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (AppUtil.isListNotEmpty(mAcademicSubjectList)) {
            AcademicSubject academicSubject = mAcademicSubjectList.get(position);
            holder.tvSubject.setText(academicSubject.getSubjectName());
        }
    }

    @Override
    public int getItemCount() {
        return mAcademicSubjectList.size();
    }

    /**
     * Returns the size left after removal, so a caller can tell when the list has just become
     * empty (result 0).
     */
    public int removeItem(int position) {
        mAcademicSubjectList.remove(position);
        notifyItemRemoved(position);
        return mAcademicSubjectList.size();
    }

    /**
     * Reverses removeItem: reinserting the removed subject at the same position puts it back where
     * it was, and a position equal to the current size appends it.
     */
    public void restoreItem(AcademicSubject subject, int position) {
        mAcademicSubjectList.add(position, subject);
        notifyItemInserted(position);
    }

    private AcademicSubject getItemAt(int position) {
        return mAcademicSubjectList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutAcademics)
        FrameLayout layoutAcademics;
        @BindView(R.id.tvSubject)
        TextView tvSubject;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The position is read at tap time rather than at bind time, so it stays correct after
            // rows shift; it can be RecyclerView.NO_POSITION (-1) while the row is being removed.
            // The null check lets the two-argument constructor work without a listener.
            layoutAcademics.setOnClickListener(view -> {
                if (AdapterAcademics.this.mAcademicsItemListener != null) {
                    AdapterAcademics.this.mAcademicsItemListener.onViewItem(view, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Called for a row tap with the tapped row view and its adapter position at that moment.
     */
    public interface AcademicsItemListener {
        void onViewItem(View view, int position);
    }
}
