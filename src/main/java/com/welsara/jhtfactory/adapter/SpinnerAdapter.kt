/*
 * Binds each candidate string unchanged to the tv_spinner text of an item_spinner row; convert
 * sets no click handling.
 */
package com.welsara.jhtfactory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.jhtfactory.R

/**
 * 搜索框下拉的候选列表（款号/生产卡号），点击一项即以该文本查询
 */
class SpinnerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_spinner) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_spinner, item)
    }
}
