/*
 * Stand-in for MPAndroidChart's BarLineChartBase (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): the
 * base of the line and bar charts. It lays out the chart area between the y labels on the left and the x labels and
 * legend below, scales x and y into it and draws the grid, the axis lines and labels and a border around the data the
 * subclass draws. The y axis runs from its minimum (or the smallest value) to the largest value plus its space on top.
 * At most the visible x range is shown; the rest is reached by dragging when dragging is on.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Only the left y axis is laid out and labelled; the right axis is ignored, while the library
 * draws it by default. Scaling, pinch zoom and the visible x range minimum are only stored, so the
 * chart never zooms. X labels always sit below the data, where the library's default position is
 * on top. The y range gets room only on top, with no space below the smallest value as the
 * library's axis adds by default.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = true;
    private boolean scaleEnabled = true;
    private boolean dragEnabled = true;
    private boolean pinchZoom;
    private boolean drawBorders;
    private float borderWidth = 1f;
    private int borderColor = Color.BLACK;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float visibleXRangeMinimum;
    /** The x at the left edge after a drag, NaN for the start of the data. */
    private float viewportStart = Float.NaN;
    protected final RectF content = new RectF();
    protected float xStart, xEnd, yMin, yMax;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** The right axis; the stand-in draws no labels for it. */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    /** Shows at most this many x units at once. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
    }

    /** Back to the whole data from its start: no visible range limit, no drag. */
    public void fitScreen() {
        visibleXRangeMaximum = Float.MAX_VALUE;
        viewportStart = Float.NaN;
        invalidate();
    }

    /** Room left and right of the outer entries, in x units. */
    protected float xPadding() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    /** Marks the selected value and sets where the marker goes. */
    protected abstract void drawHighlight(Canvas canvas, Highlight h);

    protected float xToPixel(float x) {
        return content.left + (x - xStart) / (xEnd - xStart) * content.width();
    }

    protected float yToPixel(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private float fullXMin() {
        float min = data.getXMin() - xPadding();
        return data.getXMax() + xPadding() > min ? min : min - 0.5f;
    }

    private float fullXMax() {
        float max = data.getXMax() + xPadding();
        return max > data.getXMin() - xPadding() ? max : max + 0.5f;
    }

    private void computeRanges() {
        float fullMin = fullXMin();
        float fullMax = fullXMax();
        float visible = Math.min(fullMax - fullMin, visibleXRangeMaximum);
        xStart = Float.isNaN(viewportStart) ? fullMin : Math.max(fullMin, Math.min(viewportStart, fullMax - visible));
        xEnd = xStart + visible;
        float dataMin = data.getYMin();
        yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? dataMin : axisLeft.getAxisMinimum();
        float top = Math.max(data.getYMax(), yMin);
        float range = top - yMin == 0 ? 1 : top - yMin;
        yMax = top + range * axisLeft.getSpaceTop() / 100f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        float d = density;
        float[] yValues = axisLeft.labelValues(yMin, yMax);
        float yStep = yValues.length > 1 ? yValues[1] - yValues[0] : 1;
        textPaint.setTextSize(axisLeft.getTextSize() * d);
        float labelWidth = 0;
        if (axisLeft.isEnabled()) {
            for (float v : yValues) labelWidth = Math.max(labelWidth, textPaint.measureText(axisLeft.label(v, yStep)));
        }
        textPaint.setTextSize(xAxis.getTextSize() * d);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float[] xValues = xAxis.labelValues((float) Math.ceil(xStart), (float) Math.floor(xEnd));
        float xStep = xValues.length > 1 ? xValues[1] - xValues[0] : 1;
        float xLabelBox = 0;
        if (xAxis.isEnabled()) {
            for (float v : xValues) {
                float w = textPaint.measureText(xAxis.label(v, xStep));
                xLabelBox = Math.max(xLabelBox, (float) (Math.abs(w * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle))));
            }
        }
        content.set((extraLeft + 5) * d + (labelWidth > 0 ? labelWidth + 5 * d : 0), (extraTop + 5) * d,
                getWidth() - (extraRight + 5) * d,
                getHeight() - extraBottom * d - legendHeight() - xLabelBox - 9 * d);
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, linePaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(d);
        if (axisLeft.isDrawGridLinesEnabled()) {
            linePaint.setColor(axisLeft.getGridColor());
            linePaint.setPathEffect(axisLeft.getGridDashPathEffect());
            for (float v : yValues) canvas.drawLine(content.left, yToPixel(v), content.right, yToPixel(v), linePaint);
            linePaint.setPathEffect(null);
        }
        if (xAxis.isDrawGridLinesEnabled()) {
            linePaint.setColor(xAxis.getGridColor());
            linePaint.setPathEffect(xAxis.getGridDashPathEffect());
            for (float v : xValues) canvas.drawLine(xToPixel(v), content.top, xToPixel(v), content.bottom, linePaint);
            linePaint.setPathEffect(null);
        }
        if (axisLeft.isEnabled()) {
            linePaint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, linePaint);
        }
        if (xAxis.isEnabled()) {
            linePaint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
        }

        int save = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        if (highlighted != null && highlighted.getDataSetIndex() < data.getDataSetCount()) {
            drawHighlight(canvas, highlighted);
        }
        canvas.restoreToCount(save);

        textPaint.setColor(Color.BLACK);
        if (axisLeft.isEnabled()) {
            textPaint.setTextSize(axisLeft.getTextSize() * d);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            Paint.FontMetrics yfm = textPaint.getFontMetrics();
            for (float v : yValues) {
                canvas.drawText(axisLeft.label(v, yStep), content.left - 5 * d, yToPixel(v) - (yfm.ascent + yfm.descent) / 2, textPaint);
            }
        }
        if (xAxis.isEnabled()) {
            textPaint.setTextSize(xAxis.getTextSize() * d);
            textPaint.setTextAlign(Paint.Align.CENTER);
            float centerY = content.bottom + 4 * d + xLabelBox / 2;
            for (float v : xValues) {
                if (v < xStart || v > xEnd) continue;
                float x = xToPixel(v);
                int s = canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), x, centerY);
                canvas.drawText(xAxis.label(v, xStep), x, centerY - (fm.ascent + fm.descent) / 2, textPaint);
                canvas.restoreToCount(s);
            }
        }
        if (drawBorders) {
            linePaint.setColor(borderColor);
            linePaint.setStrokeWidth(borderWidth * d);
            canvas.drawRect(content, linePaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!content.contains(x, y) || xEnd <= xStart) return null;
        float xValue = xStart + (x - content.left) / content.width() * (xEnd - xStart);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends DataSet<? extends Entry>> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            Entry e = sets.get(i).getEntryForXValue(xValue, Float.NaN);
            if (e == null) continue;
            float distance = Math.abs(xToPixel(e.getX()) - x) * 1000 + Math.abs(yToPixel(e.getY() * phaseY) - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    @Override
    protected void onDrag(float dx) {
        if (!dragEnabled || data == null || content.width() <= 0) return;
        float visible = xEnd - xStart;
        if (visible >= fullXMax() - fullXMin()) return;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        viewportStart = xStart + dx / content.width() * visible;
        invalidate();
    }
}
