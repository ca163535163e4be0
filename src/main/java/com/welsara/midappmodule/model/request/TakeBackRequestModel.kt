/*
 * Holds four mutable request fields; only inType has a non-null default.
 */
package com.welsara.midappmodule.model.request

data class TakeBackRequestModel (
    var moId: String? = null,
    var pcId: String? = null,
    var inType: String = "菲票",
    var inBfList: ArrayList<BfModel>? = null
)
