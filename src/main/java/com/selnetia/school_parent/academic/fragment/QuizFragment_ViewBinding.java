/*
 * Connects QuizFragment's four view fields to the views in its inflated layout and later clears
 * them under ButterKnife's Unbinder contract. ButterKnife.bind in onCreateView triggers the
 * binding, and unbind may run only once.
 */
package com.selnetia.school_parent.academic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class QuizFragment_ViewBinding implements Unbinder {
  private QuizFragment target;

  @UiThread
  public QuizFragment_ViewBinding(QuizFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type in the source view fails here, when the fragment's view is
    // created, not when a field is first used.
    target.layoutQuestion = Utils.findRequiredViewAsType(source, R.id.layoutQuestion, "field 'layoutQuestion'", LinearLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvQuestionNo = Utils.findRequiredViewAsType(source, R.id.tvQuestionNo, "field 'tvQuestionNo'", TextView.class);
    target.lvChoice = Utils.findRequiredViewAsType(source, R.id.lvChoice, "field 'lvChoice'", ListView.class);
  }

  @Override
  public void unbind() {
    QuizFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutQuestion = null;
    target.tvQuestion = null;
    target.tvQuestionNo = null;
    target.lvChoice = null;
  }
}
