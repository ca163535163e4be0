/*
 * Binds filter options as a single-choice list. Each row's selected look comes from its model's
 * isSelect flag, and a tap makes the tapped option the only one selected.
 */
package com.welsara.jhtfactory.dialog

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R

class ProductionOrderListFilterSortSingleSelectAdapter(private val cList: ArrayList<ProductionOrderListFilterSortMCModel>,
                                                       private val rv: RecyclerView, layoutId: Int)
    : BaseRecyclerViewAdapter<ProductionOrderListFilterSortMCModel>(layoutId, cList) {

    override fun convert(cHolder: BaseViewHolder, cT: ProductionOrderListFilterSortMCModel, cPosition: Int) {
        val tv = cHolder.itemView.findViewById<TextView>(R.id.tv)
        tv.text = cT.name
        tv.isSelected = cT.isSelect
        tv.setOnClickListener {
            // Clears every flag in cList first, so exactly one option is true after the tap.
            cList.forEach { m ->
                m.isSelect = false
            }
            cT.isSelect = true
            // Redraws the whole list through rv's adapter so the old selection loses its
            // highlight. The tapped view itself is not set directly.
            rv.adapter?.notifyDataSetChanged()
        }
    }
}
