/*
 * Copies a warehouse chosen in a bottom search list into the fragment's put model and its inbound
 * warehouse text.
 */
package com.welsara.jhtfactory.activity.product.orderdetailedit

import com.welsara.basemodule.dialog.DFSearchModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.midappmodule.model.response.WmsModel

class ProductionOrderDetailEditBasicInWmsCallback(private val fragment: ProductionOrderDetailEditBasicFragment)
    : DFSearchModelBottom.Callback<DFModelBeanImpl> {
    override fun onItemClick(clickModel: DFModelBeanImpl) {
        // The cast accepts null, which then clears the id, name and text; a model of any other
        // type throws.
        val model = clickModel.model as WmsModel?
        fragment.mPutModel?.inWmsCoId = model?.wmsCoId
        fragment.mPutModel?.inWmsCoName = model?.wmsCoName
        fragment.mInWmsCoIdTv.text = model?.wmsCoName
    }
}
