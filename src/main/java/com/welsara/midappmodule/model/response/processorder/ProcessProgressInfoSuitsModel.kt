/*
 * Holds progress for one suit within a process step, with quantities kept as strings.
 */
package com.welsara.midappmodule.model.response.processorder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being Parcelable lets ProcessProgressInfoModel parcel its suits list.
 */
@Parcelize
data class ProcessProgressInfoSuitsModel constructor(
    val suiteId: String? = "", // 成套ID
    val suiteName: String? = "", // 成套名稱
    val qty: String? = "", // 生產數量
    val lossQty: String? = "", // 耗損數量
    val finishRadio: String? = "", // 完成比率
    val lastReportTime: String? = "", // 報工
) : Parcelable
