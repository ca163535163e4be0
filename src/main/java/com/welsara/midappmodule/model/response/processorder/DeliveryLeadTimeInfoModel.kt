/*
 * Holds delivery lead time label values; every field is nullable and defaults to an empty string.
 */
package com.welsara.midappmodule.model.response.processorder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryLeadTimeInfoModel constructor(
    val deliveryLeadTime: String? = "", //交期標籤值：正數值
    val deliveryLeadTimeType: String? = "", //交期標籤值類型：Work Day
    val tip: String? = "" //交期提示：若有多個說明將,分隔開
) : Parcelable
