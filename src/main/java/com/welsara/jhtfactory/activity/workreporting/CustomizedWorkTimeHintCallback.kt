/*
 * Passes the dialog's buttons to netCustomizedWorkTimeConfig: the left button passes false and the
 * right button passes true.
 */
package com.welsara.jhtfactory.activity.workreporting

import com.welsara.basemodule.dialog.DFIosStyleHint

/**
 * 自定义工时提示回调
 */
class CustomizedWorkTimeHintCallback(
    private val activity: WorkReportingActivity
) : DFIosStyleHint.Callback {

    override fun leftClick() {
        activity.netCustomizedWorkTimeConfig(false)
    }

    override fun rightClick() {
        activity.netCustomizedWorkTimeConfig(true)
    }
}
