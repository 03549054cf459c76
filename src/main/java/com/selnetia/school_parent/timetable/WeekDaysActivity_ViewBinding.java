/*
 * Connects WeekDaysActivity's toolbar, day label and pager fields to its layout and sends clicks
 * from the back button and the two arrow views to the activity's handlers. The constructor finds
 * each view by id, failing if one is missing or of the wrong type, and installs debouncing click
 * listeners. The three clicked views are kept in fields only so unbind can detach their listeners.
 * unbind clears the fields and listeners and throws if called a second time.
 */
package com.selnetia.school_parent.timetable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.customui.customView.CustomViewPager;

public class WeekDaysActivity_ViewBinding implements Unbinder
{
    private WeekDaysActivity target;

    /**
     * Views that carry click listeners, kept for unbind.
     */
    private View view7f0a00db;
    private View view7f0a00d8;
    private View view7f0a00d9;

    @UiThread
    public WeekDaysActivity_ViewBinding(WeekDaysActivity target)
    {
        // Decor view as the root, so binding has to follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeekDaysActivity_ViewBinding(final WeekDaysActivity target, View source)
    {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBackButton, "field 'ivBackButton' and method 'ivBackButtonClicked'");
        target.ivBackButton = Utils.castView(view, R.id.ivBackButton, "field 'ivBackButton'", ImageView.class);
        view7f0a00db = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.ivBackButtonClicked();
            }
        });
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        // Cast to CustomViewPager because the activity calls setEnableSwipe on it.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpTimetable, "field 'viewPager'", CustomViewPager.class);
        // The arrows have no field in the activity; only their clicks are bound.
        view = Utils.findRequiredView(source, R.id.ivArrowLeft, "method 'ivArrowLeftClicked'");
        view7f0a00d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.ivArrowLeftClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivArrowRight, "method 'ivArrowRightClicked'");
        view7f0a00d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.ivArrowRightClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        WeekDaysActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivBackButton = null;
        target.tvDay = null;
        target.viewPager = null;

        // Removing the listeners stops the views holding the anonymous listeners, each of which
        // references the activity.
        view7f0a00db.setOnClickListener(null);
        view7f0a00db = null;
        view7f0a00d8.setOnClickListener(null);
        view7f0a00d8 = null;
        view7f0a00d9.setOnClickListener(null);
        view7f0a00d9 = null;
    }
}
