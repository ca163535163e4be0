/*
 * Stand-in for MPAndroidChart's Easing (com.github.PhilJay:MPAndroidChart, on JitPack only, not served): the easing
 * curves chart animations can follow.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    /** Quadratic ease in and out: slow start, fast middle, slow end. */
    public static final TimeInterpolator EaseInOutQuad = t -> t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);

    private Easing() {
    }
}
