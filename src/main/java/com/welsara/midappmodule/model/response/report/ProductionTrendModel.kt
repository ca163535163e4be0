package com.welsara.midappmodule.model.response.report

/**
 * ProductionTrendModel
 *
 * Obtain production status in recent days and months
 */
data class ProductionTrendModel(
    val dayTrendInfos : ArrayList<ProductionDayTrendModel>? = arrayListOf(),
    val monthTrends : ArrayList<ProductionMonthTrendModel>?= arrayListOf()
)
