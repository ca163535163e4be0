/*
 * Groups one SKU's report history: its ids, property and suite text, cut and total quantities,
 * total salary, and its process rows in details.
 */
package com.welsara.midappmodule.model.response.bf

/**
 * details defaults to an empty list rather than null; localIid starts null and, being a var, can
 * be assigned later.
 */
data class PageItemReportHistorySkuModel(
    val fisId: String? = "",
    val skuId: String? = "",
    val propertiesValues: String? = "",
    val suiteType: String? = "",
    val suiteTypeId: String? = "",
    val cutQty: String? = "",
    val totalQty: String? = "",
    val totalSalary: String? = "",
    val details: ArrayList<PageItemReportHistoryProcessModel>? = arrayListOf(),
    var localIid: PageItemReportHistoryIIdModel? = null
)
