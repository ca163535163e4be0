/*
 * Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): a vertical axis
 * with its labels outside the chart; the space on top is added above the largest value, in percent of the value range.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
