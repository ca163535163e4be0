/*
 * Groups one color's id, picture, total quantity and detail rows, with every field nullable and
 * defaulted.
 */
package com.welsara.midappmodule.model.response.bf

data class ReportInfoDetail3ColorModel(
    val iId : String? = "",
    val color : String? = "",
    val pic : String? = "",
    val totalQty : String? = "",
    val detail : ArrayList<ReportInfoDetail3ItemModel>? = null,
)
