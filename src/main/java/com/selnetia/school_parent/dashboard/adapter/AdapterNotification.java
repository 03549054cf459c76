/*
 * Shows school notifications in a RecyclerView, one item_notification row each, with subject,
 * author label, message and creation time. When a notification has a category, NotificationUtils
 * also picks the title color and icon. The notification's file names feed a ViewPagerAdapter
 * inside the row. Page indicator tabs appear only when there are more than three files, and the
 * pager block is hidden when there are none. Taps on llParent, on layoutNotification and on any
 * pager page all reach the NotificationItemListener with a position.
 */
package com.selnetia.school_parent.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.model.SchoolNotification;
import com.selnetia.school_parent.utils.NotificationUtils;

import java.util.List;

public class AdapterNotification extends RecyclerView.Adapter<AdapterNotification.ViewHolder> {

    /**
     * This may be null, and both click paths check it before calling.
     */
    private NotificationItemListener mNotificationItemListener;
    /**
     * The list is kept by reference, not copied, so addItems and clear change the caller's list as
     * well.
     */
    private List<SchoolNotification> mSchoolNotificationList;
    private Context mContext;

    public AdapterNotification(NotificationItemListener onItemClickListener,
                               List<SchoolNotification> schoolNotificationList, Context context) {
        mNotificationItemListener = onItemClickListener;
        mSchoolNotificationList = schoolNotificationList;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, null);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SchoolNotification schoolNotification = mSchoolNotificationList.get(position);

        if (schoolNotification != null) {
            // A notification without an author is taken as an admin's, and one without a category
            // as no class notification.
            String authorType = schoolNotification.getAuthor() != null ? schoolNotification.getAuthor().getType() : "";

            holder.tvTitle.setText(schoolNotification.getBody().getSubject());
            // The label is "by " followed by what NotificationUtils derives from the author type
            // and the category id. The category id is an empty string when there is no category.
            holder.tvAuthor.setText("by " + NotificationUtils.getAuthor(authorType,
                    schoolNotification.getCategory() != null ? schoolNotification.getCategory().getCategoryId() : "",
                    mContext));
            holder.tvDescription.setText(schoolNotification.getBody().getMessage());
            holder.tvNotifyTime.setText(schoolNotification.getCreatedAt());

            // The title color and icon are set only when a category is present; otherwise the row
            // keeps the color and icon it already had.
            if (schoolNotification.getCategory() != null) {
                holder.tvTitle.setTextColor(NotificationUtils.getAuthorTextColor(authorType,
                        schoolNotification.getCategory().getCategoryId(), mContext));
                holder.ivNotification.setImageDrawable(NotificationUtils.getCategoryIconById(
                        schoolNotification.getCategory().getCategoryId(), authorType, mContext));
            }
        }

        // A new ViewPagerAdapter is built on every bind over the notification's file names. A tap
        // on a page is replayed as a click on llParent, so it reaches the same listener as a tap
        // on the row.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this.mContext, schoolNotification.getFileName(),
                view -> {
                    holder.llParent.performClick();
                });


        holder.photos_viewpager.setAdapter(viewPagerAdapter);


        // With four files the tabs are shown and linked to the pager, one per page. With three or
        // fewer the tabs are hidden while the pager itself stays visible.
        if (schoolNotification.getFileName().size() > 3) {
            holder.tab_layout.setVisibility(View.VISIBLE);
            holder.tab_layout.setupWithViewPager(holder.photos_viewpager, true);
        } else {
            holder.tab_layout.setVisibility(View.GONE);
        }

        // With no files the whole pager container is hidden, so the empty pager takes no space.
        if (schoolNotification.getFileName().size() == 0) {
            holder.lyViewPagewr.setVisibility(View.GONE);
        } else {
            holder.lyViewPagewr.setVisibility(View.VISIBLE);
        }


        // This uses the position captured when the row was bound.
        holder.llParent.setOnClickListener(view -> {
            if (mNotificationItemListener != null) {
                mNotificationItemListener.onViewItem(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSchoolNotificationList.size();
    }

    /**
     * Appends after the current items and redraws all rows.
     */
    public void addItems(List<SchoolNotification> postItems) {
        mSchoolNotificationList.addAll(postItems);
        notifyDataSetChanged();
    }

    public void clear() {
        // The size is read before clearing, because afterwards it would be zero. For example, with
        // five items the notification removes positions 0 to 4.
        int size = mSchoolNotificationList.size();
        mSchoolNotificationList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public interface NotificationItemListener {
        void onViewItem(View view, int position);
    }

    /**
     * This is a non-static inner class, so its click handler can reach the adapter's listener
     * field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutStaffDetail)
        LinearLayout layoutNotification;

        @BindView(R.id.llParent)
        LinearLayout llParent;

        @BindView(R.id.tvName)
        TextView tvTitle;

        @BindView(R.id.tvAuthor)
        TextView tvAuthor;

        @BindView(R.id.tvDescription)
        TextView tvDescription;

        @BindView(R.id.tvNotifyTime)
        TextView tvNotifyTime;

        @BindView(R.id.ivNotification)
        ImageView ivNotification;

        @BindView(R.id.photos_viewpager)
        ViewPager photos_viewpager;

        @BindView(R.id.tab_layout)
        TabLayout tab_layout;

        @BindView(R.id.lyViewPagewr)
        LinearLayout lyViewPagewr;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // This listener is set once when the holder is created. It reads getAdapterPosition at
            // click time, so the position follows the row as it is recycled or shifted.
            layoutNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mNotificationItemListener != null) {
                        mNotificationItemListener.onViewItem(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
