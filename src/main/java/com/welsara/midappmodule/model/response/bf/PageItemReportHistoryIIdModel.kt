/*
 * Groups PageItemReportHistorySkuModel entries under one item with its name and picture.
 */
package com.welsara.midappmodule.model.response.bf

/**
 * localSku is the only var, starting null, so it can be set later.
 */
data class PageItemReportHistoryIIdModel(
    val fiId: String? = "",
    val iId: String? = "",
    val name: String? = "",
    val pic: String? = "",
    val reportItems:ArrayList<PageItemReportHistorySkuModel>? = arrayListOf(),
    var localSku: PageItemReportHistorySkuModel? = null
)
