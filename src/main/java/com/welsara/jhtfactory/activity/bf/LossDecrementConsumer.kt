/*
 * Handles the loss row's minus button. It reads the current quantity from the model rather than
 * the field, then either writes one less into the field or asks to delete the row.
 */
package com.welsara.jhtfactory.activity.bf

import android.widget.EditText

import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.midappmodule.model.response.bf.LossReportModel

import io.reactivex.rxjava3.functions.Consumer

/**
 * 损耗面板：数量减少按钮回调
 */
class LossDecrementConsumer(
    private val owner: BaoGongActivity.RowActions,
    private val t: LossReportModel,
    private val lossEditEt: EditText
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        owner.closeKeyboard()
        val qty = t.lossQty.parseInt()
        // At 1 or below, the value would drop to zero or less, so the delete prompt opens instead
        // of the text changing.
        if (qty <= 1) {
            owner.showDFDelLoss(t)
        } else {
            lossEditEt.setText((qty - 1).toString())
        }
    }
}
