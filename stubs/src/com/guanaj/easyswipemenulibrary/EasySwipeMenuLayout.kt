// Stand-in for EasySwipeMenuLayout (com.github.anzaizai:EasySwipeMenuLayout, not served): a row whose first child is
// the content and whose second child is a menu kept to the right of it. Swiping left slides the menu in, swiping right
// or tapping the content while it is open slides it out; handlerSwipeMenu opens or closes it from code.
package com.guanaj.easyswipemenulibrary

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import kotlin.math.abs

class EasySwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val scroller = Scroller(context)
    private var state: State? = null
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false

    private val menuWidth: Int
        get() = if (childCount > 1) getChildAt(1).measuredWidth else 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // the content takes the row's width, the menu its own
            val childWidthSpec = if (i == 0) widthMeasureSpec else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            measureChild(child, childWidthSpec, heightMeasureSpec)
            if (i == 0) width = child.measuredWidth
            height = maxOf(height, child.measuredHeight)
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
        // the menu fills the row's height
        if (childCount > 1 && getChildAt(1).measuredHeight != measuredHeight) {
            getChildAt(1).measure(
                MeasureSpec.makeMeasureSpec(getChildAt(1).measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        for (i in 0 until minOf(childCount, 2)) {
            val child = getChildAt(i)
            child.layout(left, paddingTop, left + child.measuredWidth, paddingTop + child.measuredHeight)
            left += child.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x; downY = ev.y; lastX = ev.x; dragging = false
                if (!scroller.isFinished) scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP -> {
                // a tap on the content while the menu is open closes the menu instead of clicking the content
                if (state != null && ev.x + scrollX < width) {
                    handlerSwipeMenu(null)
                    return true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                scrollTo((scrollX + (lastX - ev.x)).toInt().coerceIn(0, menuWidth), 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handlerSwipeMenu(if (scrollX > menuWidth / 2) State.RIGHTOPEN else null)
                dragging = false
            }
        }
        return true
    }

    /** Slides the menu open for RIGHTOPEN, shut for null. */
    private fun handlerSwipeMenu(state: State?) {
        this.state = state
        val target = if (state == State.RIGHTOPEN) menuWidth else 0
        scroller.startScroll(scrollX, 0, target - scrollX, 0)
        invalidate()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }
}
