/*
 * Turns a CardItem into a production line item, taking its checked quantity, checked price and
 * selection flag as qty, costPrice and isFinishCut.
 */
package com.welsara.midappmodule.model.request.production

import com.welsara.midappmodule.model.response.production.CardItem

class Item(
    var pciId: String? = "",
    var pcbId: String? = "",
    var qty: String? = "",
    var skuId: String? = "",
    var fisId: String? = "",
    var costPrice: String? = "",
    var isFinishCut: Boolean?=null,
    var propertiesValue: String? = "",
) {
    companion object {
        /**
         * Arguments go by position, so reordering the constructor's String parameters would swap
         * values with no compile error.
         */
        fun parseModel(it: CardItem): Item {
            return Item(
                it.pciId,
                it.pcbId,
                it.checkQty,
                it.skuId,
                it.fisId,
                it.checkPrice,
                it.isSelect,
                it.propertiesValue,
            )
        }
    }
}
