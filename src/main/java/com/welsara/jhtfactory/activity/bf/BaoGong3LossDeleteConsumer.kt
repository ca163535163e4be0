/*
 * On a loss entry's delete event, closes the keyboard and asks the adapter to show that entry's
 * delete dialog.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.midappmodule.model.response.bf.LossReport3Model
import io.reactivex.rxjava3.functions.Consumer

class BaoGong3LossDeleteConsumer(private val outer: BaoGong3ItemAdapter, private val model: LossReport3Model) : Consumer<Unit> {
    override fun accept(it: Unit) {
        outer.closeKeyboard()

        outer.showDFDelLoss(model)
    }
}
