/*
 * Error handler for the temporary-worker stream: it dismisses the activity's progress indicator
 * and shows the error message in an acknowledge-only hint dialog.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint

import io.reactivex.rxjava3.functions.Consumer

class ShowWuUserErrorConsumer(private val activity: BaseActivity): Consumer<Throwable> {
    override fun accept(it: Throwable) {
        activity.dismissProgress()
        DFIosStyleHint.showIKnow(activity.supportFragmentManager, it.message)
    }
}
