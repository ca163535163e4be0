/*
 * Plain mutable record of four nullable strings, each defaulting to empty.
 */
package com.welsara.basemodule.widget.rv.w

data class ProcessNodeModel(var fpId: String? = "", var nodeType: String? = "",
                            var fpnId: String? = "", var fpnName: String? = "")
