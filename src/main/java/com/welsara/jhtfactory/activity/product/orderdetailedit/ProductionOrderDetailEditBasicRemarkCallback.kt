/*
 * Shows the remark text returned by a bottom remark dialog in the fragment and stores it in the
 * put model.
 */
package com.welsara.jhtfactory.activity.product.orderdetailedit

import com.welsara.basemodule.dialog.DfBottomRemark

class ProductionOrderDetailEditBasicRemarkCallback(private val fragment: ProductionOrderDetailEditBasicFragment)
    : DfBottomRemark.Callback {
    override fun callback(remarkStr: String) {
        fragment.mRemarkTv.text = remarkStr
        fragment.mPutModel?.remark = remarkStr
    }
}
