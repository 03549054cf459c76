// Stand-in for SpeedView's ImageSpeedometer (com.github.anastr.speedviewlib), which no registry
// serves: a gauge is a renderer, so this View only keeps the speed it is sent to.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ImageSpeedometer extends View {

    private float mSpeed;

    public ImageSpeedometer(Context context) {
        super(context);
    }

    public ImageSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageSpeedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void speedTo(float speed) {
        mSpeed = speed;
    }

    public float getSpeed() {
        return mSpeed;
    }
}
