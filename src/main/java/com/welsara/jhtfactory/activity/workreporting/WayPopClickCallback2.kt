/*
 * When the right button is pressed, sets way 2 on the activity, updates the way UI to match, then
 * clears and refreshes the page.
 */
package com.welsara.jhtfactory.activity.workreporting

import com.welsara.basemodule.dialog.DFIosStyleHint

/**
 * 切换报工方式 2
 */
class WayPopClickCallback2(
    private val activity: WorkReportingActivity
) : DFIosStyleHint.Callback {

    override fun rightClick() {
        activity.mWorkReportingActivityWay = 2
        activity.refreshWayUi(2)
        activity.clearAndRefresh()
    }
}
