/*
 * A per-property price entry for a process, holding the property, unit price, quantity and an
 * enabled flag.
 */
package com.welsara.midappmodule.model.response.good

data class IidProcessPriceSetItemModel(
    val wpId: String? = "",
    val wpiId: String? = "",
    val property: String? = "",
    val propertyType: String? = "",
    val price: String? = "",
    val processNum: String? = "",
    val enable: Boolean? = false,
)
