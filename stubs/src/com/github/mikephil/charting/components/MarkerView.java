/*
 * Stand-in for MPAndroidChart's MarkerView (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): a view
 * from a layout that a chart draws at its selected value, moved by getOffset and kept inside the chart. Subclasses fill
 * it in refreshContent.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    private Chart<?> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart<?> chart) {
        chartView = chart;
    }

    public Chart<?> getChartView() {
        return chartView;
    }

    /** Fills the view for the entry; the base lays the view out at its wrapped size. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /** Draws the view at the point plus the offset, moved back inside a chart of the given size where it sticks out. */
    public void draw(Canvas canvas, float posX, float posY, int chartWidth, int chartHeight) {
        MPPointF offset = getOffset();
        float x = Math.max(0, Math.min(posX + offset.x, chartWidth - getWidth()));
        float y = Math.max(0, Math.min(posY + offset.y, chartHeight - getHeight()));
        int save = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
