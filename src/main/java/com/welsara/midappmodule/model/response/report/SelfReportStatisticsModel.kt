/*
 * Carries a user's own report totals as nullable strings that default to empty, not as numbers.
 */
package com.welsara.midappmodule.model.response.report

data class SelfReportStatisticsModel(
    val totalSalary: String? = "",
    val totalQty: String? = "",
    val totalBundle: String? = "",
    val totalIIdQty: String? = "",
    val totalGoodQty: String? = "",
    val totalLossQty: String? = "",
)
