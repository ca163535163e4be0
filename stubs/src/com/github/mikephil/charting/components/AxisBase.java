/*
 * Stand-in for MPAndroidChart's AxisBase (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): an axis
 * line, its grid lines and its labels: how many (exactly that many when forced, else about that many at round steps no
 * finer than the granularity) and how they are written.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int axisLineColor = Color.GRAY;
    private boolean drawGridLines = true;
    private int gridColor = Color.GRAY;
    private DashPathEffect gridDashPathEffect;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean granularityEnabled;
    private float granularity = 1f;
    private ValueFormatter valueFormatter;
    private float axisMinimum = Float.NaN;

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        gridDashPathEffect = effect;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
        forceLabels = force;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The fixed lower end of the axis, NaN when it follows the data. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The label values between min and max. */
    public float[] labelValues(float min, float max) {
        int n = labelCount;
        if (forceLabels) {
            float[] values = new float[n];
            for (int i = 0; i < n; i++) values[i] = min + i * (max - min) / (n - 1);
            return values;
        }
        double step = roundStep((max - min) / n);
        if (granularityEnabled && step < granularity) step = granularity;
        double first = Math.ceil(min / step) * step;
        int count = Math.max(0, (int) Math.floor((max - first) / step + 1e-6) + 1);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) values[i] = (float) (first + i * step);
        return values;
    }

    /** The label step: raw rounded up to 1, 2 or 5 times a power of ten. */
    private static double roundStep(double raw) {
        if (raw <= 0) return 1;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / magnitude;
        return (r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10) * magnitude;
    }

    /** The label for value: the formatter's text, else the value with as many decimals as the step needs. */
    public String label(float value, float step) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value);
        int decimals = step >= 1 || step <= 0 ? 0 : (int) Math.ceil(-Math.log10(step));
        return String.format(java.util.Locale.ROOT, "%." + decimals + "f", value);
    }
}
