/*
 * Stores the multi-level pick in the filter model as Pair(id of the last level, names joined by a
 * dash) and redraws the popup list.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.midappmodule.dialog.multilevel.DFThreeLevelSingleSelectBottom2
import com.welsara.midappmodule.dialog.multilevel.DFThreeLevelSingleSelectBottomModel

class ThemeSelectCallback(private val model:ProductionOrderListFilterSortModel, private val popu:ProductionOrderListFilterSortPopu) :
    DFThreeLevelSingleSelectBottom2.Callback {

    override fun onEnsure(selectData: ArrayList<DFThreeLevelSingleSelectBottomModel>) {
        // For example, names A, B and C give "A-B-C".
        val name = selectData.map {
            return@map it.name
        }.joinToString("-")
        // An empty selectData makes last() throw NoSuchElementException.
        val id = selectData.last().id
        model.bean = Pair(id,name)
        popu.mRv?.adapter?.notifyDataSetChanged()
    }
}
