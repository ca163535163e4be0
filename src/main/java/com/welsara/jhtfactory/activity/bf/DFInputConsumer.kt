/*
 * Click handler for an editable-button row that passes the row's current value, possibly null, to
 * the activity's showDFInput.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.midappmodule.model.model.MulTypeAdapterModel

import io.reactivex.rxjava3.functions.Consumer

/**
 *  @description： BfTicketInfoActivity DFInputConsumer
 */
class DFInputConsumer(private val activity: BfTicketInfoActivity,
                      private val model: MulTypeAdapterModel) : Consumer<Unit> {
    override fun accept(it: Unit) {
        activity.showDFInput(model.value)
    }

}
