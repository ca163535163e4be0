/*
 * Stand-in for MPAndroidChart's ChartData (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): the data
 * sets a chart draws. Ranges are read from the entries each time they are asked for, so a change to the entries shows
 * at the next draw.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> dataSets;

    protected ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public void addDataSet(T set) {
        dataSets.add(set);
    }

    public void clearValues() {
        dataSets.clear();
    }

    /** Nothing is cached, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }

    public int getEntryCount() {
        int n = 0;
        for (T set : dataSets) n += set.getEntries().size();
        return n;
    }

    public float getXMin() {
        float v = Float.MAX_VALUE;
        for (T set : dataSets) for (Entry e : set.getEntries()) v = Math.min(v, e.getX());
        return v;
    }

    public float getXMax() {
        float v = -Float.MAX_VALUE;
        for (T set : dataSets) for (Entry e : set.getEntries()) v = Math.max(v, e.getX());
        return v;
    }

    public float getYMin() {
        float v = Float.MAX_VALUE;
        for (T set : dataSets) for (Entry e : set.getEntries()) v = Math.min(v, e.getY());
        return v;
    }

    public float getYMax() {
        float v = -Float.MAX_VALUE;
        for (T set : dataSets) for (Entry e : set.getEntries()) v = Math.max(v, e.getY());
        return v;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : dataSets) set.setValueFormatter(formatter);
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets) set.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets) set.setValueTextColor(color);
    }
}
