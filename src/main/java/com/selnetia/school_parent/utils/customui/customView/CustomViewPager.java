/*
 * A flag that, when false, makes the pager neither intercept nor handle touches. Children still
 * receive their touches, and dragging does not change the page.
 */
package com.selnetia.school_parent.utils.customui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipe paging can be switched off; pages still change through setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    private boolean mEnableSwipe = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.mEnableSwipe = enableSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While swipe is on, the normal ViewPager logic decides. The && short-circuits, so the
        // superclass never sees the event while swipe is off.
        return mEnableSwipe && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mEnableSwipe && super.onTouchEvent(event);
    }
}
