/*
 * Pairs salary and quantity totals with PageItemReportHistoryIIdModel entries.
 */
package com.welsara.midappmodule.model.response.bf

/**
 * Totals default to empty strings, not zero.
 */
data class PageItemReportHistoryPModel(
    val totalSalary: String? = "",
    val totalQty: String? = "",
    val items: ArrayList<PageItemReportHistoryIIdModel>? = arrayListOf()
)
