/*
 * Shows each MyBaoGongLogModel in an item_my_baogong_log row, writing its created value into
 * tv_date and its remark into tv_content.
 */
package com.welsara.jhtfactory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.log.MyBaoGongLogModel

class MyBaoGongLogsAdapter : BaseQuickAdapter<MyBaoGongLogModel, BaseViewHolder>(R.layout.item_my_baogong_log) {

    override fun convert(holder: BaseViewHolder, item: MyBaoGongLogModel) {
        holder.setText(R.id.tv_date, item.created)
        holder.setText(R.id.tv_content, item.remark)
    }

}
