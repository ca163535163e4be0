/*
 * Groups ReportProcessStatisticUserModel entries under one fpniId and process; only items lacks a
 * default, so it must always be passed.
 */
package com.welsara.midappmodule.model.response.report

import java.util.ArrayList

data class ReportProcessStatisticModel(
    val fpniId: String? = "",
    val fpniName: String? = "",
    val processId: String? = "",
    val processName: String? = "",
    val items: ArrayList<ReportProcessStatisticUserModel>
)
