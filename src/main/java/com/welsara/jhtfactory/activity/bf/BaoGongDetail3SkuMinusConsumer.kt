/*
 * Decrement handler for a SKU's reportQty: it closes the keyboard, does nothing at 0 or below, and
 * otherwise writes reportQty minus 1 into the field.
 */
package com.welsara.jhtfactory.activity.bf

import android.widget.EditText
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3ItemModel
import io.reactivex.rxjava3.functions.Consumer

internal class BaoGongDetail3SkuMinusConsumer(
    private val handler: BaoGongDetail3ItemAdapter,
    private val model: ReportInfoDetail3ItemModel,
    private val skuNumberEditEt: EditText
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        handler.closeKeyboard()

        //减少
        //报工数量小于等于0 不执行
        if (NumberUtils.compareTo(model.reportQty, "0") <= 0) {
            return
        }

        var qty = NumberUtils.sub(model.reportQty, "1")
        // A reportQty above 0 but below 1 would go negative after the subtraction, so the result
        // is clamped to "0".
        if (NumberUtils.compareTo(qty, "0") < 0) {
            qty = "0"
        }

        skuNumberEditEt.setText(qty)
    }

}
