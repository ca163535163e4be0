/*
 * Turns a warehouse list into search-sheet entries and picks the entry to preselect by matching
 * each warehouse id against the first element of the Pair held in the filter model's bean.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.midappmodule.model.response.WmsModel

import io.reactivex.rxjava3.functions.Function

class InWmsMapper(private val model:ProductionOrderListFilterSortModel) : Function<ArrayList<WmsModel>,Pair<ArrayList<DFModelBeanImpl>,DFModelBeanImpl?>> {

    override fun apply(it: ArrayList<WmsModel>): Pair<ArrayList<DFModelBeanImpl>, DFModelBeanImpl?> {
        val modelN = model.bean as? Pair<*, *>
        var selectN:DFModelBeanImpl? = null
        val newList = it.map {
            val n = DFModelBeanImpl(it.wmsCoName?:"",it.getOnlyId(),model = it)
            // With duplicate ids the last matching entry wins.
            if(it.wmsCoId == modelN?.first){
                selectN = n
            }
            n
        }
        return Pair(ArrayList(newList),selectN)
    }
}
