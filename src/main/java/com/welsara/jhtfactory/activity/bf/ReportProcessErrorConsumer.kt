/*
 * Handles a failed process load. When showProgress is null or false, the error is dropped with no
 * dialog; otherwise the progress is hidden and the message is shown.
 */
package com.welsara.jhtfactory.activity.bf

import android.app.Activity

import com.welsara.midappmodule.dialog.JhtDialog

import io.reactivex.rxjava3.functions.Consumer

/**
 * 加载报工类型失败回调
 */
class ReportProcessErrorConsumer(
    private val showProgress: Boolean?,
    private val activity: BaoGongActivity
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (showProgress == true) {
            activity.dismissProgress()
            JhtDialog.showError(activity as Activity, error.message)
        }
    }
}
