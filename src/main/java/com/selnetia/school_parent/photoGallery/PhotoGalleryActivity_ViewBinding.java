/*
 * Connects PhotoGalleryActivity's four annotated view fields and its back-button click handler to
 * its layout, and clears them in unbind. Views are looked up under the given source view, which
 * defaults to the window's decor view. Each lookup is required, so a missing or wrongly typed view
 * fails at bind time. The back button's view is held in view7f0a00db only so that unbind can
 * remove its click listener.
 */
package com.selnetia.school_parent.photoGallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class PhotoGalleryActivity_ViewBinding implements Unbinder {
  private PhotoGalleryActivity target;

  private View view7f0a00db;

  public PhotoGalleryActivity_ViewBinding(PhotoGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoGalleryActivity_ViewBinding(final PhotoGalleryActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    view7f0a00db = view;
    // Clicks pass through the debouncing listener before they reach ivBackButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked(p0);
      }
    });
    target.rvPhotoGallery = Utils.findRequiredViewAsType(source, R.id.rvPhotoGallery, "field 'rvPhotoGallery'", RecyclerView.class);
    target.tvHeaderEvent = Utils.findRequiredViewAsType(source, R.id.tvHeaderEvent, "field 'tvHeaderEvent'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoGalleryActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.rvPhotoGallery = null;
    target.tvHeaderEvent = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
  }
}
