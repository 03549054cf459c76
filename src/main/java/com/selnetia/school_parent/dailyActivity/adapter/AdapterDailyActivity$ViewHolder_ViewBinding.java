/*
 * Binds the seven views of one daily-activity list row into the holder's fields and clears them
 * again on unbind. The constructor looks up each view by id under the given row view. unbind nulls
 * the same fields and drops its own reference to the holder, so a second unbind throws.
 */
package com.selnetia.school_parent.dailyActivity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterDailyActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private AdapterDailyActivity.ViewHolder target;

  @UiThread
  public AdapterDailyActivity$ViewHolder_ViewBinding(AdapterDailyActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. Utils.findRequiredViewAsType throws when the id is absent from the
    // row or the view has another type, and its message names the field.
    target.mlvActivityLayout = Utils.findRequiredViewAsType(source, R.id.lvActivityLayout, "field 'mlvActivityLayout'", LinearLayout.class);
    target.mtvSessionId = Utils.findRequiredViewAsType(source, R.id.tvSessionId, "field 'mtvSessionId'", TextView.class);
    target.mtvHeaderSubject = Utils.findRequiredViewAsType(source, R.id.tvHeaderSubject, "field 'mtvHeaderSubject'", TextView.class);
    target.mtvTopicCoveredLabel = Utils.findRequiredViewAsType(source, R.id.tvTopicCoveredLabel, "field 'mtvTopicCoveredLabel'", TextView.class);
    target.mtvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'mtvSubject'", TextView.class);
    target.mtvTopicCovered = Utils.findRequiredViewAsType(source, R.id.tvTopicCovered, "field 'mtvTopicCovered'", TextView.class);
    target.mtvHomework = Utils.findRequiredViewAsType(source, R.id.tvhomework, "field 'mtvHomework'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDailyActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlvActivityLayout = null;
    target.mtvSessionId = null;
    target.mtvHeaderSubject = null;
    target.mtvTopicCoveredLabel = null;
    target.mtvSubject = null;
    target.mtvTopicCovered = null;
    target.mtvHomework = null;
  }
}
