package com.welsara.basemodule.widget.rv.snaphelper

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so that an item lines up with the start edge; once the last item is
 * fully in view the list rests against the end instead.
 */
class StartEndLinearSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = OrientationHelper.createHorizontalHelper(layoutManager)
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val lm = layoutManager as? LinearLayoutManager ?: return super.findSnapView(layoutManager)
        if (!lm.canScrollHorizontally()) return super.findSnapView(layoutManager)
        // At the end nothing is snapped, so the last item stays fully visible.
        if (lm.findLastCompletelyVisibleItemPosition() == lm.itemCount - 1) return null
        val first = lm.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        val firstView = lm.findViewByPosition(first) ?: return null
        val helper = OrientationHelper.createHorizontalHelper(lm)
        // Snap back to the first item while more than half of it shows, else on to the next.
        return if (helper.getDecoratedEnd(firstView) >= helper.getDecoratedMeasurement(firstView) / 2) firstView
        else lm.findViewByPosition(first + 1)
    }
}
