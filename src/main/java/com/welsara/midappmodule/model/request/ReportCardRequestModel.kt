/*
 * Carries a parcelable request of ids, a worker and a list of detail models; nullable strings
 * default to empty strings.
 */
package com.welsara.midappmodule.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Deprecated at warning level, so each use still compiles but shows a warning.
 */
@Deprecated("3.0版本废弃")
@Parcelize
data class ReportCardRequestModel(
    var pcId: String? = "",
    var pcpId: String? = "",
    var processId: String? = "",
    var realityWorker: String? = "",
    var suiteTypeId: String? = "",
    val reportDetail: ArrayList<ReportDetailRequestModel> = arrayListOf(),
): Parcelable
