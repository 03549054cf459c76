/*
 * Connects ContactActivity's view fields and click handlers to views in its layout, and undoes
 * that in unbind. The constructor looks up each required id in the source view, casts it to the
 * field's type and stores it on the target; the five clickable views get
 * DebouncingOnClickListeners that forward to the matching activity method. unbind must come after
 * construction and only once: it nulls the target's fields, detaches every listener, and a second
 * call throws.
 */
package com.selnetia.school_parent.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class ContactActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ContactActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackButtonView;

  private View ivMailView;

  private View ivCallView;

  private View ivShareView;

  private View ivWebsiteView;

  public ContactActivity_ViewBinding(ContactActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView reports the given description when the id is absent, naming the field or
    // method it was needed for.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    ivBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.layoutEmail, "field 'layoutEmail'", LinearLayout.class);
    target.layoutMobile = Utils.findRequiredViewAsType(source, R.id.layoutMobile, "field 'layoutMobile'", LinearLayout.class);
    target.layoutWebLink = Utils.findRequiredViewAsType(source, R.id.layoutWebLink, "field 'layoutWebLink'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivMail, "field 'ivMail' and method 'ivMailClicked'");
    target.ivMail = Utils.castView(view, R.id.ivMail, "field 'ivMail'", ImageView.class);
    ivMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'ivCallClicked'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'ivShareClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivShareClicked();
      }
    });
    // ivWebsite has a click handler but no field, so only its view is kept.
    view = Utils.findRequiredView(source, R.id.ivWebsite, "method 'ivWebsiteClicked'");
    ivWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivWebsiteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.tvAddress = null;
    target.layoutEmail = null;
    target.layoutMobile = null;
    target.layoutWebLink = null;
    target.ivMail = null;
    target.ivCall = null;
    target.ivShare = null;

    // Removing the listeners drops the anonymous listeners that hold the target.
    ivBackButtonView.setOnClickListener(null);
    ivBackButtonView = null;
    ivMailView.setOnClickListener(null);
    ivMailView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivWebsiteView.setOnClickListener(null);
    ivWebsiteView = null;
  }
}
