package com.welsara.midappmodule.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param created             時間
 * @param pics                上傳圖片
 */
@Parcelize
data class ReportCardRequest3Model(
    var processOrderId: String? = "",
    var iId: String? = "",
    var processId: String? = "",
    var workerId: String? = "",
    var suiteTypeId: String? = "",
    val reportDetails: ArrayList<ReportDetailRequest3Model> = arrayListOf(),
    var remark: String? = "",
    var wmsCoId: String? = "",
    var whId: String? = "",
    var fromCoId: String? = "",
    var created: String? = "",
    var pics: ArrayList<String>? = null,
) : Parcelable
