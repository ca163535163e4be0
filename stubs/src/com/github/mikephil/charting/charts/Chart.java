/*
 * Stand-in for MPAndroidChart's Chart (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): the base of the
 * chart views. It holds the data, the legend, the description and the marker; it draws "no data" text when there is
 * nothing to show, else the chart, its legend, description and the marker at the selected value. A tap selects the
 * value under it (a second tap on it clears the selection), a horizontal drag goes to onDrag. Offsets and sizes are in
 * dp.
 */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * With no text set, the no-data state shows nothing, unlike the library's default "No chart data
 * available." The legend is centred at the bottom with round forms, where the library defaults to
 * left-aligned square forms. The drag deceleration coefficient is only stored, so a drag ends when
 * the finger lifts, with no fling afterwards.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private String noDataText = "";
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    protected float extraLeft, extraTop, extraRight, extraBottom;
    protected Highlight highlighted;
    /** How far the values have grown in an animateY, 0 to 1. */
    protected float phaseY = 1f;
    protected final float density;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX, lastX;
    private boolean dragged;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    /** Removes every data set; the chart then shows its no-data text. */
    public void clearValues() {
        if (data != null) data.clearValues();
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
        invalidate();
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
        invalidate();
    }

    /** Selects the value (null clears the selection). */
    public void highlightValue(Highlight highlight) {
        highlighted = highlight;
        invalidate();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    /** Lets the values grow from nothing to their size over the duration, following the easing. */
    public void animateY(int durationMillis, TimeInterpolator easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Draws the data; the chart has data with entries. */
    protected abstract void drawChart(Canvas canvas);

    /** The value at the touched point, null for none. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** A horizontal drag by dx pixels (positive to the left). */
    protected void onDrag(float dx) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(12 * density);
            textPaint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        if (highlighted != null && marker != null && highlighted.getDataSetIndex() < data.getDataSetCount()) {
            DataSet<? extends Entry> set = data.getDataSets().get(highlighted.getDataSetIndex());
            Entry e = set.getEntryForXValue(highlighted.getX(), highlighted.getY());
            if (e != null) {
                marker.refreshContent(e, highlighted);
                marker.draw(canvas, highlighted.getDrawX(), highlighted.getDrawY(), getWidth(), getHeight());
            }
        }
    }

    /** The height the legend takes at the bottom, in pixels. */
    protected float legendHeight() {
        if (!legend.isEnabled() || data == null || data.getDataSetCount() == 0) return 0;
        textPaint.setTextSize(legend.getTextSize() * density);
        return textPaint.getFontSpacing() + 6 * density;
    }

    private void drawLegend(Canvas canvas) {
        float height = legendHeight();
        if (height == 0) return;
        float form = 8 * density;
        float gap = 4 * density;
        float space = legend.getXEntrySpace() * density;
        float total = 0;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            total += form + gap + textPaint.measureText(label(set)) + space;
        }
        float x = (getWidth() - total + space) / 2;
        float baseline = getHeight() - 3 * density - textPaint.getFontMetrics().descent;
        float centerY = baseline + (textPaint.getFontMetrics().ascent + textPaint.getFontMetrics().descent) / 2;
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            formPaint.setColor(set.getColor());
            canvas.drawCircle(x + form / 2, centerY, form / 2, formPaint);
            x += form + gap;
            textPaint.setColor(Color.BLACK);
            canvas.drawText(label(set), x, baseline, textPaint);
            x += textPaint.measureText(label(set)) + space;
        }
    }

    private static String label(DataSet<? extends Entry> set) {
        return set.getLabel() == null ? "" : set.getLabel();
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || !description.isEnabled() || description.getText() == null) return;
        textPaint.setTextSize(description.getTextSize() * density);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setColor(Color.BLACK);
        MPPointF at = description.getPosition();
        float x = at != null ? at.x : getWidth() - (extraRight + 5) * density;
        float y = at != null ? at.y : getHeight() - (extraBottom + 5) * density;
        canvas.drawText(description.getText(), x, y, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) dragged = true;
                if (dragged) onDrag(lastX - event.getX());
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    if (highlightPerTapEnabled) {
                        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                        highlightValue(h != null && h.sameValue(highlighted) ? null : h);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
