/*
 * On each Unit event, hides the keyboard and then hands this loss model to the item adapter's
 * showDFDelLoss.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.midappmodule.model.response.bf.LossReport3Model
import io.reactivex.rxjava3.functions.Consumer

internal class BaoGongDetail3LossDeleteConsumer(
    private val handler: BaoGongDetail3ItemAdapter,
    private val model: LossReport3Model
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        handler.closeKeyboard()

        handler.showDFDelLoss(model)
    }

}
