/*
 * Writes the date confirmed in a date picker into the fragment's delivery date text and the put
 * model's beforeDeliveryDate.
 */
package com.welsara.jhtfactory.activity.product.orderdetailedit

import com.welsara.basemodule.dialog.date.DFDateSelect

class ProductionOrderDetailEditBasicDeliveryDateCallback(private val fragment: ProductionOrderDetailEditBasicFragment)
    : DFDateSelect.Callback {
    override fun rightClick(startDateStr: String, endDateStr: String): Boolean {
        fragment.mDeliveryDateTv.text = startDateStr
        // If mPutModel is null, only the text changes.
        fragment.mPutModel?.beforeDeliveryDate = startDateStr
        return true
    }
}
