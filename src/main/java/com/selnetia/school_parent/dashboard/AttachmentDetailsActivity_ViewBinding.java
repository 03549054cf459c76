/*
 * Binds AttachmentDetailsActivity's five views and routes taps on its back button to
 * ivBackButtonClicked. The one-argument constructor searches under the window's decor view. unbind
 * clears the fields and the click listener and drops the target, so it can run only once.
 */
package com.selnetia.school_parent.dashboard;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.selnetia.school_parent.R;

public class AttachmentDetailsActivity_ViewBinding implements Unbinder {
  private AttachmentDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewIvBackButton;

  @UiThread
  public AttachmentDetailsActivity_ViewBinding(AttachmentDetailsActivity target) {
    // The activity's content must already be set, since views are searched under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttachmentDetailsActivity_ViewBinding(final AttachmentDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivAttachmentPhoto = Utils.findRequiredViewAsType(source, R.id.ivAttachmentPhoto, "field 'ivAttachmentPhoto'", ImageView.class);
    // The lookup and the cast are split so the same View both fills the field and receives the
    // listener. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    viewIvBackButton = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls
    // ivBackButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked();
      }
    });
    target.webViewFile = Utils.findRequiredViewAsType(source, R.id.webViewFile, "field 'webViewFile'", WebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.idPDFView, "field 'pdfView'", PDFView.class);
    target.tvTxtFile = Utils.findRequiredViewAsType(source, R.id.tvTxtFile, "field 'tvTxtFile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAttachmentPhoto = null;
    target.ivBackButton = null;
    target.webViewFile = null;
    target.pdfView = null;
    target.tvTxtFile = null;

    // Removing the listener drops the view's link back to the activity.
    viewIvBackButton.setOnClickListener(null);
    viewIvBackButton = null;
  }
}
