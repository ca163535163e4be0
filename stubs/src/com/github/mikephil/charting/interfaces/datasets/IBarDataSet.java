/*
 * Stand-in for MPAndroidChart's IBarDataSet (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): a set of
 * bars.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    /** The bar whose x is closest to xValue (of those, the one whose y is closest to closestToY, unless NaN). */
    BarEntry getEntryForXValue(float xValue, float closestToY);
}
