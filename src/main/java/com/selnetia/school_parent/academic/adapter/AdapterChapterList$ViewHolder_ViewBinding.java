/*
 * Binds the five views of an AdapterChapterList row holder from the row view by id and later
 * clears them under ButterKnife's Unbinder contract. The holder is bound once at construction, and
 * unbind may run only once.
 */
package com.selnetia.school_parent.academic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterChapterList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterChapterList.ViewHolder target;

  @UiThread
  public AdapterChapterList$ViewHolder_ViewBinding(AdapterChapterList.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup requires its id to be present in source with the stated view class, so a row
    // layout lacking any of these five ids fails as soon as the holder is built rather than on
    // first use.
    target.layoutChapter = Utils.findRequiredViewAsType(source, R.id.layoutChapter, "field 'layoutChapter'", LinearLayout.class);
    target.layoutChapterBg = Utils.findRequiredViewAsType(source, R.id.layoutChapterBg, "field 'layoutChapterBg'", LinearLayout.class);
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tvChapter, "field 'tvChapter'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterChapterList.ViewHolder target = this.target;
    // Setting target to null before clearing the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutChapter = null;
    target.layoutChapterBg = null;
    target.tvChapter = null;
    target.tvStatus = null;
    target.ivStatus = null;
  }
}
