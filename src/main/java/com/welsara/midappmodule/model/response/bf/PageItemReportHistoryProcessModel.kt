/*
 * One process row of a SKU's report history: its process and fpni ids and names, price, quantity
 * and salary, all nullable strings defaulting to empty.
 */
package com.welsara.midappmodule.model.response.bf

/**
 * localSku is the only var and starts null, so the link to its SKU entry is assigned after
 * construction.
 */
data class PageItemReportHistoryProcessModel(
    val processId: String? = "",
    val processName: String? = "",
    val fpniId: String? = "",
    val fpniName: String? = "",
    val price: String? = "",
    val qty: String? = "",
    val salary: String? = "",
    var localSku: PageItemReportHistorySkuModel? = null
)
