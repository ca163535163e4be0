/*
 * Decrement handler for a loss quantity: it closes the keyboard, then passes the model to
 * showDFDelLoss when qty is 1 or less, or otherwise writes qty minus 1 into the field.
 */
package com.welsara.jhtfactory.activity.bf

import android.widget.EditText
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import io.reactivex.rxjava3.functions.Consumer

internal class BaoGongDetail3LossMinusConsumer(
    private val handler: BaoGongDetail3ItemAdapter,
    private val model: LossReport3Model,
    private val lossEditEt: EditText
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        handler.closeKeyboard()

        //减少
        //数量小于等于1 再按减少 提示是否删除
        if (NumberUtils.compareTo(model.qty, "1") <= 0) {
            handler.showDFDelLoss(model)
            return
        }

        // For example, qty "3" puts "2" in the field. model.qty itself is not changed here.
        val qty = NumberUtils.sub(model.qty, "1")
        lossEditEt.setText(qty)
    }

}
