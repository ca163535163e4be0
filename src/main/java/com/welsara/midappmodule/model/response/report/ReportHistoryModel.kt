/*
 * Holds one report history record. Every field is nullable and defaults to an empty string, or to
 * an empty list for ppnIds, so a record can be built from only some of its values. The two helpers
 * turn the raw reviewStatus and reportType strings into booleans through exact, case-sensitive
 * matches.
 */
package com.welsara.midappmodule.model.response.report

import java.util.ArrayList

/**
 * Quantities, prices, salary and times are all kept as text, so any arithmetic or sorting on them
 * needs the caller to parse them first.
 */
data class ReportHistoryModel(val ppnIds: ArrayList<String>? = arrayListOf(),
                              val totalQty: String? = "",
                              val processName: String? = "",
                              val processId: String? = "",
                              val reportTime: String? = "",
                              val dateString: String? = "",
                              val date: String? = "",
                              val strPcId: String? = "",
                              val workerName: String? = "",
                              val iId: String? = "",
                              val linkProperties: String? = "",
                              val workPrice: String? = "",
                              val totalSalary: String? = "",
                              val suiteTypeId: String? = "",
                              val suiteType: String? = "",
                              val totalLossQty: String? = "",
                              val reviewStatus: String? = "",
                              val pcId: String? = "",
                              val reportType: String? = "") {
    // 是否為待審核狀態
    fun isWaitReview() : Boolean = "WaitReview" == reviewStatus
    // 是否為掃描報工類型
    fun isScanReportType() : Boolean = "BfReport" == reportType
}
