/*
 * Wires the two views of an AdapterAcademics row holder from its row view and later releases them
 * through ButterKnife's Unbinder contract. The constructor looks each view up by id and assigns it
 * to the holder, and unbind clears them at most once.
 */
package com.selnetia.school_parent.academic.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterAcademics$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAcademics.ViewHolder target;

  @UiThread
  public AdapterAcademics$ViewHolder_ViewBinding(AdapterAcademics.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup expects the id to exist in source with the given view class, so a row
    // layout missing these ids fails when the holder is created.
    target.layoutAcademics = Utils.findRequiredViewAsType(source, R.id.layoutAcademics, "field 'layoutAcademics'", FrameLayout.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterAcademics.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAcademics = null;
    target.tvSubject = null;
  }
}
