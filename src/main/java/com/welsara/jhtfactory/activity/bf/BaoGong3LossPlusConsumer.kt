/*
 * Raises a loss entry's quantity by one, capped at its maximum, by writing the result into the
 * quantity field rather than into the model.
 */
package com.welsara.jhtfactory.activity.bf

import android.widget.EditText
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import io.reactivex.rxjava3.functions.Consumer

class BaoGong3LossPlusConsumer(private val outer: BaoGong3ItemAdapter, private val model: LossReport3Model,
                                       private val lossEditEt: EditText) : Consumer<Unit> {
    override fun accept(it: Unit) {
        outer.closeKeyboard()

        val old = NumberUtils.add(model.qty, "1")

        // With qty 5 and localMaxQty 5, the sum 6 exceeds it, so the field gets localMaxQty, or 0
        // when that is null.
        val nw = if (NumberUtils.compareTo(old, model.localMaxQty) > 0) {
            model.localMaxQty ?: "0"
        } else {
            old
        }

        lossEditEt.setText(nw)
    }
}
