package com.welsara.midappmodule.model.response.bf

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 3.0版本废弃
 * **/
@Deprecated(message = "3.0版本废弃")
@Parcelize
data class PpnReportInfoModel(
    val ppnId: String? = "",
    val pciId: String? = "",
    val pcpQty: String? = "",
    val lossQty: String? = "",
    val lossReportDetail: ArrayList<LossReportModel>? = null
) : Parcelable
