/*
 * Confirm callback that records the suite's suiteTypeId in deleteSuiteTypeIds, removes the suite
 * from the current selection, and redraws with refreshAllUi. With no selection, every step but the
 * redraw is a null-safe no-op.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetSuiteRequestModel

class IidProcessPriceSetSuiteDeleteCallback(
    private val activity: IidProcessPriceSetActivity,
    private val suite: IidProcessPriceSetSuiteRequestModel
) : DFIosStyleHint.Callback {

    override fun rightClick() {
        activity.mSelectModel?.deleteSuiteTypeIds?.add(suite.suiteTypeId.toString())
        activity.mSelectModel?.suiteTypes?.remove(suite)
        // When the last suite is removed, an empty suite is added and localIsAddSuite is reset.
        if (activity.mSelectModel?.suiteTypes.isNullOrEmpty()) {
            activity.mSelectModel?.suiteTypes?.add(IidProcessPriceSetSuiteRequestModel())
            activity.mSelectModel?.localIsAddSuite = false
        }
        activity.refreshAllUi()
    }


}
