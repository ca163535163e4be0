/*
 * Opens the remark dialog for one process, filled with its current remarks. When the dialog
 * returns a result, the remarks are replaced in place and only that item of the row is refreshed.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetProcessRequestModel

import io.reactivex.rxjava3.functions.Consumer

internal class ProcessRemarkConsumer(
    private val activity: IidProcessPriceSetActivity,
    private val process: IidProcessPriceSetProcessRequestModel,
    private val processRv: HorizontalRecyclerView,
    private val processPosition: Int
) : Consumer<Unit> {

    override fun accept(it: Unit) {
        DFIidProcessPriceSetRemarkInfo.showNow(activity.supportFragmentManager, process.remarks) {
            // The existing list is cleared and refilled rather than reassigned. If remarks is
            // null, the returned remarks are dropped.
            process.remarks?.clear()
            process.remarks?.addAll(it)
            processRv.adapter?.notifyItemChanged(processPosition)
        }
    }

}
