/*
 * When the right button is pressed, shows the automatic-submit label, sets
 * mWorkReportingActivityType to 1, then clears and refreshes the page.
 */
package com.welsara.jhtfactory.activity.workreporting

import com.welsara.basemodule.dialog.DFIosStyleHint

/**
 * 切换为自动提交类型
 */
class TypePopClickCallback(
    private val activity: WorkReportingActivity
) : DFIosStyleHint.Callback {

    override fun rightClick() {
        activity.mTypeTv.text = "自动提交"
        activity.mWorkReportingActivityType = 1
        activity.clearAndRefresh()
    }
}
