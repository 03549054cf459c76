/*
 * Feeds a list of AddActivityGetResponse entries into a RecyclerView, one row per entry.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills the row's text from the entry at that position. The
 * constructor keeps the list by reference, so the item count and rows follow whatever that list
 * holds when the RecyclerView next asks.
 */
package com.selnetia.school_parent.dailyActivity.adapter;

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
import com.selnetia.school_parent.api.response.AddActivityGetResponse;
import com.selnetia.school_parent.model.ActivitiesItem;

import java.util.List;

public class AdapterDailyActivity extends RecyclerView.Adapter<AdapterDailyActivity.ViewHolder> {

    private Context mContext;
    private List<AddActivityGetResponse.DataItem> mDailyList;
    private List<ActivitiesItem.Staff> mSubjectObj;
    private List<AddActivityGetResponse.DataItem> mDataItem;

    private ActivityItemListener mActivityItemListener;

    public interface ActivityItemListener {
        void onViewItem(View view, int position);
    }

    /**
     * Keeps the caller's list itself, not a copy. A null list fails on the first getItemCount
     * call.
     */
    public AdapterDailyActivity(Context context, List<AddActivityGetResponse.DataItem> dailyList, ActivityItemListener itemListener) {
        this.mContext = context;
        this.mDailyList = dailyList;
        this.mActivityItemListener = itemListener;
    }


    @Override
    public AdapterDailyActivity.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_activity_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterDailyActivity.ViewHolder holder, int position) {

        AddActivityGetResponse.DataItem mSubject = mDailyList.get(position);

        // Two tab characters indent the topic text. The same indent is used for homework below.
        holder.mtvTopicCovered.setText("\t\t" + mSubject.getActivity());

        String homework = mSubject.getHomeWork();
        // A missing or empty homework becomes a single space, so the field shows the same indent
        // and never the text "null".
        if (homework == null || homework.isEmpty()) {
            homework = " ";
        }
        holder.mtvHomework.setText("\t\t" + homework);
        holder.mtvSubject.setText(mSubject.getActivityName());

        // Entries flagged as activities get the activity header and the "conducted" label. All
        // other entries are headed as subjects. Both branches set both labels, so a recycled row
        // never keeps a label from its previous entry.
        if (mSubject.isIsActivity() == true) {
            holder.mtvHeaderSubject.setText(R.string.label_activity);
            holder.mtvTopicCoveredLabel.setText(R.string.label_Activity_conducted);
        } else {
            holder.mtvHeaderSubject.setText(R.string.label_subject);
            holder.mtvTopicCoveredLabel.setText(R.string.label_Activity);
        }

        // Fall back to the list position when no session number is set
        int sessId = mSubject.getSessionNumber() == 0 ? position + 1 : mSubject.getSessionNumber();
        String sessionId = String.valueOf(sessId);
        // Example: session name "Period" with session number 0 at position 2 shows "Period 3".
        // With session number 5 it shows "Period 5".
        holder.mtvSessionId.setText(mSubject.getSessionName() + " " + sessionId);

    }

    @Override
    public int getItemCount() {
        // The size is read from the live list on each call.
        return mDailyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lvActivityLayout)
        LinearLayout mlvActivityLayout;

        @BindView(R.id.tvSessionId)
        TextView mtvSessionId;

        @BindView(R.id.tvHeaderSubject)
        TextView mtvHeaderSubject;

        @BindView(R.id.tvTopicCoveredLabel)
        TextView mtvTopicCoveredLabel;

        @BindView(R.id.tvSubject)
        TextView mtvSubject;

        @BindView(R.id.tvTopicCovered)
        TextView mtvTopicCovered;

        @BindView(R.id.tvhomework)
        TextView mtvHomework;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. Each id must exist in
            // item_daily_activity_list.
            ButterKnife.bind(this, itemView);
        }
    }

}
