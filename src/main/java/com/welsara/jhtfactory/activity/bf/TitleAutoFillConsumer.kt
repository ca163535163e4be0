/*
 * Handles a color header's auto-fill button: it closes the keyboard and hands the holder, the
 * color group and the bind-time position to owner.autoFillNumber.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.bf.CardItemsByColorModel

import io.reactivex.rxjava3.functions.Consumer

/**
 * 颜色标题：自动填充按钮回调
 */
class TitleAutoFillConsumer(
    private val owner: BaoGongActivity.RowActions,
    private val holder: BaseViewHolder,
    private val t: CardItemsByColorModel,
    private val position: Int
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        owner.closeKeyboard()
        owner.autoFillNumber(holder, t, position)
    }
}
