/*
 * Shows one quantity per key, read from qtyMap under the current pciId, with trailing zeros
 * removed. Set pciId and qtyMap before refreshing the list.
 */
package com.welsara.jhtfactory.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.production.KeyValueModel

/**
 * 按当前流转卡展示各 key 对应的数量
 */
class KeyValueContentAdapter : BaseQuickAdapter<KeyValueModel, BaseViewHolder>(R.layout.item_key_value_content) {

    /**
     * 当前流转卡id
     */
    var pciId: String? = null

    /**
     * 当前流转卡的编辑过的 key->value 记录
     */
    var qtyMap = hashMapOf<String, HashMap<String, String>>()

    override fun convert(holder: BaseViewHolder, item: KeyValueModel) {
        // In a three-row list, a row whose key and name are both "剩余未发" shows the first row's
        // quantity minus the second's. For example, 10 and 4 give 6.
        val qty =
            if (item.key == "剩余未发" && item.name == "剩余未发" && data.size == 3) NumberUtils.sub(getQty(data[0]),getQty(data[1])) else getQty(item)
        holder.setText(R.id.tv_name, StringUtil.filterEndZero(qty))
    }

    private fun getQty(item: KeyValueModel): String {
        val tmpId = pciId
        // With no usable pciId, no entry for it, or no value for the key, the quantity is an empty
        // string.
        if (tmpId == null || !StringUtil.isNotEmpty(tmpId) || !qtyMap.containsKey(tmpId)) {
            return ""
        }
        val qtyHash = qtyMap[tmpId]
        if (qtyHash == null || !qtyHash.containsKey(item.key)) {
            return ""
        }
        return qtyHash[item.key] ?: ""
    }
}
