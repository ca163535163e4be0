/*
 * Holds one worker's process statistics, with counts kept as strings and a required list of
 * attached report items.
 */
package com.welsara.midappmodule.model.response.report

import java.util.ArrayList

data class ReportProcessStatisticUserModel(
    val workerId: String? = "",
    val workerName: String? = "",
    val qty: String? = "",
    val attachReportInfos: ArrayList<ReportProcessStatisticItemModel>
)
