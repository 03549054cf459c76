/*
 * Wires the grid gallery activity's toolbar title, back button, event header and RecyclerView from
 * its layout, and undoes the binding in unbind. Only the back button gets a click handler. The
 * one-argument constructor searches the window's decor view, so it needs the content view set
 * first. Each lookup is required and fails at bind time if the id is missing.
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

public class GalleryImageActivity_ViewBinding implements Unbinder {
  private GalleryImageActivity target;

  private View ivBackButtonView;

  public GalleryImageActivity_ViewBinding(GalleryImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GalleryImageActivity_ViewBinding(final GalleryImageActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // Looked up once because the back button serves both as a field and as the click target for
    // ivBackButtonClicked.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    ivBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked(p0);
      }
    });
    target.tvHeaderEvent = Utils.findRequiredViewAsType(source, R.id.tvHeaderEvent, "field 'tvHeaderEvent'", TextView.class);
    target.rvGalleryImages = Utils.findRequiredViewAsType(source, R.id.rvGalleryImages, "field 'rvGalleryImages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GalleryImageActivity target = this.target;
    // A second unbind throws because target is already null; the view fields are cleared and the
    // back listener detached only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.tvHeaderEvent = null;
    target.rvGalleryImages = null;

    ivBackButtonView.setOnClickListener(null);
    ivBackButtonView = null;
  }
}
