package com.welsara.midappmodule.model.response.bf

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 3.0版本废弃
 */
@Suppress("DEPRECATION")
@Deprecated("3.0版本废弃")
@Parcelize
data class LossReportModel(

    val lossTypeId: String,     // 废弃、返工ID
    val lossTypeName: String,   // 废弃、返工名称
    var lossQty: String = "",

    var localSkuId: String? = null,
    var localItemType: Int = 3      // 3: Item
) : Parcelable
