/*
 * Forwards an event to the item adapter's showDFLoss with the holder, item model and position
 * captured at construction, plus the fixed string "0".
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3ItemModel
import io.reactivex.rxjava3.functions.Consumer

internal class BaoGongDetail3SkuLoss0Consumer(
    private val handler: BaoGongDetail3ItemAdapter,
    private val holder: BaseViewHolder,
    private val model: ReportInfoDetail3ItemModel,
    private val position: Int
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        handler.showDFLoss(holder, model, position, "0")
    }

}
