/*
 * Plain mutable record of six nullable id, name and type strings, each defaulting to an empty
 * string.
 */
package com.welsara.basemodule.widget.rv.w

data class ProcessNodeItemModel(var fpniId: String? = "", var fpniName: String? = "",
                                var fpnId: String? = "", var fpnName: String? = "",
                                var fpId: String? = "", var type: String? = "")
