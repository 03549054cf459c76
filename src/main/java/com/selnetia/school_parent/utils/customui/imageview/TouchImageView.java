/*
 * Zooms by scaling the whole view with setScaleX and setScaleY, not with an image matrix. Every
 * touch goes to a ScaleGestureDetector. Its listener multiplies the stored scale by each step's
 * factor and clamps the result between 1 and MAX_SCALE. The pivot is set only when a pinch begins
 * at 1x, so a later pinch on an already zoomed view keeps the first focus point.
 */
package com.selnetia.school_parent.utils.customui.imageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that zooms with a pinch, from 1x up to MAX_SCALE, around where the pinch starts. While
 * zoomed in, the parent (a pager) is kept from taking the touch.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private ScaleGestureDetector mScaleDetector;
    private float mScale = 1f;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (mScale == 1f) {
                    setPivotX(detector.getFocusX());
                    setPivotY(detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, at 3.5 a factor of 1.2 gives 4.2, which is clamped to 4; at 1.1 a
                // factor of 0.8 gives 0.88, which is clamped to 1.
                mScale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                setScaleX(mScale);
                setScaleY(mScale);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        if (getParent() != null) {
            // A second finger also blocks the parent, so a pinch that starts at 1x is not taken as
            // a page swipe.
            getParent().requestDisallowInterceptTouchEvent(mScale > 1f || event.getPointerCount() > 1);
        }
        // Returning true keeps the later events of the gesture coming to this view.
        return true;
    }
}
