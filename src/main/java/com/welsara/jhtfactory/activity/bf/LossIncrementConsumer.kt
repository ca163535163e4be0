/*
 * Handles the loss row's plus button by writing one more than the model's lossQty into the
 * quantity field.
 */
package com.welsara.jhtfactory.activity.bf

import android.widget.EditText

import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.midappmodule.model.response.bf.LossReportModel

import io.reactivex.rxjava3.functions.Consumer

/**
 * 损耗面板：数量增加按钮回调
 */
class LossIncrementConsumer(
    private val owner: BaoGongActivity.RowActions,
    private val t: LossReportModel,
    private val lossEditEt: EditText
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        owner.closeKeyboard()
        val qty = t.lossQty.parseInt()
        // Example: lossQty "3" puts "4" in the field. This class does not write lossQty itself;
        // the model follows the field only through a listener on it.
        lossEditEt.setText((qty + 1).toString())
    }
}
