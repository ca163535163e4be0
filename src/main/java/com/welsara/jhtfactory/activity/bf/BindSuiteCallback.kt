/*
 * Turns the dialog's two buttons into one boolean callback: the left button passes false and the
 * right button passes true.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.dialog.DFIosStyleHint

internal class BindSuiteCallback(private val isNext: (Boolean) -> Unit) : DFIosStyleHint.Callback {
    override fun leftClick() {
        isNext(false)
    }

    override fun rightClick() {
        isNext(true)
    }
}
