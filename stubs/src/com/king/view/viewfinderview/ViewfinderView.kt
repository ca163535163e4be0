// Stand-in for ViewfinderView (com.github.jenly1314:viewfinderview, not served): the overlay over a camera preview that
// dims the view outside a centred square frame and marks the frame's corners.
package com.king.view.viewfinderview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * This stub reads no attributes from attrs and draws no laser line; the library's view takes
 * frame, corner and laser styling from them.
 */
class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val maskPaint = Paint().apply { color = Color.parseColor("#60000000") }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#04BFDA") }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val side = minOf(w, h) * 0.7f
        val left = (w - side) / 2
        val top = (h - side) / 2
        val right = left + side
        val bottom = top + side
        canvas.drawRect(0f, 0f, w, top, maskPaint)
        canvas.drawRect(0f, top, left, bottom, maskPaint)
        canvas.drawRect(right, top, w, bottom, maskPaint)
        canvas.drawRect(0f, bottom, w, h, maskPaint)
        val len = side / 10
        val thick = resources.displayMetrics.density * 3
        for ((x, y) in listOf(left to top, right - len to top, left to bottom - thick, right - len to bottom - thick)) {
            canvas.drawRect(x, y, x + len, y + thick, cornerPaint)
        }
        for ((x, y) in listOf(left to top, right - thick to top, left to bottom - len, right - thick to bottom - len)) {
            canvas.drawRect(x, y, x + thick, y + len, cornerPaint)
        }
    }
}
