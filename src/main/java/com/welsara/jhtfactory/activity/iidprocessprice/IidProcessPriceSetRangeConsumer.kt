/*
 * Consumer that opens the per-size, colour and property price dialog for process cT within a
 * suite. The dialog callback replaces cT's propertyPrices and refreshes row cP. It also updates
 * the range and total text views through binder. Then it recalculates the suite sum with calSum
 * and refreshes the suite's last child row.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import android.widget.TextView
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetProcessRequestModel
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetSuiteRequestModel
import io.reactivex.rxjava3.functions.Consumer

class IidProcessPriceSetRangeConsumer(
    private val suite: IidProcessPriceSetSuiteRequestModel,
    private val cT: IidProcessPriceSetProcessRequestModel,
    private val activity: IidProcessPriceSetActivity,
    private val processRv: HorizontalRecyclerView,
    private val cP: Int,
    private val rangePriceTv: TextView,
    private val binder: IidProcessPriceSetRangeBinder,
    private val amountTv: TextView,
) : Consumer<Unit> {

    override fun accept(it: Unit) {
        // The suite type is prefixed only when set: suiteType "A" with processName "P" gives
        // "A-P".
        val title = if (suite.suiteType.isNullOrEmpty()) cT.processName else suite.suiteType + "-" + cT.processName
        DFIidProcessPriceSetProcessType.showNow(
            activity.supportFragmentManager,
            cT,
            title,
            activity.mSizes,
            activity.mColors,
            activity.mPropertiesValues
        ) {
            val first = it.firstOrNull()
            // calcType follows the first returned entry's propertyType; an empty result sets it to
            // null.
            cT.calcType = first?.propertyType
            cT.propertyPrices?.clear()
            cT.propertyPrices?.addAll(it)
            processRv.adapter?.notifyItemChanged(cP)
            rangePriceTv.text = binder.getRangePrice(cT)
            amountTv.text = binder.getRangeSumPrice(cT)
            suite.calSum()
            processRv.adapter?.notifyItemChanged(suite.children?.lastIndex ?: 0)
        }
    }


}
