/*
 * One category-tree node with parent id, level, sort order and nested child categories.
 */
package com.welsara.midappmodule.model.response.good

data class CategoryModel(
    val id: String? = "",
    val level: Int? = 1,
    val name: String? = "",
    val pId: String? = "",
    val sort: Int? = 1,
    var childs: ArrayList<CategoryModel>? = arrayListOf()
)
