/*
 * Click handler that forwards a process row's model and position, both fixed when the consumer is
 * built, to TicketProcessAdapter.showDFBfReport.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.midappmodule.model.response.bf.ProductionCardProcessInfoModel

import io.reactivex.rxjava3.functions.Consumer

/**
 *  @description： BfTicketInfoActivity BfReportConsumer
 */
class BfReportConsumer(private val adapter: TicketProcessAdapter,
                       private val model: ProductionCardProcessInfoModel,
                       private val position: Int) : Consumer<Unit> {
    override fun accept(it: Unit) {
        adapter.showDFBfReport(model, position)
    }
}
