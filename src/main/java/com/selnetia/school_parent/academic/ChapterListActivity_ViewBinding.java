/*
 * Connects ChapterListActivity's annotated fields, including the subject header and chapter list,
 * to views in its layout and routes back-button taps to ivBackButtonClicked. The constructor does
 * the lookups and unbind reverses them.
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

public class ChapterListActivity_ViewBinding implements Unbinder {
  private ChapterListActivity target;

  private View view7f0a00db;

  public ChapterListActivity_ViewBinding(ChapterListActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ChapterListActivity_ViewBinding(final ChapterListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field in its description string when the id is
    // absent, so the layout must contain all four views.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
    target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
    // Kept so that unbind can detach the click listener from this same view.
    view7f0a00db = view;
    // DebouncingOnClickListener drops taps that follow too closely, so a quick double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackButtonClicked();
      }
    });
    target.rvAcademicChapter = Utils.findRequiredViewAsType(source, R.id.rvAcademicChapter, "field 'rvAcademicChapter'", RecyclerView.class);
    target.tvHeaderSubject = Utils.findRequiredViewAsType(source, R.id.tvHeaderSubject, "field 'tvHeaderSubject'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterListActivity target = this.target;
    // A second call throws instead of clearing again; target is nulled first so later calls reach
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBackButton = null;
    target.rvAcademicChapter = null;
    target.tvHeaderSubject = null;

    // Removing the listener stops the view from calling back into the activity after unbinding.
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
  }
}
