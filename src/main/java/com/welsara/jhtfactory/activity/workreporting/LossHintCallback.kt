/*
 * Sends a confirmed loss hint either to work-time entry or straight to submission.
 */
package com.welsara.jhtfactory.activity.workreporting

import com.welsara.jhtfactory.dialog.DFCreateBaoGongLossHintAndPrint
import com.welsara.midappmodule.constant.CustomizedWorkTimeManager

/**
 * 报废提示确认回调
 */
class LossHintCallback(
    private val customizedWorkTime: String,
    private val activity: WorkReportingActivity
) : DFCreateBaoGongLossHintAndPrint.Callback {

    override fun rightClick(isSelectPrint: Boolean) {
        // A null isOpen() counts as off. If the feature is on and no time has been given yet, the
        // work-time dialog collects one first.
        if (CustomizedWorkTimeManager.isOpen() == true && customizedWorkTime.isEmpty()) {
            activity.showDFCustomizedWorkTimeData(isSelectPrint)
        } else {
            activity.netEnsure(false, isSelectPrint, customizedWorkTime)
        }
    }
}
