/*
 * Handles one decrement tap on a loss row. It first closes the keyboard, then either asks to
 * delete the row or lowers the row's quantity by one.
 */
package com.welsara.jhtfactory.activity.bf

import android.widget.EditText

import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.midappmodule.model.response.bf.LossReport3Model

import io.reactivex.rxjava3.functions.Consumer

class ItemLossConsumer(private val owner: BaoGong3ItemAdapter, private val t: LossReport3Model, private val lossEditEt: EditText) :
    Consumer<Unit> {
    override fun accept(it: Unit) {
        owner.closeKeyboard()
        // A qty of "1" or less goes to the delete prompt instead of dropping to 0. A qty of "3"
        // writes "2" into the edit text.
        if (NumberUtils.compareTo("1", t.qty) >= 0) {
            owner.showDFDelLoss(t)
        } else {
            lossEditEt.setText(NumberUtils.sub(t.qty, "1"))
        }
    }
}
