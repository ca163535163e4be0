/*
 * Picks a row layout from the item's runtime type: the header layout for colour groups, the size
 * layout for size details and the loss layout for loss types. Null items and any other type fall
 * back to the header layout, so every position gets a layout.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.widget.rv.w.MultiTypeSupport
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.CardItemDetailModel
import com.welsara.midappmodule.model.response.bf.CardItemsByColorModel
import com.welsara.midappmodule.model.response.bf.LossReportModel

class BaoGongRvTypeSupport : MultiTypeSupport<Any> {
    override fun getLayoutId(item: Any?, position: Int): Int {
        return item?.let {
            when (item) {
                is CardItemsByColorModel -> {
                    R.layout.appm_item_bao_gong_title
                }
                is CardItemDetailModel -> {
                    R.layout.appm_item_bao_gong_sku
                }
                is LossReportModel -> {
                    R.layout.appm_item_bao_gong_loss
                }
                else -> {
                    R.layout.appm_item_bao_gong_title
                }
            }
        } ?: R.layout.appm_item_bao_gong_title
    }

}
