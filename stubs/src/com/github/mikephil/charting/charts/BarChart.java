/*
 * Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): draws each
 * entry as a bar from zero (or the bottom of the axis) to its value, the data's bar width wide, in its set's colour,
 * with its value on top where switched on; the selected bar is darkened.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Bars always get half a bar width of room at each end, which the library gives only after
 * setFitBars(true). Value text always sits above the bar's top, even for negative values, which
 * the library draws below the bar.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float xPadding() {
        return data.getBarWidth() / 2;
    }

    private RectF bar(BarEntry e) {
        float half = data.getBarWidth() / 2;
        float base = Math.max(yMin, Math.min(0f, yMax));
        float top = e.getY() * phaseY;
        return new RectF(xToPixel(e.getX() - half), yToPixel(Math.max(top, base)), xToPixel(e.getX() + half),
                yToPixel(Math.min(top, base)));
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                paint.setColor(set.getColor(i));
                RectF r = bar(e);
                canvas.drawRect(r, paint);
                if (set.isDrawValuesEnabled()) {
                    textPaint.setTextSize(set.getValueTextSize() * density);
                    textPaint.setColor(set.getValueTextColor());
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getY())
                            : getAxisLeft().label(e.getY(), 0.01f);
                    canvas.drawText(text, r.centerX(), r.top - 3 * density, textPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        BarEntry e = data.getDataSets().get(h.getDataSetIndex()).getEntryForXValue(h.getX(), h.getY());
        if (e == null) return;
        RectF r = bar(e);
        h.setDraw(r.centerX(), r.top);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(120, 0, 0, 0));
        canvas.drawRect(r, paint);
    }
}
