/*
 * Handles a pick in the warehouse search sheet by storing the chosen warehouse's id and name as a
 * Pair in the shared filter model's bean, then redrawing the popup list so the row shows the new
 * value.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.dialog.DFSearchModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.midappmodule.model.response.WmsModel

class InWmsItemClickCallback(private val model:ProductionOrderListFilterSortModel, private val popu:ProductionOrderListFilterSortPopu) :
    DFSearchModelBottom.Callback<DFModelBeanImpl> {

    override fun onItemClick(clickModel: DFModelBeanImpl) {
        val cm = clickModel.model as WmsModel?
        model.bean = Pair(cm?.wmsCoId,cm?.wmsCoName)
        popu.mRv?.adapter?.notifyDataSetChanged()
    }
}
