/*
 * Handles an SKU row's minus button. It requires a chosen process, reads fillQty from the model,
 * and writes one less into the field, never going below zero.
 */
package com.welsara.jhtfactory.activity.bf

import android.widget.EditText

import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.midappmodule.model.response.bf.CardItemDetailModel

import io.reactivex.rxjava3.functions.Consumer

/**
 * SKU 行：数量减少按钮回调
 */
class SkuDecrementConsumer(
    private val owner: BaoGongActivity.RowActions,
    private val activity: BaoGongActivity,
    private val t: CardItemDetailModel,
    private val skuNumberEditEt: EditText
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        owner.closeKeyboard()
        if (activity.mSelectProcessDFModel == null) {
            activity.showToast("请先选择报工工序")
            return
        }
        val qty = t.fillQty.parseInt()
        // Example: fillQty "0" leaves the field unchanged, while "3" writes "2".
        if (qty <= 0) return
        skuNumberEditEt.setText((qty - 1).toString())
    }
}
