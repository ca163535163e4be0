/*
 * Increment handler for a SKU's reportQty: it closes the keyboard, and once reportQty reaches
 * localMaxReportQty it shows a toast naming that limit and stops.
 */
package com.welsara.jhtfactory.activity.bf

import android.widget.EditText
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3ItemModel
import io.reactivex.rxjava3.functions.Consumer

internal class BaoGongDetail3SkuPlusConsumer(
    private val handler: BaoGongDetail3ItemAdapter,
    private val model: ReportInfoDetail3ItemModel,
    private val activity: BaoGongDetail3Activity,
    private val skuNumberEditEt: EditText
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        handler.closeKeyboard()

        //增加
        //报工数量大于等于最大数量 不执行
        val localMaxReportQty = model.localMaxReportQty
        if (NumberUtils.compareTo(model.reportQty, model.localMaxReportQty) >= 0) {
            activity.showToast("报工数量，不能超过可报数量" + localMaxReportQty)
            return
        }

        // The model is not updated here. For example, reportQty 4 with limit 10 puts 5 in the
        // field.
        val qty = NumberUtils.add(model.reportQty, "1")
        skuNumberEditEt.setText(qty)
    }

}
