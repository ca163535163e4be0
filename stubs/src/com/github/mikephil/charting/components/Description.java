/*
 * Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): a text
 * drawn in the chart, ending at its position (pixels) or, with none set, at the lower right corner.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointF;

public class Description extends ComponentBase {
    private String text = "";
    private MPPointF position;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPosition(float x, float y) {
        position = new MPPointF(x, y);
    }

    public MPPointF getPosition() {
        return position;
    }
}
