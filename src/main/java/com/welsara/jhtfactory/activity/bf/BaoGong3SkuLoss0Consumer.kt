/*
 * Click consumer that passes its bound holder, CardItemDetail3Model and position to the adapter's
 * showDFLoss with type "0".
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.bf.CardItemDetail3Model
import io.reactivex.rxjava3.functions.Consumer

/**
 * position is fixed when the consumer is created, so it is the position from that binding.
 */
class BaoGong3SkuLoss0Consumer(private val outer: BaoGong3ItemAdapter, private val holder: BaseViewHolder,
                                                private val model: CardItemDetail3Model, private val position: Int) : Consumer<Unit> {
    override fun accept(it: Unit) {
        // Same call as BaoGong3SkuLoss2Consumer, except the last argument is "0" rather than "2".
        outer.showDFLoss(holder, model, position, "0")
    }
}
