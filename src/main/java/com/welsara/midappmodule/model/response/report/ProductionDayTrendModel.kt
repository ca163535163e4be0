package com.welsara.midappmodule.model.response.report

/**
 * ProductionDayTrendModel
 *
 * Obtain the daily production status
 */
data class ProductionDayTrendModel(
    val date : String? = "",
    val dateStr : String? ="",
    val taskQty : String? = "",
    val saleQty : String?="",
    val productInQty : String?=""
)
