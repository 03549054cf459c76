/*
 * Fills a navigation drawer list with one row per DrawerItem, showing its icon and name. getView
 * reuses a recycled row when one is handed back, or else inflates the item_menu layout. It then
 * rebinds the icon, the label and the click handler for the position. A tap on the row's
 * layoutNaviMenu container goes to the DrawerItemListener with that position.
 */
package com.selnetia.school_parent.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.model.DrawerItem;

import java.util.List;

public class AdapterDrawerItem extends ArrayAdapter<DrawerItem> {

    private Context mContext;
    private int mResource;
    /**
     * This is the same list reference given to the ArrayAdapter superclass, so the positions read
     * here match the count the adapter reports.
     */
    private List<DrawerItem> mDrawerItemList;
    private DrawerItemListener mDrawerItemListener;

    public AdapterDrawerItem(@NonNull Context context, int resource, @NonNull List<DrawerItem> objects,
                             DrawerItemListener drawerItemListener) {
        super(context, resource, objects);
        mContext = context;
        mResource = resource;
        mDrawerItemList = objects;
        mDrawerItemListener = drawerItemListener;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_menu, parent, false);
        }

        DrawerItem drawerItem = mDrawerItemList.get(position);
        ImageView ivItem = convertView.findViewById(R.id.ivMenuItem);
        TextView tvItem = convertView.findViewById(R.id.tvMenuItem);

        // The icon is resolved from the item's drawable resource id through the context each time
        // a row is bound.
        ivItem.setImageDrawable(mContext.getDrawable(drawerItem.getIconResId()));
        tvItem.setText(drawerItem.getItemName());

        LinearLayout layoutItem = convertView.findViewById(R.id.layoutNaviMenu);
        // A new listener is set on every bind, so a recycled row reports its current position and
        // not the one it was first built for.
        layoutItem.setOnClickListener(view -> {
            mDrawerItemListener.onViewItem(view, position);
        });


        return convertView;
    }

    public interface DrawerItemListener {
        void onViewItem(View view, int position);
    }
}
