/*
 * Chooses the row layout for TicketInfoAdapter from each item's type, 0 through 4. A null item or
 * null type falls back to the show layout, and any other value falls back to the image layout.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.widget.rv.w.MultiTypeSupport
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.model.MulTypeAdapterModel

class TicketInfoMultiTypeSupport : MultiTypeSupport<MulTypeAdapterModel> {
    override fun getLayoutId(item: MulTypeAdapterModel?, position: Int): Int = item?.type.let {
        when (it) {
            0, null -> R.layout.appm_item_bf_info_show
            1 -> R.layout.appm_item_bf_info_edit
            2 -> R.layout.appm_item_bf_info_edit_bt
            3 -> R.layout.appm_item_bf_info_image
            4 -> R.layout.appm_item_bf_info_bt
            else -> R.layout.appm_item_bf_info_image
        }
    }

}
