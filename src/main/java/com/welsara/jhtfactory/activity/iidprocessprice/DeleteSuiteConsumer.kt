/*
 * Handles a delete click on a process. If the activity reports that editing is not allowed, it
 * shows a single-button hint and stops. Otherwise it shows a cancel/confirm dialog and leaves the
 * deletion to DeleteSuiteCallback, passing it the same suite, process and row.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetProcessRequestModel
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetSuiteRequestModel

import io.reactivex.rxjava3.functions.Consumer

internal class DeleteSuiteConsumer(
    private val activity: IidProcessPriceSetActivity,
    private val suite: IidProcessPriceSetSuiteRequestModel,
    private val process: IidProcessPriceSetProcessRequestModel,
    private val processRv: HorizontalRecyclerView
) : Consumer<Unit> {

    override fun accept(it: Unit) {
        // Returning here means no dialog with a callback is shown, so nothing can be deleted.
        if (!activity.canEdit()) {
            DFIosStyleHint.showIKnow(activity.supportFragmentManager,"如需修改，需审核员打回才可调整")
            return
        }
        DFIosStyleHint.showNow(
            activity.supportFragmentManager,
            "确认删除？",
            "取消",
            "确定",
            DeleteSuiteCallback(activity, suite, process, processRv)
        )
    }

}
