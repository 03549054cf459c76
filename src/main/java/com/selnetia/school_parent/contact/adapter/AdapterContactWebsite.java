/*
 * RecyclerView adapter that shows one linkified row per string in the list it is given. Each row
 * inflates custom_websiteslist, and its TextView is bound through ButterKnife. Binding sets the
 * text, colours and padding, then turns web addresses into tappable links. The list is stored as
 * passed, not copied, so the row count follows whatever that list holds when the RecyclerView
 * asks.
 */
package com.selnetia.school_parent.contact.adapter;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.commonutil.content.ContextUtil;

import java.util.List;

public class AdapterContactWebsite extends RecyclerView.Adapter<AdapterContactWebsite.ViewHolder> {
    private Context context;
    private List<String> website;

    public AdapterContactWebsite(Context context, List<String> website) {
        super();
        this.context = context;
        this.website = website;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_websiteslist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        myViewHolder.tvWebsitelink.setText(website.get(position));
        myViewHolder.tvWebsitelink.setTextColor(ContextUtil.getResources().getColor(R.color.black));
        myViewHolder.tvWebsitelink.setPadding(0, 0, 0, 20);
        myViewHolder.tvWebsitelink.setLinkTextColor(ContextUtil.getResources().getColor(R.color.gray_dark));
        // Runs after setText, since Linkify scans the text already in the view; a string with no
        // web address stays plain text.
        Linkify.addLinks(myViewHolder.tvWebsitelink, Linkify.WEB_URLS);
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so the list given to the constructor must not be null.
        return website.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvWebsitelink)
        TextView tvWebsitelink;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
