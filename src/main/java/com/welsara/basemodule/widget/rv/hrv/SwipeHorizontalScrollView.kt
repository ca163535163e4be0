package com.welsara.basemodule.widget.rv.hrv

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * Horizontal scroll view of a table row or head. A HorizontalRecyclerView listens to its scroll
 * so that the head and all rows move together.
 */
class SwipeHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    internal var onScrollXChanged: ((SwipeHorizontalScrollView, Int) -> Unit)? = null

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollXChanged?.invoke(this, l)
    }
}
