/*
 * Groups process entries under one suite type, named by a string and an integer id.
 */
package com.welsara.midappmodule.model.response.good

data class IidProcessPriceSetSuiteTypeModel(
    val suiteType: String? = "",
    val suiteTypeId: Int? = 0,
    val children: List<IidProcessPriceSetProcessModel>? = emptyList()
)
