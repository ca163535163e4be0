/*
 * Binds each option's name to a TextView whose selected state mirrors the model's isSelect flag.
 */
package com.welsara.jhtfactory.dialog

import android.widget.TextView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R

/**
 * 多选Adapter
 */
class ProductionOrderListFilterSortMCAdapter(list: ArrayList<ProductionOrderListFilterSortMCModel>?, layoutId: Int)
    : BaseRecyclerViewAdapter<ProductionOrderListFilterSortMCModel>(layoutId, list) {

    override fun convert(cHolder: BaseViewHolder, cT: ProductionOrderListFilterSortMCModel, cPosition: Int) {
        val tv = cHolder.itemView.findViewById<TextView>(R.id.tv)
        tv.text = cT.name
        tv.isSelected = cT.isSelect
        // A tap flips the view and the model together without notifying the adapter. Other rows
        // are left untouched, so any number of options can be selected at once.
        tv.setOnClickListener {
            tv.isSelected = !cT.isSelect
            cT.isSelect = !cT.isSelect
        }
    }
}
