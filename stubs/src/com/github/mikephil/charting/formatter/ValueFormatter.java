/*
 * Stand-in for MPAndroidChart's ValueFormatter (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): turns
 * an axis or data value into the text drawn for it.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
