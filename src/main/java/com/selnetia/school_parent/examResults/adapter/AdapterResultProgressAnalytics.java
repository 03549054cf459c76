/*
 * Lists subjects in a RecyclerView, each with its mark drawn as a coloured progress bar. The
 * adapter reads straight from the list the caller passes in, so removeItem and restoreItem change
 * that same list and then notify the view of the row that moved. Each row holder sends taps to the
 * optional listener, along with the row's current adapter position. The holder is an inner class,
 * so it reaches the adapter's listener field directly.
 */
package com.selnetia.school_parent.examResults.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.model.ProgressAnalytics;

import java.util.List;

public class AdapterResultProgressAnalytics extends RecyclerView.Adapter<AdapterResultProgressAnalytics.ViewHolder> {

    /**
     * Shared with the caller; getItemCount and onBindViewHolder read it on every pass, so it must
     * not be null.
     */
    private List<ProgressAnalytics> mProgressAnalyticsList;
    /**
     * Set only by the three-argument constructor; it stays null with the two-argument one, and
     * taps are then ignored.
     */
    private ProgressAnalyticsItemListener mProgressAnalyticsItemListener;
    private Context mContext;

    public AdapterResultProgressAnalytics(Context context, List<ProgressAnalytics> progressAnalyticsList) {
        this.mProgressAnalyticsList = progressAnalyticsList;
        this.mContext = context;
    }

    public AdapterResultProgressAnalytics(Context context, List<ProgressAnalytics> progressAnalyticsList, ProgressAnalyticsItemListener listener) {
        this.mProgressAnalyticsList = progressAnalyticsList;
        this.mContext = context;
        this.mProgressAnalyticsItemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_progress_analytics, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProgressAnalytics progressAnalytics = mProgressAnalyticsList.get(position);
        // A null entry is skipped, so the recycled holder keeps the subject text and bar it showed
        // last.
        if (progressAnalytics != null) {
            holder.tvSubject.setText(progressAnalytics.getSubject());
            setAnalyticsBar(holder.progressBarSubject, progressAnalytics.getMark());
        }
    }

    /**
     * Picks the colour band from the mark: 35 or less is below average, 36 to 75 is average, and
     * above 75 is excellent. For example, 35 gives below_average, 36 gives average and 76 gives
     * excellent. SRC_IN tints the bar's drawable in that colour. setProgress keeps the value
     * within the bar's own min and max.
     */
    private void setAnalyticsBar(ProgressBar progressBarSubject, int mark) {
        progressBarSubject.setProgress(mark);

        if (mark <= 35) {     /// below average
            progressBarSubject.getProgressDrawable().setColorFilter(mContext.getResources().getColor(R.color.below_average), PorterDuff.Mode.SRC_IN);
        } else if ((mark > 35) && (mark <= 75)) { /// average
            progressBarSubject.getProgressDrawable().setColorFilter(mContext.getResources().getColor(R.color.average), PorterDuff.Mode.SRC_IN);
        } else if (mark > 75) { /// excellent
            progressBarSubject.getProgressDrawable().setColorFilter(mContext.getResources().getColor(R.color.excellent), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public int getItemCount() {
        return mProgressAnalyticsList.size();
    }

    /**
     * Returns how many rows are left, for example 4 after removing one of 5. Position must lie
     * between 0 and size minus 1, or the list throws before any notification is sent.
     */
    public int removeItem(int position) {
        mProgressAnalyticsList.remove(position);
        notifyItemRemoved(position);
        return mProgressAnalyticsList.size();
    }

    /**
     * Position may range from 0 to the current size; passing the size appends the item at the end.
     */
    public void restoreItem(ProgressAnalytics item, int position) {
        mProgressAnalyticsList.add(position, item);
        notifyItemInserted(position);
    }

    private ProgressAnalytics getItemAt(int id) {
        return mProgressAnalyticsList.get(id);
    }

    public interface ProgressAnalyticsItemListener {
        void onViewItem(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSubject)
        TextView tvSubject;

        @BindView(R.id.progressBarSubject)
        ProgressBar progressBarSubject;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or is waiting for layout, so the listener may receive -1.
            itemView.setOnClickListener(v -> {
                if (mProgressAnalyticsItemListener != null) {
                    mProgressAnalyticsItemListener.onViewItem(v, getAdapterPosition());
                }
            });
        }
    }
}
