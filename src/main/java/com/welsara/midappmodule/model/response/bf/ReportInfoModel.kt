/*
 * Holds one report entry as nullable strings that default to empty; @Parcelize generates its
 * Parcelable code, and only lossQty is var, so it alone can change after construction.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Deprecated("3.0版本废弃")
@Parcelize
data class ReportInfoModel(
    val ppnId: String? = "",

    val pcpId: String? = "",

    val processName: String? = "",

    val realReporterId: String? = "",

    val realReporter: String? = "",

    val created: String? = "",

    val qty: String? = "",

    val pcbtId: String? = "",

    val bfId: String? = "",

    val bundle: String? = "",

    var lossQty: String? = ""
) : Parcelable
