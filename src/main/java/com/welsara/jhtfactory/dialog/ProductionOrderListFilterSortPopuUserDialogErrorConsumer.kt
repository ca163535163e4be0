/*
 * Handles a failed load for the employee picker by hiding the loading indicator and showing the
 * error message in a one-button hint dialog on the activity.
 */
package com.welsara.jhtfactory.dialog

import androidx.appcompat.app.AppCompatActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.widget.DialogJst
import io.reactivex.rxjava3.functions.Consumer

class ProductionOrderListFilterSortPopuUserDialogErrorConsumer(
    private val activity: AppCompatActivity
) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        DialogJst.stopLoading()
        DFIosStyleHint.showIKnow(activity.supportFragmentManager, it.message)
    }
}
