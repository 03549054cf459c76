/*
 * Connects TimeTableActivity's view fields to the views of its layout and sends back-button clicks
 * to ivBackButtonClicked. The constructor looks each view up by id and assigns it straight into
 * the activity's package-visible fields. unbind clears those fields and the click listener again,
 * and may run only once per binding.
 */
package com.selnetia.school_parent.timetable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;

public class TimeTableActivity_ViewBinding implements Unbinder
{
    private TimeTableActivity target;

    private View view7f0a00db;

    /**
     * Uses the window's decor view as the root, so it only finds views once setContentView has
     * run.
     */
    @UiThread
    public TimeTableActivity_ViewBinding(TimeTableActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimeTableActivity_ViewBinding(final TimeTableActivity target, View source)
    {
        this.target = target;

        View view;
        // The lookup throws when the id is missing or of another type; the quoted text names the
        // field in that error.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
        target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
        // Kept only so unbind can remove the click listener again.
        view7f0a00db = view;
        // The debouncing listener ignores further clicks until it re-enables on a later
        // main-thread pass, so a quick double tap finishes once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.ivBackButtonClicked();
            }
        });
        target.rvTimeTable = Utils.findRequiredViewAsType(source, R.id.rvTimeTable, "field 'rvTimeTable'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TimeTableActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivBackButton = null;
        target.rvTimeTable = null;

        view7f0a00db.setOnClickListener(null);
        view7f0a00db = null;
    }
}
