package com.welsara.basemodule.widget.rv.hrv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.R

/**
 * Table list whose rows scroll sideways together: each row's SwipeHorizontalScrollView
 * (id swipeHorizontalView) and the bound head keep one shared scroll offset. Rows that come into
 * view take the current offset.
 */
open class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var mHeadScrollView: SwipeHorizontalScrollView? = null
    private var mScrollX = 0
    private var mSyncing = false

    private val mOnScroll: (SwipeHorizontalScrollView, Int) -> Unit = { source, x ->
        if (!mSyncing) {
            mScrollX = x
            syncScrollX(source)
        }
    }

    init {
        addOnChildAttachStateChangeListener(object : OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                rowScrollView(view)?.let {
                    it.onScrollXChanged = mOnScroll
                    // A recycled row may hold another offset; it takes the shared one once laid out.
                    it.post { applyScrollX(it) }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    /**
     * Binds the head above the list: scrolling it scrolls the rows, and the rows scroll it.
     */
    fun bindHeadScrollView(headScrollView: SwipeHorizontalScrollView) {
        mHeadScrollView = headScrollView
        headScrollView.onScrollXChanged = mOnScroll
        applyScrollX(headScrollView)
    }

    /**
     * Moves the head and every row to offset x.
     */
    fun resetScrollX(x: Int) {
        mScrollX = x
        syncScrollX(null)
    }

    private fun rowScrollView(row: View): SwipeHorizontalScrollView? =
        row as? SwipeHorizontalScrollView ?: row.findViewById(R.id.swipeHorizontalView)

    private fun syncScrollX(source: SwipeHorizontalScrollView?) {
        mHeadScrollView?.takeIf { it !== source }?.let { applyScrollX(it) }
        for (i in 0 until childCount) {
            rowScrollView(getChildAt(i))?.takeIf { it !== source }?.let { applyScrollX(it) }
        }
    }

    private fun applyScrollX(view: SwipeHorizontalScrollView) {
        if (view.scrollX == mScrollX) return
        mSyncing = true
        view.scrollTo(mScrollX, 0)
        mSyncing = false
    }
}
