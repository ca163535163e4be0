package com.welsara.midappmodule.model.response.bf

/**
 * Counts and amounts are kept as nullable strings defaulting to empty, so callers must handle null
 * or empty before parsing numbers.
 */
data class PageBedBedItemReportHistoryModel(
    val bundle: String? = "",//扎号
    val pcbId: String? = "",//PCBId
    val propertiesValue: String? = "",//属性
    val suiteTypeName: String? = "",//床数类型名称
    val suiteTypeId: String? = "",//床数类型id
    val fpniName: String? = "",//款号
    val processName: String? = "",//工序名称
    val processId: String? = "", //工序id
    val bundleQty: String? = "",//扎份
    val qty: String? = "",//件数
    val priceRange: String? = "",//价格范围
    val salary: String? = "",//薪资总额
    val localItem: ArrayList<String> = ArrayList()
)
