/*
 * Connects EventDetailActivity to the views under a root view and releases them again. The
 * constructor looks up each required view by id, casts it and stores it in the activity's field.
 * It attaches debounced click listeners that call the activity's back, add-to-calendar and share
 * handlers, and keeps those three views so unbind can detach the listeners. unbind clears every
 * field and listener and can succeed only once per instance.
 */
package com.selnetia.school_parent.eventsAndHolidays;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
  private EventDetailActivity target;

  private View ivBackButtonView;

  private View tvAddToCalendarView;

  private View tvShareEventView;

  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    // The one-argument form uses the window's decor view as the root, so the layout must already
    // be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    View view;
    // The back button is both a field and a click target, so it is looked up once and then cast,
    // rather than fetched with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    ivBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked();
      }
    });
    target.cvEventType = Utils.findRequiredViewAsType(source, R.id.cvEventType, "field 'cvEventType'", CardView.class);
    target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tvEventType, "field 'tvEventType'", TextView.class);
    target.tvHeaderEvent = Utils.findRequiredViewAsType(source, R.id.tvHeaderEvent, "field 'tvHeaderEvent'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // The add-to-calendar and share views are only click targets. They are held here, not in the
    // activity, just so their listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tvAddToCalendar, "method 'tvAddToCalendarClicked'");
    tvAddToCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddToCalendarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShareEvent, "method 'tvShareEventClicked'");
    tvShareEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvShareEventClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EventDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.cvEventType = null;
    target.tvEventType = null;
    target.tvHeaderEvent = null;
    target.tvDescription = null;
    target.tvDate = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the old target.
    ivBackButtonView.setOnClickListener(null);
    ivBackButtonView = null;
    tvAddToCalendarView.setOnClickListener(null);
    tvAddToCalendarView = null;
    tvShareEventView.setOnClickListener(null);
    tvShareEventView = null;
  }
}
