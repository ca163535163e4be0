/*
 * Applies a salesman picked from a bottom search list: the item's name is shown, and its id and
 * name go into the put model's business user fields.
 */
package com.welsara.jhtfactory.activity.product.orderdetailedit

import com.welsara.basemodule.dialog.DFSearchModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl

class ProductionOrderDetailEditBasicSalesmanCallback(private val fragment: ProductionOrderDetailEditBasicFragment)
    : DFSearchModelBottom.Callback<DFModelBeanImpl> {
    override fun onItemClick(item: DFModelBeanImpl) {
        fragment.mSalesmanTv.text = item.name
        fragment.mPutModel?.businessUser = item.id
        fragment.mPutModel?.businessUserName = item.name
    }
}
