/*
 * Sets each item's gaps from its RecyclerView's layout manager. Grids spread space across their
 * columns and add it after every span group except the last. Linear lists add it after every item
 * except the last, at the bottom or right depending on orientation. Any other manager gets bottom
 * space only. onDraw paints the optional drawable into the linear-list gaps and skips grids.
 */
package com.welsara.basemodule.widget.rv.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves space pixels between neighbouring rows (and, in a grid, between columns), none after the
 * last one. A drawable given is painted into the gaps between rows as a divider.
 */
class UniversalItemDecoration @JvmOverloads constructor(
    private val space: Int,
    private val drawable: Drawable? = null,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps a zero offset.
        if (position == RecyclerView.NO_POSITION) return
        // With no adapter the count is 0, so no item counts as having a row after it.
        val count = parent.adapter?.itemCount ?: 0
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = lm.spanCount
                val lookup = lm.spanSizeLookup
                val column = lookup.getSpanIndex(position, spanCount)
                val row = lookup.getSpanGroupIndex(position, spanCount)
                // The span group of the last item marks the row that gets no trailing gap.
                val lastRow = lookup.getSpanGroupIndex(count - 1, spanCount)
                val vertical = lm.orientation == RecyclerView.VERTICAL
                // Spread the gaps over the columns so every column keeps the same width.
                val before = column * space / spanCount
                // With spanCount 3 and space 30, column 0 gets 0/20, column 1 gets 10/10 and
                // column 2 gets 20/0. Each column gives up 20 and each neighbouring pair leaves
                // 30. An item spanning several columns uses its end column.
                val after = space - (column + lookup.getSpanSize(position)) * space / spanCount
                if (vertical) {
                    // In a vertical grid the span groups are rows, so the row gap goes at the
                    // bottom.
                    outRect.set(before, 0, after, if (row < lastRow) space else 0)
                } else {
                    // In a horizontal grid the span groups are columns, so the gap moves to the
                    // right and the column split moves to top and bottom.
                    outRect.set(0, before, if (row < lastRow) space else 0, after)
                }
            }
            is LinearLayoutManager -> {
                // The last item, and any position past it, gets no offset.
                if (position >= count - 1) return
                if (lm.orientation == RecyclerView.VERTICAL) outRect.bottom = space else outRect.right = space
            }
            else -> if (position < count - 1) outRect.bottom = space
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        val lm = parent.layoutManager as? LinearLayoutManager ?: return
        // GridLayoutManager extends LinearLayoutManager, so it passes the cast above and has to be
        // excluded here.
        if (lm is GridLayoutManager) return
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Skips the last item, matching the missing offset there.
            if (parent.getChildAdapterPosition(child) >= count - 1) continue
            if (lm.orientation == RecyclerView.VERTICAL) {
                // Adding the translation keeps the divider attached to a row while it animates.
                val top = child.bottom + child.translationY.toInt()
                // The divider spans the padded width and is space pixels tall, exactly filling the
                // bottom offset.
                d.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + space)
            } else {
                val left = child.right + child.translationX.toInt()
                // For horizontal lists it is space pixels wide and fills the right offset over the
                // padded height.
                d.setBounds(left, parent.paddingTop, left + space, parent.height - parent.paddingBottom)
            }
            d.draw(c)
        }
    }
}
