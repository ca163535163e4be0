/*
 * Carries one production order detail line: an id, a SKU id and a quantity kept as text.
 */
package com.welsara.midappmodule.model.request.production

data class ProductionOrderDetailItemRequestModel(
    //id("":text)
    var pciId: String? = "",
    //商品id("":text)
    var skuId: String? = "",
    //商品数量("":text)
    var qty: String? = ""
)
