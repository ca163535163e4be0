/*
 * Rx Consumer that, on each emitted Unit, shows a one-button hint explaining this process's report
 * price formula with a worked example.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import com.welsara.basemodule.dialog.DFIosStyleHint
import io.reactivex.rxjava3.functions.Consumer

class IidProcessPriceSetFormulaHintConsumer(
    private val activity: IidProcessPriceSetActivity
) : Consumer<Unit> {

    override fun accept(it: Unit) {
        // The hint states price equals single-run price times execution count.
        DFIosStyleHint.showIKnow(
            activity.supportFragmentManager,
            "本工序每报工一次，工价 = 单次工价*执行次数。如：工序【钉扣子】，钉一个扣子0.1元，S码需钉4个扣子，则执行次数填4，单次工价填0.1"
        )
    }


}
