/*
 * Passes a click to the activity's showDfProcess with the suite, its process row and two indices:
 * the suite's position and the process's position within the row. The Unit event carries no data.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetSuiteRequestModel

import io.reactivex.rxjava3.functions.Consumer

internal class ShowProcessConsumer(
    private val activity: IidProcessPriceSetActivity,
    private val suite: IidProcessPriceSetSuiteRequestModel,
    private val processRv: HorizontalRecyclerView,
    private val position: Int,
    private val processPosition: Int
) : Consumer<Unit> {

    override fun accept(it: Unit) {
        activity.showDfProcess(suite, processRv, position, processPosition)
    }

}
