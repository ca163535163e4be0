/*
 * Lowers an SKU row's report quantity by one when the minus control fires, and refuses with a
 * toast until a report process is selected in the activity.
 */
package com.welsara.jhtfactory.activity.bf

import android.widget.EditText
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.midappmodule.model.response.bf.CardItemDetail3Model
import io.reactivex.rxjava3.functions.Consumer

class BaoGong3SkuMinusConsumer(private val outer: BaoGong3ItemAdapter,
                                      private val activity: BaoGong3Activity,
                                      private val model: CardItemDetail3Model,
                                      private val skuNumberEditEt: EditText) : Consumer<Unit> {
    override fun accept(it: Unit) {
        outer.closeKeyboard()

        if (null == activity.mSelectProcessDFModel) {
            activity.showToast("请先选择报工工序")
            return
        }

        val reportQty = model.reportQty
        // At zero or below nothing happens and the field is untouched, so reportQty 0 stays 0.
        if (NumberUtils.compareTo(model.reportQty, "0") <= 0) {
            return
        }
        var old = NumberUtils.sub(reportQty, "1")

        old = if (NumberUtils.compareTo(old, "0") < 0) {
            "0"
        } else {
            old
        }
        // Only the field is set; the model's reportQty changes only if a listener on the field
        // copies it back.
        skuNumberEditEt.setText(old)
    }
}
