/*
 * Holds one work-report record from a response, with nullable fields that default to empty
 * strings, null or false. Its methods read only reviewStatus, settleStatus, status, reportType and
 * reportTypeStr to produce flags, a display label and a one-character tag, and none of them
 * changes state.
 */
package com.welsara.midappmodule.model.response.bf

import com.welsara.midappmodule.model.response.print.PrintTypeInfoModel
import com.welsara.midappmodule.utils.kotlin.isReportTypeScan

/**
 * Every field is a val, so changing a record needs copy(). Equality covers all fields, including
 * the lists.
 */
data class ReportInfoDetail3Model(
    val pcIds: ArrayList<String>? = null,
    val processOrderIds: ArrayList<String>? = null,
    val friId: String? = "",
    val pcbId: String? = "",
    val fpniId: String? = "",
    val fpniName: String? = "",
    val processId: String? = "",
    val processName: String? = "",
    val iId: String? = "",
    val name: String? = "",
    val suiteType: String? = "",
    val cuttingPieces: String? = "",
    val created: String? = "",
    val creatorName: String? = "",
    val workerName: String? = "",
    val salary: String? = "",
    val priceRange: String? = "",
    val hasOverReportPower: Boolean? = false,
    val reviewStatus: String? = "",
    val processReportReview: Boolean? = false,
    val settleStatus: String? = "",
    val status: String = "",
    val isSubstitute: Boolean = false,
    val reportType: String? = "",
    val reportTypeStr: String? = "",
    val items: ArrayList<ReportInfoDetail3ColorModel>? = null,
    val attachTypeInfos: ArrayList<LossReport3Model>? = null,
    val bedWave: String? = "",
    val bundle: String? = "",
    val wuId: String? = "",
    val wuName: String? = "",
    val fromCoId: String? = "",
    val supportPrint: Boolean? = false,
    val printTypeInfo: PrintTypeInfoModel? = null,
    val poIds: ArrayList<String>? = null,
    val remarks: ArrayList<ReportInfoDetail3RemarkModel>? = null,
    val pics: ArrayList<String>? = null,
    val pcSupplierNames: ArrayList<String>? = null,
) {

    /**
     * 获取审核状态描述
     */
    fun getReviewStatusStr(): String {
        // A null or unrecognised code falls to the else branch and gets the same label as
        // "UnNeedReview".
        return when (reviewStatus) {
            "WaitReview" -> "待审核"
            "Reviewed" -> "已审核"
            "UnNeedReview" -> "无需审核"
            else -> "无需审核"
        }
    }

    /**
     * 获取是否待审核
     */
    fun isWaitReview(): Boolean {
        return this.reviewStatus == "WaitReview"
    }

    /**
     * 获取是否已审核
     */
    fun isReviewed(): Boolean {
        return this.reviewStatus == "Reviewed"
    }

    fun isUnNeedReview(): Boolean {
        // This is an exact match, so a null reviewStatus returns false here even though
        // getReviewStatusStr labels it as needing no review.
        return this.reviewStatus == "UnNeedReview"
    }

    fun isSettled(): Boolean {
        // Matched against fixed display text rather than a code, unlike the other status checks.
        return this.settleStatus == "已结算"
    }
    fun isDeleted(): Boolean {
        // status is non-null with an empty default, so a record without it never counts as
        // deleted.
        return this.status == "Deleted"
    }

    /**
     * 获取报工类型标签（报工类型名称的首字）
     */
    fun getReportTypeTag(): String {
        // isNullOrEmpty smart-casts reportTypeStr to non-null. For example, "Scan" yields "S",
        // while null or "" yields "".
        return if (!reportTypeStr.isNullOrEmpty()) {
            reportTypeStr.substring(0,1)
        } else {
            ""
        }
    }

    /**
     * 获取是否为扫码报工类型的任务
     */
    fun isReportTypeScan(): Boolean {
        // The imported String? extension, not this member, so it does not recurse.
        return this.reportType.isReportTypeScan()
    }

}
