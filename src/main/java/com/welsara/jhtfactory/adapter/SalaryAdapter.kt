/*
 * Fills each salary row with the worker, quantity and amount from a SalaryItemModel.
 */
package com.welsara.jhtfactory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.SalaryItemModel

class SalaryAdapter : BaseQuickAdapter<SalaryItemModel, BaseViewHolder>(R.layout.item_salary) {
    override fun convert(holder: BaseViewHolder, item: SalaryItemModel) {
        // A null worker shows as "-", while qty and salary are set unchanged.
        holder.setText(R.id.tv_name, item.worker ?: "-")
        holder.setText(R.id.tv_qty, item.qty)
        holder.setText(R.id.tv_amount, item.salary)

    }
}
