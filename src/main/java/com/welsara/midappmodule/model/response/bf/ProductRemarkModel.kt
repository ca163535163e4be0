/*
 * Holds a remark with its pictures and process order ids; every field is nullable and defaults to
 * empty.
 */
package com.welsara.midappmodule.model.response.bf

import java.util.ArrayList

data class ProductRemarkModel (
    val pcId: String? = "",
    val strPcId: String? = "",
    val processOrderIds: ArrayList<String>? = arrayListOf(),
    val remark: String? = "",
    val remarkPics: ArrayList<String>? = arrayListOf()
)
