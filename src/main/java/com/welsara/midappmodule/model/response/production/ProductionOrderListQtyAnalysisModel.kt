/*
 * Holds four optional quantity values as strings, each empty unless passed in.
 */
package com.welsara.midappmodule.model.response.production

data class ProductionOrderListQtyAnalysisModel(
    val finishedQty: String? = "",
    val waitApprovedQty: String? = "",
    val producingQty: String? = "",
    val notApprovedQty: String? = ""
)
