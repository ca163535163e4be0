/*
 * Decides what confirming the loss hint-and-print dialog does, keeping the user's print choice on
 * both paths.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.jhtfactory.dialog.DFCreateBaoGongLossHintAndPrint
import com.welsara.midappmodule.constant.CustomizedWorkTimeManager

internal class LossHintCallback(
    private val customizedWorkTime: String,
    private val activity: BaoGong3Activity
):DFCreateBaoGongLossHintAndPrint.Callback {
    override fun rightClick(isSelectPrint: Boolean) {
        // With customized work time on, a work time must be picked before committing
        if(CustomizedWorkTimeManager.isOpen() == true && customizedWorkTime.isEmpty()){
            activity.showDFCustomizedWorkTimeData(isSelectPrint)
            return
        }
        // Reached when isOpen() returns false or null, or when a work time is already set; the
        // first argument is always false here.
        activity.doCommitReport(false, isSelectPrint, customizedWorkTime)
    }
}
