/*
 * Serves a searchable list of school notifications whose rows show the category name, narrowed by
 * a filter that matches typed text against category names. getCount, getItem and getView all read
 * mPostingData rather than ArrayAdapter's own list, so the filter returned by getFilter changes
 * what is shown only by swapping that reference through setData. Matching reads tempItems, a copy
 * taken at construction, and a chosen row turns into text through its body subject.
 */
package com.selnetia.school_parent.dashboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.model.SchoolNotification;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearchNotification extends ArrayAdapter<SchoolNotification> {
    public static final String LOG_TAG = "AdapterSearchNotification";
    private Filter filter;
    private Context mContext;
    private int resource, textViewResourceId;
    private List<SchoolNotification> mPostingData;
    private List<SchoolNotification> mOri;
    private List<SchoolNotification> items, tempItems, suggestions;
    private AdapterSearchNotification.SearchNotificationListListener mSearchNotificationListListener;

    public AdapterSearchNotification(@NonNull Context context, int resource, List<SchoolNotification> items, SearchNotificationListListener mSearchNotificationListListener) {
        super(context, resource, items);
        this.mContext = context;
        this.resource = resource;
        this.items = items;
        this.mSearchNotificationListListener = mSearchNotificationListListener;
        // The copy is made once here, so later changes to items are not seen by either filter.
        tempItems = new ArrayList<SchoolNotification>(items);
        suggestions = new ArrayList<SchoolNotification>();
        // Rows show mPostingData: the whole list until a query filters it, and again once the
        // query is cleared.
        mOri = items;
        mPostingData = items;
    }

    @Override
    public int getCount() {
        return mPostingData.size();
    }

    @Override
    public SchoolNotification getItem(int position) {
        return mPostingData.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // convertView is reused when given, so a row whose notification has no category keeps
            // the title text it last showed.
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_search_text_row, parent, false);
        }
        SchoolNotification notification = mPostingData.get(position);
        TextView tvSearchTitle = view.findViewById(R.id.tvSearchTitle);
        if (notification.getCategory() != null) {
            tvSearchTitle.setText(notification.getCategory().getCategoryName());
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return nameFil;
    }

    /**
     * Example: typing Exam becomes exam and matches a category named Exam Results. An empty query
     * returns count -1, which publishResults reads as restoring the full list, while a query with
     * no match returns count 0 and shows an empty list.
     */
    private Filter nameFil = new Filter() {

        @SuppressLint("DefaultLocale")
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (!TextUtils.isEmpty(constraint)) {
                constraint = constraint.toString().toLowerCase();
                List<SchoolNotification> filtereddata = new ArrayList<>();
                if (tempItems != null) {
                    for (int i = 0; i < tempItems.size(); i++) {
                        SchoolNotification thisFeed = tempItems.get(i);
                        // Notifications without a category are skipped and never matched.
                        if (thisFeed.getCategory() != null && tempItems.get(i).getCategory().getCategoryName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filtereddata.add(tempItems.get(i));
                        }
                    }
                }

                filterResults.count = filtereddata.size();
                filterResults.values = filtereddata;
            } else {
                filterResults.count = -1;
            }

            return filterResults;
        }

        @SuppressLint("NotifyDataSetInvalidated")
        @Override
        protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // Runs on the UI thread, so swapping mPostingData and notifying here is what changes
            // the rows; setData alone does not redraw.
            if (filterResults != null && filterResults.count >= 0) {
                setData((List<SchoolNotification>) filterResults.values);
            } else {
                setData(mOri);
            }
            notifyDataSetChanged();
        }

        // Gives the text for a chosen row: the notification body's subject, not the category name
        // that was matched.
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((SchoolNotification) resultValue).getBody().getSubject();
        }
    };

    /**
     * Unlike nameFil, this filter edits ArrayAdapter's own list through clear() and add(), which
     * is the items list that mOri also points to, and getFilter does not return it.
     */
    Filter nameFilter = new Filter() {
        @SuppressLint("DefaultLocale")
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (constraint != null) {
                // suggestions is one shared list reused on each run, so the values returned are
                // the same object the next run clears.
                suggestions.clear();
                for (SchoolNotification notification : tempItems) {
                    if (notification.getCategory()!=null&&notification.getCategory().getCategoryName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(notification);
                    }
                }
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
            } else {
                filterResults.values = tempItems;
                filterResults.count = tempItems.size();
            }
            return filterResults;
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((SchoolNotification) resultValue).getBody().getSubject();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<SchoolNotification> notificationList = (ArrayList<SchoolNotification>) results.values;
            // Zero matches leave the rows as they were instead of clearing them.
            if (results.count > 0) {
                clear();
                for (SchoolNotification notification : notificationList) {
                    add(notification);
                }
                notifyDataSetChanged();
            }
        }
    };

    /**
     * Stores the reference to the rows shown. Callers must notify the adapter themselves.
     */
    public void setData(List<SchoolNotification> data) {
        this.mPostingData = data;
    }

    public interface SearchNotificationListListener {
        void onViewIcon(View view, int position);
    }
}
