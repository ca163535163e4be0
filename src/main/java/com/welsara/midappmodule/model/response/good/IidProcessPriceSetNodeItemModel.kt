/*
 * Top of a nested model: a node holds suite types, and each suite type holds process entries.
 */
package com.welsara.midappmodule.model.response.good

/**
 * All fields are nullable even though they default to empty values.
 */
data class IidProcessPriceSetNodeItemModel(
    val iId: String? = "",
    val fiId: String? = "",
    val fpId: String? = "",
    val fpName: String? = "",
    val fpniId: String? = "",
    val fpniName: String? = "",
    val status: String? = "",
    val calcType: String? = "",
    val suiteTypes: List<IidProcessPriceSetSuiteTypeModel>? = emptyList()
)
