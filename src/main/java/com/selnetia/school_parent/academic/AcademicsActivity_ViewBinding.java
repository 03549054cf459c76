/*
 * Connects AcademicsActivity's annotated fields to views in its layout and routes back-button taps
 * to ivBackButtonClicked. The constructor does the lookups and unbind reverses them.
 */
package com.selnetia.school_parent.academic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class AcademicsActivity_ViewBinding implements Unbinder {
  private AcademicsActivity target;

  private View view7f0a00db;

  public AcademicsActivity_ViewBinding(AcademicsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AcademicsActivity_ViewBinding(final AcademicsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception ButterKnife raises when the id is
    // missing from the layout.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    // Kept so that unbind can remove the click listener from this same view.
    view7f0a00db = view;
    // DebouncingOnClickListener drops taps that follow too closely, so a quick double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked();
      }
    });
    target.rvAcademics = Utils.findRequiredViewAsType(source, R.id.rvAcademics, "field 'rvAcademics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AcademicsActivity target = this.target;
    // A second call throws rather than silently clearing again; target is nulled first so that
    // later calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.rvAcademics = null;

    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
  }
}
