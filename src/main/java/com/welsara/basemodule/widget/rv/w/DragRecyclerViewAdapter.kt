/*
 * Builds a list adapter whose rows can be reordered by dragging. Construction attaches an
 * ItemTouchHelper driven by a DragItemTouchHelperCallback. That callback reports each move back
 * through onMove, which swaps the two items in the backing list and tells the RecyclerView that
 * the row moved.
 */
package com.welsara.basemodule.widget.rv.w

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.constant.NoDataTypeEnum
import java.util.Collections

abstract class DragRecyclerViewAdapter<T>(rv: RecyclerView, @LayoutRes layoutId: Int,
                                          itemList: List<T>?)
    : BaseRecyclerViewAdapter<T>(layoutId, itemList, NoDataTypeEnum.NULL), DragItemTouchHelperCallback.OnDragItemTouchHelperListener {

    private val dragCallback = DragItemTouchHelperCallback(this)

    init {
        ItemTouchHelper(dragCallback).attachToRecyclerView(rv)
    }

    fun setDragEnabled(enabled: Boolean) {
        dragCallback.setDragEnabled(enabled)
    }

    override fun onMove(viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val sourcePosition = viewHolder.bindingAdapterPosition
        val targetPosition = target.bindingAdapterPosition
        // Both positions must be below the list size; a null list counts as size 0, so nothing is
        // swapped or notified.
        if (sourcePosition < (itemList?.size ?: 0) && targetPosition < (itemList?.size ?: 0)) {
            Collections.swap(itemList!!, sourcePosition, targetPosition)
            notifyItemMoved(sourcePosition, targetPosition)
        }
    }
}
