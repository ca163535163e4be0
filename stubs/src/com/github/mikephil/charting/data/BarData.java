/*
 * Stand-in for MPAndroidChart's BarData (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): the bar sets
 * of a BarChart; each bar is 0.85 x-units wide.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... dataSets) {
        super(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public float getBarWidth() {
        return 0.85f;
    }
}
