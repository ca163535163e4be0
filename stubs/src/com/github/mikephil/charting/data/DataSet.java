/*
 * Stand-in for MPAndroidChart's DataSet (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): a labelled
 * series of entries with its colours and how its values are drawn. Sizes are in dp.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private float valueTextSize = 9f;
    private int valueTextColor = Color.BLACK;
    private Typeface valueTypeface;
    private ValueFormatter valueFormatter;

    protected DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor() {
        return colors.get(0);
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    /** The colour of the entry at index; the colours repeat when there are fewer of them. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The entry whose x is closest to xValue; of several at that x, the one whose y is closest to closestToY. */
    public T getEntryForXValue(float xValue, float closestToY) {
        T best = null;
        for (T e : entries) {
            if (best == null) {
                best = e;
                continue;
            }
            float dx = Math.abs(e.getX() - xValue) - Math.abs(best.getX() - xValue);
            if (dx < 0 || dx == 0 && !Float.isNaN(closestToY)
                    && Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY)) {
                best = e;
            }
        }
        return best;
    }
}
