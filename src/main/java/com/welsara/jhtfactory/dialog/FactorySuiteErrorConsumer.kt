/*
 * Error handler for the filter pop's requests: only when showProgress is set does it hide the
 * activity's progress indicator and show the error message in a dialog; otherwise the error is
 * dropped silently.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.midappmodule.dialog.JhtDialog

import io.reactivex.rxjava3.functions.Consumer

class FactorySuiteErrorConsumer(private val showProgress: Boolean, private val pop: MyWorkReportRecordFilterPop) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        if (showProgress){
            (pop.activity as BaseActivity).dismissProgress()

            JhtDialog.showError(pop.activity as BaseActivity, it.message)
        }
    }
}
