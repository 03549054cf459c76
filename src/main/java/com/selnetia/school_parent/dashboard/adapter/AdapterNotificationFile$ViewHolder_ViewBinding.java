/*
 * Fills the seven view fields of an AdapterNotificationFile row holder from the row view, finding
 * each child by its resource id and casting it to the field's widget type. The constructor binds
 * all seven fields at once and keeps the holder. unbind clears the same fields and drops the
 * holder, so each binding can be undone only once.
 */
package com.selnetia.school_parent.dashboard.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AdapterNotificationFile$ViewHolder_ViewBinding implements Unbinder {
  private AdapterNotificationFile.ViewHolder target;

  /**
   * Each lookup fails with an error naming the quoted field when source lacks that id or holds
   * another widget type, so the row layout must supply all seven.
   */
  public AdapterNotificationFile$ViewHolder_ViewBinding(AdapterNotificationFile.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFileView = Utils.findRequiredViewAsType(source, R.id.tvFileView, "field 'tvFileView'", ImageView.class);
    target.logeFileBg = Utils.findRequiredViewAsType(source, R.id.logeFileBg, "field 'logeFileBg'", ImageView.class);
    target.rlFileViewBg = Utils.findRequiredViewAsType(source, R.id.rlFileViewBg, "field 'rlFileViewBg'", RelativeLayout.class);
    // ivFileImage is looked up under the id tvFileImage, matching the @BindView on that field in
    // the holder.
    target.ivFileImage = Utils.findRequiredViewAsType(source, R.id.tvFileImage, "field 'ivFileImage'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'fileName'", TextView.class);
    target.cbItemFile = Utils.findRequiredViewAsType(source, R.id.cbItemFile, "field 'cbItemFile'", CheckBox.class);
    target.rlFileView = Utils.findRequiredViewAsType(source, R.id.rlFileView, "field 'rlFileView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNotificationFile.ViewHolder target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileView = null;
    target.logeFileBg = null;
    target.rlFileViewBg = null;
    target.ivFileImage = null;
    target.fileName = null;
    target.cbItemFile = null;
    target.rlFileView = null;
  }
}
