/*
 * Shows each footer total string in its own item_total_qty cell, one cell per list item, in list
 * order.
 */
package com.welsara.jhtfactory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.utils.StringUtil
import com.welsara.jhtfactory.R

/**
 * 底部合计行：每列一个合计数量，与 key 列一一对应
 */
class FooterQtyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_total_qty) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // The cell shows the item after StringUtil.filterEndZero, not the raw string.
        holder.setText(R.id.tv_qty_total, StringUtil.filterEndZero(item))
    }
}
