/*
 * Binds the five child views of one event row into the fields of an AdapterEvents.ViewHolder, and
 * later clears them. The constructor finds each view by resource ID inside the given row view and
 * casts it to the expected widget type. unbind nulls the same fields and can run only once per
 * binding.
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

public class AdapterEvents$ViewHolder_ViewBinding implements Unbinder {
  private AdapterEvents.ViewHolder target;

  @UiThread
  public AdapterEvents$ViewHolder_ViewBinding(AdapterEvents.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing from the row or the
    // view has another type. The row layout must therefore contain all five IDs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tvEventType, "field 'tvEventType'", TextView.class);
    target.cvEventType = Utils.findRequiredViewAsType(source, R.id.cvEventType, "field 'cvEventType'", CardView.class);
    // The field name differs from the layout ID here. The ID is the shared row container ID that
    // the holiday binding also uses.
    target.layoutEvents = Utils.findRequiredViewAsType(source, R.id.layoutEventsAndHolidays, "field 'layoutEvents'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterEvents.ViewHolder target = this.target;
    // A second unbind call throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvEventType = null;
    target.cvEventType = null;
    target.layoutEvents = null;
  }
}
