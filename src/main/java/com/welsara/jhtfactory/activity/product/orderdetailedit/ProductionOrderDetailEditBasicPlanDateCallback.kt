/*
 * Writes the date confirmed in a date picker into the fragment's plan production date text and the
 * put model's planProduceDate.
 */
package com.welsara.jhtfactory.activity.product.orderdetailedit

import com.welsara.basemodule.dialog.date.DFDateSelect

class ProductionOrderDetailEditBasicPlanDateCallback(private val fragment: ProductionOrderDetailEditBasicFragment)
    : DFDateSelect.Callback {
    override fun rightClick(startDateStr: String, endDateStr: String): Boolean {
        // endDateStr is not used.
        fragment.mPlanProductionDateTv.text = startDateStr
        fragment.mPutModel?.planProduceDate = startDateStr
        return true
    }
}
