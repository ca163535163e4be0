/*
 * Chooses the row layout for each item by its type code, matching the codes that
 * BfInfoAdapter.convert handles.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.widget.rv.w.MultiTypeSupport
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.model.MulTypeAdapterModel

/**
 *  @description： BfTicketInfoActivity BfInfoTypeSupport
 */
class BfInfoTypeSupport : MultiTypeSupport<MulTypeAdapterModel> {
    override fun getLayoutId(item: MulTypeAdapterModel?, position: Int): Int {
        return when {
            // A null item falls back to the plain show layout. An unknown type gets the image
            // layout, even though convert binds nothing for it.
            item == null -> R.layout.appm_item_bf_info_show
            item.type == 0 -> R.layout.appm_item_bf_info_show
            item.type == 1 -> R.layout.appm_item_bf_info_edit
            item.type == 2 -> R.layout.appm_item_bf_info_edit_bt
            item.type == 3 -> R.layout.appm_item_bf_info_image
            item.type == 4 -> R.layout.appm_item_bf_info_bt
            else -> R.layout.appm_item_bf_info_image
        }
    }
}
