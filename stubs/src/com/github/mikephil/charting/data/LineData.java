/*
 * Stand-in for MPAndroidChart's LineData (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): the lines of
 * a LineChart.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class LineData extends ChartData<LineDataSet> {
    public LineData() {
        super(new ArrayList<>());
    }
}
