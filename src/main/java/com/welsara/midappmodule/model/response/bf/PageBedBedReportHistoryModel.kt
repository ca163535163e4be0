/*
 * Groups a bed wave's summary totals, stored as strings, with its list of per-bundle process
 * report items.
 */
package com.welsara.midappmodule.model.response.bf

/**
 * Defaults give each string an empty value and each instance its own new lists.
 */
data class PageBedBedReportHistoryModel(
    val bedWave: String? = "",
    val totalBundle: String? = "",//总扎件
    val totalBundleQty: String? = "",//总份数
    val totalQty: String? = "",//总件数
    val totalSalary: String? = "",//总薪资
    val bundleProcessReportItems: ArrayList<PageBedBedItemReportHistoryModel>? = ArrayList(),
    val localItem: ArrayList<String> = ArrayList()
)
