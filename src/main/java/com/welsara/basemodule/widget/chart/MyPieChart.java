/*
 * An MPAndroidChart PieChart that adds nothing but the code and XML-inflation constructors, so it
 * behaves exactly as PieChart.
 */
package com.welsara.basemodule.widget.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * The pie chart of the report layouts.
 */
public class MyPieChart extends PieChart {

    public MyPieChart(Context context) {
        super(context);
    }

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
