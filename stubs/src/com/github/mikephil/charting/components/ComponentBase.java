/*
 * Stand-in for MPAndroidChart's ComponentBase (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): a part
 * of a chart (axis, legend, description) that can be switched off and has a text size (dp).
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
