/*
 * Binds production card rows in a paged list: picture, ids, schedule date, quantity, customer, a
 * joined list of scheduling property values, and coloured label chips. Chips are inflated by hand
 * into a FlowLayout that is emptied on each bind. The check button follows the static
 * MainActivity.isAdmin flag as read at bind time.
 */
package com.welsara.jhtfactory.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.utils.ImageLoaderManager
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.ViewUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.FlowLayout
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.model.response.bf.ProductionCardModel

class ProduceCardAdapter : BaseQuickAdapter<ProductionCardModel, BaseViewHolder>(R.layout.item_produce_card),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ProductionCardModel) {
        ImageLoaderManager.loadRounderCornerImage(
            this.context,
            item.pic,
            holder.getView(R.id.iv_goods),
            2
        )
        // The button hides only when isCuttingPieces is true. Null or false shows it.
        holder.getView<View>(R.id.btn_lrccs).setNewVisibility(
            if(item.isCuttingPieces == true) View.GONE else View.VISIBLE )

        // Non-admins never see the check button.
        holder.setGone(R.id.btn_check, !MainActivity.isAdmin)

        holder.setText(R.id.tv_no, item.strPCId)
        // iIds are joined with commas.
        holder.setText(R.id.tv_i_id, StringUtil.listToString(item.iIds, ","))
        holder.setText(R.id.tv_date, item.schedulingDate)
        holder.setText(R.id.tv_qty, item.qty)
        holder.setText(R.id.tv_drp, item.cusName ?: "")
        var pcStr=""
        // Values are joined with commas by adding a comma before any entry whose index is above 0.
        // For example, values A, B and C give "A,B,C". A null cardItems leaves the text empty.
        item.cardItems?.forEach {
            if (item.cardItems!!.indexOf(it) > 0) pcStr += ","
            pcStr += it.propertyValue
        }
        holder.setText(R.id.tv_paichan, pcStr)
        // 标签布局
        val lables = item.lables?.split(",")
        // A recycled holder still holds the previous card's chips, so the layout is emptied before
        // new ones are added.
        val flowLayout = holder.getView<FlowLayout>(R.id.layout_labels).also {
            it.removeAllViews()
        }
        // A null lables string adds no chips. Empty pieces, as from "a,,b" or a trailing comma,
        // are skipped.
        lables?.forEach {lable ->
            if (lable.isEmpty()) return@forEach
            // These defaults apply to any label not matched below. Each matched label replaces all
            // three colours.
            var textColor = Color.parseColor("#cf1322")
            var backgroundColor = Color.parseColor("#fff1f0")
            var borderColor = Color.parseColor("#9CF2B2")
            when (lable) {
                "急单" -> {
                    backgroundColor = Color.parseColor("#FF3B30")
                    borderColor = Color.parseColor("#FF3B30")
                    textColor = Color.parseColor("#ffffff")
                }

                "首单" -> {
                    backgroundColor = Color.parseColor("#FF8F29")
                    borderColor = Color.parseColor("#FF8F29")
                    textColor = Color.parseColor("#ffffff")
                }

                "裁床完成" -> {
                    backgroundColor = Color.parseColor("#F6FFED")
                    borderColor = Color.parseColor("#9CF2B2")
                    textColor = Color.parseColor("#25BA4B")
                }

                "已裁床" -> {
                    backgroundColor = Color.parseColor("#F6FFED")
                    borderColor = Color.parseColor("#9CF2B2")
                    textColor = Color.parseColor("#25BA4B")
                }

                "材料到齐" -> {
                    backgroundColor = Color.parseColor("#F0F5FF")
                    borderColor = Color.parseColor("#ADC6FF")
                    textColor = Color.parseColor("#2F54EB")
                }

                "外厂裁床" -> {
                    backgroundColor = Color.parseColor("#F9F0FF")
                    borderColor = Color.parseColor("#D3ADF7")
                    textColor = Color.parseColor("#722ED1")
                }

                "成品外发" -> {
                    backgroundColor = Color.parseColor("#FFF1F0")
                    borderColor = Color.parseColor("#FFA39E")
                    textColor = Color.parseColor("#F5222D")
                }
            }
            // Each chip is a fresh TextView. ViewUtil.setRadius applies the chosen background and
            // border colours before the chip is added to the flow.
            val textView = LayoutInflater.from(context).inflate(R.layout.item_label, null) as TextView
            textView.setText(lable)
            textView.setTextColor(textColor)
            ViewUtil.setRadius(context, textView, backgroundColor, 2, 1, borderColor)
            flowLayout.addView(textView)
        }
    }
}
