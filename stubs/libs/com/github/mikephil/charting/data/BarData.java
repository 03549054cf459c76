// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: keeps what it
// is given so the app runs and tests can read it back; a chart here is a renderer and draws nothing.
package com.github.mikephil.charting.data;

import java.util.Arrays;

/**
 * Bar data sets; grouped bars put one bar of each set side by side per x index. The group
 * settings are only kept (nothing is drawn).
 */
public class BarData extends ChartData<BarDataSet> {

    private float mBarWidth = 0.85f;
    private float mGroupFromX;
    private float mGroupSpace;
    private float mBarSpace;

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /** Width of one group: each set's bar and the space after it, plus the space between groups. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSetCount() * (mBarWidth + barSpace) + groupSpace;
    }

    public void group(float fromX, float groupSpace, float barSpace) {
        mGroupFromX = fromX;
        mGroupSpace = groupSpace;
        mBarSpace = barSpace;
    }

    public float getGroupFromX() {
        return mGroupFromX;
    }

    public float getGroupSpace() {
        return mGroupSpace;
    }

    public float getBarSpace() {
        return mBarSpace;
    }
}
