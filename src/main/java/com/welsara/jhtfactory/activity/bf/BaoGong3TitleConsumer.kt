/*
 * Holds one title row's holder, CardItemsByColor3Model and position, and on each click emission
 * sends them to the adapter's autoFillNumber.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.bf.CardItemsByColor3Model
import io.reactivex.rxjava3.functions.Consumer

/**
 * position is captured at construction, so it is the value from the binding that created this
 * consumer.
 */
class BaoGong3TitleConsumer(private val outer: BaoGong3ItemAdapter, private val holder: BaseViewHolder,
                                        private val model: CardItemsByColor3Model, private val position: Int) : Consumer<Unit> {
    override fun accept(it: Unit) {
        outer.closeKeyboard()

        // Closes the keyboard first, then autoFillNumber fills quantities for this
        // CardItemsByColor3Model row.
        outer.autoFillNumber(holder, model, position)
    }
}
