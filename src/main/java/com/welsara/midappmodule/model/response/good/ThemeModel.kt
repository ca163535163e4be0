/*
 * A tree node whose children list holds nested ThemeModel entries and starts empty.
 */
package com.welsara.midappmodule.model.response.good

data class ThemeModel(
    val fbcId: String? = "",
    val name: String? = "",
    val value: String? = "",
    val type: Int? = 1,
    val pId: String? = "",
    val sort: Int? = 1,
    var children: ArrayList<ThemeModel>? = ArrayList()
)
