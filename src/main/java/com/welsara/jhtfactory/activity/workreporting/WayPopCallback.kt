/*
 * On the dialog's right button, switches the activity to way 1, updates the shown way, then clears
 * and reloads the list.
 */
package com.welsara.jhtfactory.activity.workreporting

import com.welsara.basemodule.dialog.DFIosStyleHint

class WayPopCallback(private val activity: WorkReportingActivity) : DFIosStyleHint.Callback {
    override fun rightClick() {
        activity.mWorkReportingActivityWay = 1
        // 直接更新显示
        activity.refreshWayUi(1)
        // 清空并刷新列表
        activity.clearAndRefresh()
    }
}
