/*
 * Consumer that opens the sort screen for one suite. It passes the suite's children list, the
 * suite itself and the position fixed at construction.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetSuiteRequestModel
import io.reactivex.rxjava3.functions.Consumer

class IidProcessPriceSetSortConsumer(
   private val activity:IidProcessPriceSetActivity,
   private val suite:IidProcessPriceSetSuiteRequestModel,
   private val position:Int
):Consumer<Unit> {

    override fun accept(it: Unit) {
        IidProcessPriceSortSetActivity.startActivity(
            activity,
            suite.children,
            suite,
            position
        )
    }


}
