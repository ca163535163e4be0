/*
 * A flat record of five nullable strings with empty defaults, and no nested lists.
 */
package com.welsara.midappmodule.model.response.good

data class ItemPropertiesItemModel(
    val pId: String? = "",
    val pName: String? = "",
    val pvId: String? = "",
    val pvValue: String? = "",
    val created: String? = ""
)
