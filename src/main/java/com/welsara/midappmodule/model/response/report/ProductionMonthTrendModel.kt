package com.welsara.midappmodule.model.response.report

/**
 * ProductionMonthTrendModel
 *
 * 取得每月各產生狀態
 */
data class ProductionMonthTrendModel(
    val year : String? = "",
    val month : String?="",
    val taskQty : String?="",
    val saleQty : String? = "",
    val productInQty : String?=""
)
