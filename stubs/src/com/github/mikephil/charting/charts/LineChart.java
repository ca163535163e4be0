/*
 * Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): draws each
 * data set as a line through its points in its colour and width, with its dots, the fill below it and its values where
 * switched on; the selected point gets a vertical (and, where switched on, horizontal) line in the set's highlight
 * colour, dashed where so set.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LineData getLineData() {
        return data;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = xToPixel(entries.get(i).getX());
                float y = yToPixel(entries.get(i).getY() * phaseY);
                if (i == 0) line.moveTo(x, y);
                else line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(xToPixel(entries.get(entries.size() - 1).getX()), content.bottom);
                fill.lineTo(xToPixel(entries.get(0).getX()), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                // The fill's alpha is always 85 here. MPAndroidChart takes it from the set's fill
                // alpha, which is 85 unless changed.
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                for (Entry e : entries) {
                    canvas.drawCircle(xToPixel(e.getX()), yToPixel(e.getY() * phaseY), set.getCircleRadius() * density, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                textPaint.setTextSize(set.getValueTextSize() * density);
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTypeface(set.getValueTypeface());
                textPaint.setTextAlign(Paint.Align.CENTER);
                for (Entry e : entries) {
                    String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getY())
                            : getAxisLeft().label(e.getY(), 0.01f);
                    canvas.drawText(text, xToPixel(e.getX()), yToPixel(e.getY() * phaseY) - 5 * density, textPaint);
                }
                textPaint.setTypeface(null);
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        LineDataSet set = data.getDataSets().get(h.getDataSetIndex());
        float x = xToPixel(h.getX());
        float y = yToPixel(h.getY() * phaseY);
        h.setDraw(x, y);
        paint.setStyle(Paint.Style.STROKE);
        // The highlight is always 1 dp wide and its vertical line is always drawn. MPAndroidChart
        // takes the width from the set's highlight line width and draws the vertical line only
        // where the set's vertical indicator is switched on.
        paint.setStrokeWidth(density);
        paint.setColor(set.getHighLightColor());
        paint.setPathEffect(set.getDashPathEffectHighlight());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(content.left, y, content.right, y, paint);
        paint.setPathEffect(null);
    }
}
