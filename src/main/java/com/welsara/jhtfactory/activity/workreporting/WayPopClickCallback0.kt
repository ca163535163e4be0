/*
 * When the right button is pressed, sets way 0 on the activity, updates the way UI to match, then
 * clears and refreshes the page.
 */
package com.welsara.jhtfactory.activity.workreporting

import com.welsara.basemodule.dialog.DFIosStyleHint

/**
 * 切换报工方式 0
 */
class WayPopClickCallback0(
    private val activity: WorkReportingActivity
) : DFIosStyleHint.Callback {

    override fun rightClick() {
        activity.mWorkReportingActivityWay = 0
        activity.refreshWayUi(0)
        activity.clearAndRefresh()
    }
}
