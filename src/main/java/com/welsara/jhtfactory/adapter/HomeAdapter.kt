/*
 * Binds home menu entries: each row shows showName and loads icon into an image view through
 * ImageLoaderManager.
 */
package com.welsara.jhtfactory.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.utils.ImageLoaderManager
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.main.HomeItemModel

class HomeAdapter : BaseQuickAdapter<HomeItemModel, BaseViewHolder>(R.layout.item_home) {
    override fun convert(holder: BaseViewHolder, item: HomeItemModel) {

        //绑定数据
        holder.setText(R.id.tv_item, item.showName)
        // Uniform auto-size is applied on each bind, so long names scale down to fit the text
        // view's bounds.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            holder.getView<TextView>(R.id.tv_item),
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        ImageLoaderManager.loadImage(
            context, item.icon, holder.getView<ImageView>(
                R.id.iv_icon
            )
        )

    }
}
