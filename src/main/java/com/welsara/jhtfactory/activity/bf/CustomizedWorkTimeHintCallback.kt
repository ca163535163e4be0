/*
 * Routes the hint dialog's buttons to netCustomizedWorkTimeConfig, passing false for the left
 * button and true for the right.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.dialog.DFIosStyleHint

internal class CustomizedWorkTimeHintCallback(private val activity: BaoGong3Activity) :DFIosStyleHint.Callback {
    override fun leftClick() {
        activity.netCustomizedWorkTimeConfig(false)
    }
    override fun rightClick() {
        activity.netCustomizedWorkTimeConfig(true)
    }
}
