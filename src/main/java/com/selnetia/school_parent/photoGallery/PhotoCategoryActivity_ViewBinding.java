/*
 * Connects PhotoCategoryActivity's annotated fields and its back-button click handler to the views
 * in its layout, and undoes the connection in unbind. The one-argument constructor looks the views
 * up under the window's decor view. Each lookup is required, so a missing or wrongly typed view
 * fails while binding rather than later. The back button's view is kept in view7f0a00db only so
 * that unbind can detach its listener.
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

public class PhotoCategoryActivity_ViewBinding implements Unbinder {
  private PhotoCategoryActivity target;

  private View view7f0a00db;

  public PhotoCategoryActivity_ViewBinding(PhotoCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoCategoryActivity_ViewBinding(final PhotoCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    view7f0a00db = view;
    // The debouncing listener ignores repeated clicks until the next frame, so a burst of taps
    // calls ivBackButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked(p0);
      }
    });
    target.rvGalleryCategory = Utils.findRequiredViewAsType(source, R.id.rvPhotoCategory, "field 'rvGalleryCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhotoCategoryActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.rvGalleryCategory = null;

    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
  }
}
