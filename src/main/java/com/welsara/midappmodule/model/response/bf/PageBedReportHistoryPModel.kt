/*
 * Wraps PageBedProductionOrderReportHistoryModel entries with overall totals kept as strings.
 */
package com.welsara.midappmodule.model.response.bf

/**
 * Each instance gets its own empty list.
 */
data class PageBedReportHistoryPModel(
    val totalBedWave: String? = "",
    val totalBundle: String? = "",
    val totalQty: String? = "",
    val totalSalary: String? = "",
    val items: ArrayList<PageBedProductionOrderReportHistoryModel>? = arrayListOf()
)
