/*
 * Runs when the delete dialog is confirmed. It records the process in the selected model's
 * deletion list, removes it from the suite's children, recalculates the suite and redraws the
 * process row.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetDelSuiteRequestModel
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetProcessRequestModel
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetSuiteRequestModel

class DeleteSuiteCallback internal constructor(
    private val activity: IidProcessPriceSetActivity,
    private val suite: IidProcessPriceSetSuiteRequestModel,
    private val process: IidProcessPriceSetProcessRequestModel,
    private val processRv: HorizontalRecyclerView
) : DFIosStyleHint.Callback {

    /**
     * The deletion record is built before the removal. If mSelectModel or deleteProcess is null,
     * nothing is recorded, but the process is still removed locally.
     */
    override fun rightClick() {
        activity.mSelectModel?.deleteProcess?.add(
            IidProcessPriceSetDelSuiteRequestModel(
                suite.suiteTypeId, suite.suiteType, process.processId
            )
        )
        suite.children?.remove(process)
        // calSum is called after the removal, so it sees the shortened children list.
        suite.calSum()
        processRv.adapter?.notifyDataSetChanged()
    }
}
