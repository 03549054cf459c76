/*
 * Connects EventsAndHolidaysListActivity's toolbar title, back button and two RecyclerViews to
 * views found under a root view. It attaches a debounced listener that calls ivBackButtonClicked.
 * Only the back button has a listener, so only its view is kept for unbind. unbind clears the four
 * fields and that listener and throws if called again.
 */
package com.selnetia.school_parent.eventsAndHolidays;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class EventsAndHolidaysListActivity_ViewBinding implements Unbinder {
  private EventsAndHolidaysListActivity target;

  private View ivBackButtonView;

  public EventsAndHolidaysListActivity_ViewBinding(EventsAndHolidaysListActivity target) {
    // The decor view is the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EventsAndHolidaysListActivity_ViewBinding(final EventsAndHolidaysListActivity target,
      View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    View view;
    // The back button is found once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    ivBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked();
      }
    });
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rvEvents, "field 'rvEvents'", RecyclerView.class);
    target.rvHolidays = Utils.findRequiredViewAsType(source, R.id.rvHolidays, "field 'rvHolidays'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventsAndHolidaysListActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.rvEvents = null;
    target.rvHolidays = null;

    ivBackButtonView.setOnClickListener(null);
    ivBackButtonView = null;
  }
}
