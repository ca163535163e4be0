/*
 * Adapts the two-button hint dialog to a single callback: the left button passes false and the
 * right button passes true.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.dialog.DFIosStyleHint

/**
 * 确认对话框的 Callback 包装类
 */
class ConfirmCallback(
    private val isNext: (Boolean) -> Unit
) : DFIosStyleHint.Callback {
    override fun leftClick() {
        isNext.invoke(false)
    }

    override fun rightClick() {
        isNext.invoke(true)
    }
}
