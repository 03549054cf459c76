/*
 * Binds PdfReportViewActivity's toolbar title, back icon and pdfView, and routes back taps to
 * ivBackButtonClicked through a debouncing listener. unbind nulls the fields and removes that
 * listener. A lookup throws if an id is absent or has the wrong type.
 */
package com.selnetia.school_parent.feepayment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.selnetia.school_parent.R;

public class PdfReportViewActivity_ViewBinding implements Unbinder {
  private PdfReportViewActivity target;

  /**
   * Keeps the back icon view so its listener can be removed after the target field is cleared.
   */
  private View view7f0a00db;

  @UiThread
  public PdfReportViewActivity_ViewBinding(PdfReportViewActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfReportViewActivity_ViewBinding(final PdfReportViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    view7f0a00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked(p0);
      }
    });
    // This is a required lookup, so the layout must contain a PDFView with this id.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfReportViewActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.pdfView = null;

    // Removing the listener drops the view's reference to the target activity.
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
  }
}
