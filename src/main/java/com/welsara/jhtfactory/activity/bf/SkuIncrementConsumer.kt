/*
 * Handles an SKU row's plus button. It requires a chosen process, then checks the model's fillQty
 * against the maximum given at construction before writing one more into the field.
 */
package com.welsara.jhtfactory.activity.bf

import android.widget.EditText

import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.midappmodule.model.response.bf.CardItemDetailModel

import io.reactivex.rxjava3.functions.Consumer

/**
 * SKU 行：数量增加按钮回调
 */
class SkuIncrementConsumer(
    private val owner: BaoGongActivity.RowActions,
    private val activity: BaoGongActivity,
    private val t: CardItemDetailModel,
    private val maxNumberI: Int,
    private val skuNumberEditEt: EditText
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        owner.closeKeyboard()
        if (activity.mSelectProcessDFModel == null) {
            activity.showToast("请先选择报工工序")
            return
        }
        val qty = t.fillQty.parseInt()
        // Example: with a maxNumberI of 5, fillQty "6" shows the limit toast, while "3" writes
        // "4".
        if (qty > maxNumberI) {
            activity.showToast("报工数量，不能超过可报数量$maxNumberI")
            return
        }
        skuNumberEditEt.setText((qty + 1).toString())
    }
}
