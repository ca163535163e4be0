/*
 * Holds one entry's totals as nullable strings, each defaulting to empty, together with a list of
 * PageBedBedReportHistoryModel records.
 */
package com.welsara.midappmodule.model.response.bf

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class PageBedProductionOrderReportHistoryModel(
    val pcId: String? = "",
    val iId: String? = "",
    val iIdName: String? = "",
    val iIdPic: String? = "",
    val fiId: String? = "",
    val totalBedWave: String? = "",
    val totalBundle: String? = "",
    val totalBundleQty: String? = "",
    val totalQty: String? = "",
    val totalSalary: String? = "",
    val bedWaveItems: ArrayList<PageBedBedReportHistoryModel>? = arrayListOf()
)
