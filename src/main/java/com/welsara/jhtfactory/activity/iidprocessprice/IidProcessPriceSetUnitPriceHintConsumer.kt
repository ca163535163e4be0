/*
 * Consumer that, on each emitted Unit, shows a one-button hint explaining this process's reporting
 * unit price.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import com.welsara.basemodule.dialog.DFIosStyleHint
import io.reactivex.rxjava3.functions.Consumer

class IidProcessPriceSetUnitPriceHintConsumer(
    private val activity: IidProcessPriceSetActivity
) : Consumer<Unit> {

    override fun accept(it: Unit) {
        DFIosStyleHint.showIKnow(
            activity.supportFragmentManager,
            "本工序报工单价"
        )
    }


}
