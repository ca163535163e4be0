/*
 * Response record grouping two identifiers with a list of item property entries.
 */
package com.welsara.midappmodule.model.response.good

data class ItemPropertiesModel(
    val fiId: String? = "",
    val cId: String? = "",
    val items: ArrayList<ItemPropertiesItemModel>? = arrayListOf()
)
