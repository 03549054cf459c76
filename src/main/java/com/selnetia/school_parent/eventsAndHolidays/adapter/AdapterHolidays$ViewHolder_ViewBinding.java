/*
 * Binds the five child views of one holiday row into an AdapterHolidays.ViewHolder and clears them
 * again. It reuses the event row's IDs under holiday field names. The constructor finds and casts
 * each view inside the row, and unbind nulls those fields and may be called only once.
 */
package com.selnetia.school_parent.eventsAndHolidays.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterHolidays$ViewHolder_ViewBinding implements Unbinder {
  private AdapterHolidays.ViewHolder target;

  @UiThread
  public AdapterHolidays$ViewHolder_ViewBinding(AdapterHolidays.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the ID is absent from the row or has the wrong
    // widget type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // tvHolidayType and cvHolidayType map to the tvEventType and cvEventType IDs, because both
    // adapters inflate the same row layout.
    target.tvHolidayType = Utils.findRequiredViewAsType(source, R.id.tvEventType, "field 'tvHolidayType'", TextView.class);
    target.cvHolidayType = Utils.findRequiredViewAsType(source, R.id.cvEventType, "field 'cvHolidayType'", CardView.class);
    target.layoutHolidays = Utils.findRequiredViewAsType(source, R.id.layoutEventsAndHolidays, "field 'layoutHolidays'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterHolidays.ViewHolder target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvHolidayType = null;
    target.cvHolidayType = null;
    target.layoutHolidays = null;
  }
}
