/*
 * Supplies BaseQuickAdapter rows for KeyValueModel items from the item_key_value_room layout;
 * convert sets nothing on the row's views.
 */
package com.welsara.jhtfactory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.production.KeyValueModel

class KeyValueRoomAdapter : BaseQuickAdapter<KeyValueModel, BaseViewHolder>(R.layout.item_key_value_room) {

    override fun convert(holder: BaseViewHolder, item: KeyValueModel) {

    }
}
