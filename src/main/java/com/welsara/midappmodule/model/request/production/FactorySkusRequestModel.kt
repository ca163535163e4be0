/*
 * Holds filter criteria for a factory SKU query, with status and a one-entry productOrderStatuss
 * list filled in by default and the text filters left empty.
 */
package com.welsara.midappmodule.model.request.production

data class FactorySkusRequestModel(
    val loadOnWayQty: Boolean = true,

    var status: String = "已生效",
    var iId: String = "",
    var blurIIdStr: String = "",
    var blurSkuIdStr: String = "",
    var skuId: String = "",
    var name: String = "",
    var propertiesValue: String = "",
    var productOrderStatuss: ArrayList<String> = arrayListOf("生产中"),

    )
