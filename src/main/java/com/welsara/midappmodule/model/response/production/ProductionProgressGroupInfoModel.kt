/*
 * Pairs a suite type id and name with a list of progress entries.
 */
package com.welsara.midappmodule.model.response.production

data class ProductionProgressGroupInfoModel(
    val suiteTypeId: String? = "",
    val suiteType: String? = "",
    val progressInfos: List<ProductionProgressInfoModel>? = ArrayList()
)
