/*
 * Picks the row layout for each item in a mixed bao gong list by its runtime type, with the title
 * layout used for color groups and as the fallback.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.widget.rv.w.MultiTypeSupport
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.CardItemDetail3Model
import com.welsara.midappmodule.model.response.bf.CardItemsByColor3Model
import com.welsara.midappmodule.model.response.bf.LossReport3Model

internal class BaoGongLayoutSupport : MultiTypeSupport<Any> {
    override fun getLayoutId(item: Any?, position: Int) :Int {
        if(item == null) return R.layout.appm_item_bao_gong_title3

        if(item is CardItemsByColor3Model)
            return R.layout.appm_item_bao_gong_title3

        if(item is CardItemDetail3Model)
            return R.layout.appm_item_bao_gong_sku3

        if(item is LossReport3Model)
            return R.layout.appm_item_bao_gong_loss3

        // Null items and any type not matched above also get the title layout, so every item gets
        // a layout.
        return R.layout.appm_item_bao_gong_title3
    }
}
