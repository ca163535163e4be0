/*
 * Holds size labels, suite type labels and comparison items, each list nullable.
 */
package com.welsara.midappmodule.model.response.bf

data class SizeComparisonModel(
    val sizes: ArrayList<String>? = null,
    val suiteTyps: ArrayList<String>? = null,
    val items: ArrayList<SizeComparisonItemModel>? = null
)
