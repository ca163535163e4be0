/*
 * Carries product details for one item id, with every value kept as a nullable string.
 */
package com.welsara.midappmodule.model.response.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The empty-string defaults let a caller build an instance from only the fields it has.
 */
@Parcelize
data class IIdProductInfoModel(
    val iId: String? = "",
    val pic: String? = "",
    val designer: String? = "",
    val taskQty: String? = "",
    val orderQty: String? = "",
    val auditDate: String? = "",
    val saleQty: String? = "",
    val stockQty: String? = "",
): Parcelable
