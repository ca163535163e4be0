/*
 * Stand-in for MPAndroidChart's Highlight (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): the value a
 * chart shows as selected, by its x (for a pie, the slice index), its y and its data set, with the pixel position the
 * chart drew it at.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private float drawX;
    private float drawY;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public void setDraw(float x, float y) {
        drawX = x;
        drawY = y;
    }

    public float getDrawX() {
        return drawX;
    }

    public float getDrawY() {
        return drawY;
    }

    public boolean sameValue(Highlight other) {
        return other != null && other.x == x && other.dataSetIndex == dataSetIndex;
    }
}
