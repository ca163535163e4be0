/*
 * Raises an SKU row's report quantity by one, after checking that a report process is selected and
 * that the quantity is still below localMaxReportQty.
 */
package com.welsara.jhtfactory.activity.bf

import android.widget.EditText
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.midappmodule.model.response.bf.CardItemDetail3Model
import io.reactivex.rxjava3.functions.Consumer

class BaoGong3SkuPlusConsumer(private val outer: BaoGong3ItemAdapter,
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
        val localMaxReportQty = model.localMaxReportQty
        // Equality already blocks the step: with reportQty 10 and maximum 10, a toast naming the
        // maximum shows and 11 is never written.
        if (NumberUtils.compareTo(reportQty, localMaxReportQty) >= 0) {
            activity.showToast("报工数量，不能超过可报数量$localMaxReportQty")
            return
        }
        val old = reportQty
        val new = NumberUtils.add(old, "1")
        // Only the text changes here; updating the model is left to the field's listeners.
        skuNumberEditEt.setText(new)
    }
}
