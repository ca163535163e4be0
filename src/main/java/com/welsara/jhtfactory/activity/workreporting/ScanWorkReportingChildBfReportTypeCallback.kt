/*
 * A hint-dialog callback whose right button restarts continuous scanning on the owning
 * ScanWorkReportingActivity.
 */
package com.welsara.jhtfactory.activity.workreporting

import com.welsara.basemodule.dialog.DFIosStyleHint

/*
 * @Description: 子菲票报工方式提示框的回调，点击右侧按钮后继续扫码
 */
class ScanWorkReportingChildBfReportTypeCallback(
    private val activity: ScanWorkReportingActivity,
    ) : DFIosStyleHint.Callback {

    override fun rightClick() {
        activity.continuouslyScan()
    }
}
