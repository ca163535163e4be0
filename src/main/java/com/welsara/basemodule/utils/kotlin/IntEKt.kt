/*
 * Converts between dp and px using the application's display metrics.
 */
package com.welsara.basemodule.utils.kotlin

import android.util.TypedValue

import com.welsara.basemodule.BaseApp

fun Int.dp2px(): Int {
    val scale = BaseApp.app.resources.displayMetrics
    // The result is truncated, so 1.5 px becomes 1.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        scale
    ).toInt()
}

fun Int.px2dp(): Int {
    val scale: Float = BaseApp.app.resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest dp. For example, 45 px at density 2.0 gives 23.
    return (this / scale + 0.5).toInt()
}
