/*
 * Binds and releases the single TextView of AdapterContactWebsite's ViewHolder. ButterKnife.bind
 * in that holder finds this class by the holder's binary class name plus _ViewBinding.
 */
package com.selnetia.school_parent.contact.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterContactWebsite$ViewHolder_ViewBinding implements Unbinder {
    private AdapterContactWebsite.ViewHolder target;

    public AdapterContactWebsite$ViewHolder_ViewBinding(AdapterContactWebsite.ViewHolder target, View source) {
        this.target = target;
        target.tvWebsitelink = Utils.findRequiredViewAsType(source, R.id.tvWebsitelink, "field 'tvWebsitelink'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterContactWebsite.ViewHolder target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvWebsitelink = null;
    }
}
