/*
 * Consumer that, on each emitted Unit, shows a one-button hint with the subtotal formula:
 * execution count times single-run price.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import com.welsara.basemodule.dialog.DFIosStyleHint
import io.reactivex.rxjava3.functions.Consumer

class IidProcessPriceSetSubtotalHintConsumer(
    private val activity: IidProcessPriceSetActivity
) : Consumer<Unit> {

    override fun accept(it: Unit) {
        DFIosStyleHint.showIKnow(
            activity.supportFragmentManager,
            "小计工价 = 执行次数 * 单次工价"
        )
    }


}
