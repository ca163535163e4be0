/*
 * Binds CardItem rows as spec cards showing color, size and a rounded goods image. The title is
 * visible only at adapter position 0, and the color block appears only on rows flagged isFirst, so
 * each color group shows its color once.
 */
package com.welsara.jhtfactory.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.utils.ImageLoaderManager
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.production.CardItem

class ProductionRecordSpecAdapter :
    BaseQuickAdapter<CardItem, BaseViewHolder>(R.layout.item_production_record_spec) {

    override fun convert(holder: BaseViewHolder, item: CardItem) {
        // update card top
        holder.setGone(R.id.tv_title, holder.adapterPosition > 0)
        //update card single
        holder.getView<View>(R.id.layout_color)
            .setVisibility(if (item.isFirst) View.VISIBLE else View.GONE)
        holder.setText(R.id.tv_color, item.color)
        holder.setText(R.id.tv_spec, item.size)
        ImageLoaderManager.loadRounderCornerImage(
            context,
            item.pic,
            holder.getView<ImageView>(R.id.iv_goods),
            4
        )
    }
}
