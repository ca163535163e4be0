/*
 * Forwards an event on a colour title row to the item adapter's autoFillNumber, passing the
 * holder, colour model and position captured when the consumer was built.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3ColorModel
import io.reactivex.rxjava3.functions.Consumer

internal class BaoGongDetail3TitleConsumer(
    private val handler: BaoGongDetail3ItemAdapter,
    private val holder: BaseViewHolder,
    private val model: ReportInfoDetail3ColorModel,
    private val position: Int
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        handler.autoFillNumber(holder, model, position)
    }

}
