/*
 * Binds DashboardActivity's toolbar, drawer, navigation lists, notification list and refresh views
 * to its fields, and wires two click handlers. The back image calls ivToggleButtonClicked with the
 * tapped view, and the search image calls toggleSearchBottomSheet. Lookups run under the given
 * root, by default the window's decor view, and each view must exist with the declared type or the
 * constructor throws. unbind reverses all of this and throws if called a second time.
 */
package com.selnetia.school_parent.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The null check there is what rejects a second call.
   */
  private DashboardActivity target;

  /**
   * The two views carrying listeners are kept only so unbind can detach them.
   */
  private View viewIvBackButton;

  private View viewIvSearch;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // findRequiredView and castView are split so one View both fills the field and gets the
    // listener. A missing id reports both the field and the method.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivToggleButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    viewIvBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, unlike the search handler, which takes no argument.
        target.ivToggleButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'toggleSearchBottomSheet'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleSearchBottomSheet();
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.lvUserAccount = Utils.findRequiredViewAsType(source, R.id.lvUserAccount, "field 'lvUserAccount'", ListView.class);
    target.lvNaviMenu = Utils.findRequiredViewAsType(source, R.id.lvNaviMenu, "field 'lvNaviMenu'", ListView.class);
    target.layoutUserAccount = Utils.findRequiredViewAsType(source, R.id.layoutUserAccount, "field 'layoutUserAccount'", LinearLayout.class);
    target.layoutNaviMenu = Utils.findRequiredViewAsType(source, R.id.layoutNaviMenu, "field 'layoutNaviMenu'", LinearLayout.class);
    target.ivStudentProfile = Utils.findRequiredViewAsType(source, R.id.ivStudentProfile, "field 'ivStudentProfile'", ImageView.class);
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layoutUser, "field 'layoutUser'", LinearLayout.class);
    // The field headerView is bound to the id layoutNaviHeaderView; a layout change must keep that
    // id, not the field name.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.layoutNaviHeaderView, "field 'headerView'", LinearLayout.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.ivSearch = null;
    target.drawerLayout = null;
    target.lvUserAccount = null;
    target.lvNaviMenu = null;
    target.layoutUserAccount = null;
    target.layoutNaviMenu = null;
    target.ivStudentProfile = null;
    target.layoutUser = null;
    target.headerView = null;
    target.rvNotification = null;
    target.layoutEmpty = null;
    target.swipeRefresh = null;

    // Both listeners are cleared before the references are dropped, so the views no longer reach
    // the activity through them.
    viewIvBackButton.setOnClickListener(null);
    viewIvBackButton = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
