/*
 * When the dialog's right button is pressed, clears the class-level work-reporting data, then
 * finishes the activity.
 */
package com.welsara.jhtfactory.activity.workreporting

import com.welsara.basemodule.dialog.DFIosStyleHint

/**
 * 返回时确认退出：清空数据并关闭页面
 */
class BackPressedHintCallback(
    private val activity: WorkReportingActivity
) : DFIosStyleHint.Callback {

    override fun rightClick() {
        WorkReportingActivity.clear()
        activity.finish()
    }
}
