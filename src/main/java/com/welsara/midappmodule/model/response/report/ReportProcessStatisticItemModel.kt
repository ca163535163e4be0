/*
 * Describes one process statistic entry whose integer type code is mapped to three category
 * checks.
 */
package com.welsara.midappmodule.model.response.report

data class ReportProcessStatisticItemModel(
    val qty: String? = "",
    val id: String? = "",
    val name: String? = "",
    val type: Int? = 0,
    val linkSystemNode: String? = "",
    val isPrint: Boolean? = false) {
    /**
     * A null code or one outside 0, 1 and 2 matches none of the three checks.
     */
    fun isLossType() : Boolean = (type != null && 0 == type)
    fun isRepairType() : Boolean = (type != null && 1 == type)
    fun isRecordType() : Boolean = (type != null && 2 == type)
}
