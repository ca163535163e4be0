/*
 * Stores one loss summary row of quantity, worker, process and admin text, all as nullable
 * strings.
 */
package com.welsara.midappmodule.model.response.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because it is Parcelable, a row can be passed between Android components.
 */
@Parcelize
data class LossReportSummaryInfoModel(
    val lossQty: String? = "",
    val workerId: String? = "",
    val workerName: String? = "",
    val processName: String? = "",
    val processId: String? = "",
    val adminStr: String? = ""
): Parcelable
