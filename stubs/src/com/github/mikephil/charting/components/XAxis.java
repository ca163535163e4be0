/*
 * Stand-in for MPAndroidChart's XAxis (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): the horizontal
 * axis, its labels below the chart, turned by the label rotation angle.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private float labelRotationAngle;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }
}
