/*
 * Holds one work-progress report entry. Every field is a nullable string that defaults to empty.
 */
package com.welsara.midappmodule.model.response.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an entry can travel in a Bundle or an Intent extra.
 */
@Parcelize
data class BFWorkProgressReportItemModel(
    val friId: String? = "",
    val qty: String? = "",
    val workerId: String? = "",
    val worker: String? = "",
    val creator: String? = "",
    val creatorName: String? = "",
    val showWorkerName: String? = "",
    val created: String? = "",
    val remark: String? = ""
): Parcelable
