/*
 * When the right button is pressed, sets way 4 on the activity, updates the way UI to match, then
 * clears and refreshes the page.
 */
package com.welsara.jhtfactory.activity.workreporting

import com.welsara.basemodule.dialog.DFIosStyleHint

/**
 * 切换报工方式 4
 */
class WayPopClickCallback4(
    private val activity: WorkReportingActivity
) : DFIosStyleHint.Callback {

    override fun rightClick() {
        activity.mWorkReportingActivityWay = 4
        activity.refreshWayUi(4)
        activity.clearAndRefresh()
    }
}
