/*
 * Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): draws the
 * slices of its data set in their colours, from the rotation angle clockwise, each its share of the total, with the
 * set's gap between them; a hole with a translucent ring round it where switched on; and outside each slice a line in
 * the slice's colour (or black) leading to its value (in percent of the total where so set, written by the set's
 * formatter) and its label. A tapped slice moves out by the set's selection shift. Sizes are in dp, hole and ring
 * radius in percent of the pie's radius.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;
import java.util.Locale;

public class PieChart extends Chart<PieData> {
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    private boolean drawHoleEnabled = true;
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX, centerY, radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Whether the user may turn the pie; the stand-in does not turn it either way. */
    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Whether a centre text is drawn; the stand-in's pie has none. */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    private float total(List<PieEntry> entries) {
        float total = 0;
        for (PieEntry e : entries) total += Math.abs(e.getValue());
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float d = density;
        float shift = set.getSelectionShift() * d;
        float left = extraLeft * d, top = extraTop * d;
        float width = getWidth() - left - extraRight * d, height = getHeight() - top - extraBottom * d;
        centerX = left + width / 2;
        centerY = top + height / 2;
        radius = Math.min(width, height) / 2 - shift;
        float total = total(entries);
        if (radius <= 0 || total == 0) return;

        float space = radius > 0 ? (float) Math.toDegrees(set.getSliceSpace() * d / radius) : 0;
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2);
            float dx = 0, dy = 0;
            if (highlighted != null && (int) highlighted.getX() == i) {
                dx = (float) Math.cos(mid) * shift;
                dy = (float) Math.sin(mid) * shift;
            }
            if (sweep > space) {
                paint.setColor(set.getColor(i));
                RectF oval = new RectF(centerX - radius + dx, centerY - radius + dy, centerX + radius + dx, centerY + radius + dy);
                canvas.drawArc(oval, angle + space / 2, sweep - space, true, paint);
            }
            angle += sweep;
        }
        if (drawHoleEnabled) {
            if (transparentCircleRadius > holeRadius) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint);
        }
        drawValues(canvas, set, entries, total);
    }

    private void drawValues(Canvas canvas, PieDataSet set, List<PieEntry> entries, float total) {
        float d = density;
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(d);
        // Every value and label is written outside its slice at the end of a two-part line. In
        // MPAndroidChart that happens only where the set's value positions are OUTSIDE_SLICE; by
        // default it writes them inside the slices with no line.
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            if (e.getValue() == 0) continue;
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
            float r2 = radius * (1 + set.getValueLinePart1Length());
            float x2 = centerX + cos * r2, y2 = centerY + sin * r2;
            boolean right = cos >= 0;
            float x3 = x2 + (right ? 1 : -1) * radius * set.getValueLinePart2Length();
            // Where the slice colour is not used, the line is always black here. MPAndroidChart
            // uses the set's value line colour, which is black unless changed.
            paint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : Color.BLACK);
            canvas.drawLine(centerX + cos * r1, centerY + sin * r1, x2, y2, paint);
            canvas.drawLine(x2, y2, x3, y2, paint);

            float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
            String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(value)
                    : String.format(Locale.ROOT, "%.1f", value);
            float textX = x3 + (right ? 2 : -2) * d;
            textPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            textPaint.setTypeface(set.getValueTypeface());
            textPaint.setTextSize(set.getValueTextSize() * d);
            textPaint.setColor(set.getValueTextColor());
            if (set.isDrawValuesEnabled()) canvas.drawText(text, textX, y2, textPaint);
            textPaint.setTypeface(null);
            if (drawEntryLabels && e.getLabel() != null) {
                textPaint.setTextSize(entryLabelTextSize * d);
                textPaint.setColor(entryLabelColor);
                canvas.drawText(e.getLabel(), textX, y2 + textPaint.getFontSpacing(), textPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float distance = (float) Math.hypot(x - centerX, y - centerY);
        if (radius <= 0 || distance > radius || drawHoleEnabled && distance < radius * holeRadius / 100f) return null;
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = total(entries);
        if (total == 0) return null;
        float touched = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        float fromStart = ((touched - rotationAngle) % 360 + 360) % 360;
        float angle = 0;
        for (int i = 0; i < entries.size(); i++) {
            angle += Math.abs(entries.get(i).getValue()) / total * 360f * phaseY;
            if (fromStart < angle) return new Highlight(i, entries.get(i).getValue(), 0);
        }
        return null;
    }
}
