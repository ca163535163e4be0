/*
 * Plain holder for a remark's worker name, creation value and text.
 */
package com.welsara.midappmodule.model.response.bf

data class ReportInfoDetail3RemarkModel(
    val workerName: String? = "",
    val created: String? = "",
    val remark: String? = ""
)
