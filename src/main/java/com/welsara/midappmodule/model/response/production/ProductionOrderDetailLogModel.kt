/*
 * Holds one log entry of a production order: node, status, remark, pictures, time, operator and
 * id, all optional.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string or list, so an entry can be built without arguments.
 */
@Parcelize
data class ProductionOrderDetailLogModel(
    val node: String? = "",
    val status: String? = "",
    val remark: String? = "",
    val pics: ArrayList<String>? = arrayListOf(),
    val created: String? = "",
    val operator: String? = "",
    val logId: String? = "",
) : Parcelable
