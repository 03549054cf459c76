/*
 * Wires the full-screen gallery activity's annotated fields and click methods to the views in its
 * layout, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the search root, so it only finds views once the activity has set its content view. Each lookup
 * is required, so a layout missing one of these ids fails at bind time rather than later. The
 * back, share and save views are kept so that unbind can detach their listeners.
 */
package com.selnetia.school_parent.photoGallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class GalleryFullScreenImageActivity_ViewBinding implements Unbinder {
  private GalleryFullScreenImageActivity target;

  private View ivBackButtonView;

  private View tvShareView;

  private View tvSaveView;

  public GalleryFullScreenImageActivity_ViewBinding(GalleryFullScreenImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GalleryFullScreenImageActivity_ViewBinding(final GalleryFullScreenImageActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The back button is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    ivBackButtonView = view;
    // A debouncing listener, so taps that come in quick succession are not all delivered to the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked(p0);
      }
    });
    target.vpGalleryImage = Utils.findRequiredViewAsType(source, R.id.vpGalleryImage, "field 'vpGalleryImage'", ViewPager.class);
    target.tvHeaderEvent = Utils.findRequiredViewAsType(source, R.id.tvHeaderEvent, "field 'tvHeaderEvent'", TextView.class);
    // Share and save have no field, only a click method, so their views are kept here just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'tvShareClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'tvSaveClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryFullScreenImageActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing state that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.vpGalleryImage = null;
    target.tvHeaderEvent = null;

    ivBackButtonView.setOnClickListener(null);
    ivBackButtonView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
