/*
 * Binds CardItem rows showing style image and id, spec text, product picture and a
 * production-order header taken from item.obj. Header sections appear on rows flagged showFirst or
 * isFirst and are hidden when showIIdLayout is false. The order layout's tag is set to item.obj or
 * cleared, so a recycled row never keeps a stale object.
 */
package com.welsara.jhtfactory.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.utils.ImageLoaderManager
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.production.CardItem

class RecordDetailSpecAdapter :
    BaseQuickAdapter<CardItem, BaseViewHolder>(R.layout.item_record_detail_spec) {
    var showIIdLayout = true   // 显示款的标题
    override fun convert(holder: BaseViewHolder, item: CardItem) {
        ImageLoaderManager.loadRounderCornerImage(
            context, item.parentPic,
            holder.getView<ImageView>(R.id.iv_iid), 4
        )
        holder.setText(R.id.tv_iid, item.iId)
        // tv_tip follows showFirst alone and ignores showIIdLayout.
        holder.setGone(R.id.tv_tip, !item.showFirst)
        holder.setGone(R.id.layout_iid_msg, !item.showFirst || !showIIdLayout)
        holder.setGone(R.id.layout_pc_msg, !item.isFirst || !showIIdLayout)
        holder.setText(R.id.tv_spec, item.propertiesValue)
        item.obj?.let {
            // A pcId of "0" is shown as an empty order number.
            val pcId = if (it.pcId == "0") "" else it.pcId
            holder.setText(R.id.tv_pcid, "生产单：${pcId}")
            var pcDate = it.beforeDeliveryDate ?: ""
            // The delivery date is cut to its first 10 characters, dropping anything after them.
            if (pcDate.length > 10) pcDate = pcDate.substring(0, 10)
            holder.setText(R.id.tv_pc_date, "交期：${pcDate}")
            holder.getView<View>(R.id.layout_pc_msg).tag = it
            holder.setText(R.id.tv_iid_name, it.otherMsg)
        } ?: run {
            holder.setText(R.id.tv_pcid, "生产单：")
            holder.setText(R.id.tv_pc_date, "交期：")
            holder.getView<View>(R.id.layout_pc_msg).tag = null
            holder.setText(R.id.tv_iid_name, "")
        }
        ImageLoaderManager.loadRounderCornerImage(
            context, item.pic,
            holder.getView<ImageView>(R.id.iv_goods), 4
        )

    }

}
