/*
 * Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): a row below
 * the chart naming each data set next to a mark in its colour.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { CIRCLE }

    public enum LegendHorizontalAlignment { CENTER }

    private LegendForm form = LegendForm.CIRCLE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.CENTER;
    private float xEntrySpace = 6f;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    /** The space between two entries, in dp. */
    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }
}
