// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: keeps what it
// is given so the app runs and tests can read it back; a chart here is a renderer and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return getData();
    }

    /** Keeps the grouping on the data; see BarData.group. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        getBarData().group(fromX, groupSpace, barSpace);
    }
}
