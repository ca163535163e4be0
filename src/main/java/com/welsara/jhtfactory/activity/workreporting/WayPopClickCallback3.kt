/*
 * When the right button is pressed, sets way 3 on the activity, updates the way UI to match, then
 * clears and refreshes the page.
 */
package com.welsara.jhtfactory.activity.workreporting

import com.welsara.basemodule.dialog.DFIosStyleHint

/**
 * 切换报工方式 3
 */
class WayPopClickCallback3(
    private val activity: WorkReportingActivity
) : DFIosStyleHint.Callback {

    override fun rightClick() {
        activity.mWorkReportingActivityWay = 3
        activity.refreshWayUi(3)
        activity.clearAndRefresh()
    }
}
