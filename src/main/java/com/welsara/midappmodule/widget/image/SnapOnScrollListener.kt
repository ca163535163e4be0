package com.welsara.midappmodule.widget.image

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * 滑动停止后，吸附到的位置变化时回调
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val onSnapPositionChangeListener: OnSnapPositionChangeListener,
) : RecyclerView.OnScrollListener() {

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            onSnapPositionChangeListener.onSnapPositionChange(position)
        }
    }

    interface OnSnapPositionChangeListener {
        fun onSnapPositionChange(position: Int)
    }
}
