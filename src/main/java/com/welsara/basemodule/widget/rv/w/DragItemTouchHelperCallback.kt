/*
 * Gives ItemTouchHelper drag-only rules: a held row may move up, down, left or right, and swipe
 * flags are zero. Each move is passed to the listener.
 */
package com.welsara.basemodule.widget.rv.w

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long-press drag in every direction, no swipe. Each move is handed to the listener, which
 * reorders its data.
 */
class DragItemTouchHelperCallback(private val listener: OnDragItemTouchHelperListener) : ItemTouchHelper.Callback() {

    interface OnDragItemTouchHelperListener {
        fun onMove(viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder)
    }

    /**
     * Checked through isLongPressDragEnabled; turning it off stops new long-press drags.
     */
    private var mDragEnabled = true

    fun setDragEnabled(enabled: Boolean) {
        mDragEnabled = enabled
    }

    override fun isLongPressDragEnabled(): Boolean = mDragEnabled

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        listener.onMove(viewHolder, target)
        // True is returned whatever the listener does, so ItemTouchHelper treats each move as
        // done.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
