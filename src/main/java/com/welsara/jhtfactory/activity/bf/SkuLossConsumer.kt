/*
 * Handles an SKU row's loss button: it closes the keyboard and passes the holder, the item and the
 * position captured at bind time to showDFLoss.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.bf.CardItemDetailModel

import io.reactivex.rxjava3.functions.Consumer

/**
 * SKU 行：损耗按钮回调
 */
class SkuLossConsumer(
    private val owner: BaoGongActivity.RowActions,
    private val holder: BaseViewHolder,
    private val t: CardItemDetailModel,
    private val position: Int
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        owner.closeKeyboard()
        owner.showDFLoss(holder, t, position)
    }
}
