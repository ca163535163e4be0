/*
 * Holds one report log entry: required content plus metadata strings.
 */
package com.welsara.midappmodule.model.response.log

/**
 * Omitted metadata fields default to empty strings, but null is still allowed.
 */
data class ReportLogModel(
    val content: ReportLogItemModel,
    val created: String? = "",
    val creator: String? = "",
    val fclId: String? = "",
    val linkId: String? = "",
    val logType: String? = "",
    val modified: String? = "",
    val modifier: String? = "",
    val status: String? = "",
    val creatorName: String? = ""
)
