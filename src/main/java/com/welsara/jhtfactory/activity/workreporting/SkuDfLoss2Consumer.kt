/*
 * Does the same as SkuDfLoss0Consumer: it closes the keyboard and opens the DF loss option for the
 * SKU row, but passes "2" as the string argument to showDFLossOption.
 */
package com.welsara.jhtfactory.activity.workreporting

import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.workreporting.WorkReportingProcessInfoModel
import io.reactivex.rxjava3.functions.Consumer

internal class SkuDfLoss2Consumer(
    private val outer: WorkReportingAdapter,
    private val itemHolder: BaseViewHolder,
    private val skuHolder: BaseViewHolder,
    private val cT: WorkReportingProcessInfoModel,
    private val skuPosition: Int
) :
    Consumer<Unit> {
    override fun accept(it: Unit) {
        outer.closeKeyboard()

        // The holders and position were captured when the consumer was created.
        outer.showDFLossOption(itemHolder, skuHolder, cT, "2", skuPosition)
    }
}
