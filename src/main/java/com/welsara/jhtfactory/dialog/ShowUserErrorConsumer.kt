/*
 * Error handler for the user-loading stream: it dismisses the activity's progress indicator, then
 * shows the throwable's message in an acknowledge-only hint dialog.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint

import io.reactivex.rxjava3.functions.Consumer

/**
 *      显示发生错误
 */
class ShowUserErrorConsumer(private val activity: BaseActivity) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        activity.dismissProgress()
        DFIosStyleHint.showIKnow(activity.supportFragmentManager, it.message)
    }
}
