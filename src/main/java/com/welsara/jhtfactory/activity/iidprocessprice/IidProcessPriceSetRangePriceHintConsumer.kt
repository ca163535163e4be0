/*
 * Consumer that, on each emitted Unit, shows a one-button hint explaining that prices differ
 * across specification ranges.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import com.welsara.basemodule.dialog.DFIosStyleHint
import io.reactivex.rxjava3.functions.Consumer

class IidProcessPriceSetRangePriceHintConsumer(
    private val activity: IidProcessPriceSetActivity
) : Consumer<Unit> {

    override fun accept(it: Unit) {
        DFIosStyleHint.showIKnow(
            activity.supportFragmentManager,
            "不同规格区间工价"
        )
    }


}
