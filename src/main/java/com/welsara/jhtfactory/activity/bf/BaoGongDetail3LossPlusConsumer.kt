/*
 * Increment handler for a loss quantity: it closes the keyboard and does nothing once qty has
 * reached or passed localMaxQty.
 */
package com.welsara.jhtfactory.activity.bf

import android.widget.EditText
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import io.reactivex.rxjava3.functions.Consumer

internal class BaoGongDetail3LossPlusConsumer(
    private val handler: BaoGongDetail3ItemAdapter,
    private val model: LossReport3Model,
    private val lossEditEt: EditText
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        handler.closeKeyboard()

        //增加
        //数量大于等于最大数量 不执行
        if (NumberUtils.compareTo(model.qty, model.localMaxQty) >= 0) {
            return
        }

        // For example, qty 4 with localMaxQty 5 puts 5 in the field, and the next press stops at
        // the guard.
        val qty = NumberUtils.add(model.qty, "1")
        lossEditEt.setText(qty)
    }

}
