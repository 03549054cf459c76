/*
 * Connects the views of an AdapterNotification.ViewHolder to the matching ids in its notification
 * row, and releases them on unbind. The constructor binds ten fields, and unbind sets the same ten
 * back to null.
 */
package com.selnetia.school_parent.dashboard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selnetia.school_parent.R;

public class AdapterNotification$ViewHolder_ViewBinding implements Unbinder {
  private AdapterNotification.ViewHolder target;

  @UiThread
  public AdapterNotification$ViewHolder_ViewBinding(AdapterNotification.ViewHolder target,
      View source) {
    this.target = target;

    // Field and id names differ in places: tvTitle comes from the view with id tvName, and
    // layoutNotification below comes from layoutStaffDetail. Renaming one side means changing the
    // matching id and the @BindView annotation together.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvNotifyTime = Utils.findRequiredViewAsType(source, R.id.tvNotifyTime, "field 'tvNotifyTime'", TextView.class);
    // Every lookup is required, so the row layout must hold all ten ids with these view types.
    // Otherwise constructing the holder fails, and the message names the field.
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.ivNotification, "field 'ivNotification'", ImageView.class);
    target.layoutNotification = Utils.findRequiredViewAsType(source, R.id.layoutStaffDetail, "field 'layoutNotification'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.photos_viewpager = Utils.findRequiredViewAsType(source, R.id.photos_viewpager, "field 'photos_viewpager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.lyViewPagewr = Utils.findRequiredViewAsType(source, R.id.lyViewPagewr, "field 'lyViewPagewr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNotification.ViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled before the fields are cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Target is cleared first, so the check above catches any later call.
    this.target = null;

    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvDescription = null;
    target.tvNotifyTime = null;
    target.ivNotification = null;
    target.layoutNotification = null;
    target.llParent = null;
    target.photos_viewpager = null;
    target.tab_layout = null;
    target.lyViewPagewr = null;
  }
}
