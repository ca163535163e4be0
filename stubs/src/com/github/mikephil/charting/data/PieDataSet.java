/*
 * Stand-in for MPAndroidChart's PieDataSet (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): the slices
 * of a pie, the gap between them, how far a selected one moves out, and the lines that lead from each slice to its
 * value and label outside the pie. Sizes are in dp; the line lengths are fractions of the radius.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    /** Where a slice's value and label are drawn. */
    public enum ValuePosition { OUTSIDE_SLICE }

    private float sliceSpace;
    private float selectionShift = 18f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private float valueLinePart1OffsetPercentage = 75f;
    private boolean usingSliceColorAsValueLineColor;
    private ValuePosition xValuePosition = ValuePosition.OUTSIDE_SLICE;
    private ValuePosition yValuePosition = ValuePosition.OUTSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    /** Where the line starts, in percent of the radius from the centre. */
    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        valueLinePart1OffsetPercentage = percentage;
    }

    public boolean isUsingSliceColorAsValueLineColor() {
        return usingSliceColorAsValueLineColor;
    }

    public void setUsingSliceColorAsValueLineColor(boolean using) {
        usingSliceColorAsValueLineColor = using;
    }

    public ValuePosition getXValuePosition() {
        return xValuePosition;
    }

    public void setXValuePosition(ValuePosition position) {
        xValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }
}
