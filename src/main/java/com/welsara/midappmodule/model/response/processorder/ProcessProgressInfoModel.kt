/*
 * Holds one process step's progress, with counts and ratio kept as strings and an optional
 * per-suit breakdown.
 */
package com.welsara.midappmodule.model.response.processorder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize can write suits because its element type is Parcelable too.
 */
@Parcelize
data class ProcessProgressInfoModel constructor(
    val processId: String? = "", // 製程ID
    val processName: String? = "", // 製程名稱
    val sort: Int? = 0, // 製程順序
    val qty: String? = "", // 生產數量
    val lossQty: String? = "", // 耗損數量
    val finishRadio: String? = "", // 完成比率
    val lastReportTime: String? = "", // 報工時間
    val suits: ArrayList<ProcessProgressInfoSuitsModel>? = null, // suitDetialInfo
) : Parcelable
