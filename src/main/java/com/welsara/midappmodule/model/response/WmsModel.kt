package com.welsara.midappmodule.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WmsModel(
    val wmsCoId: String? = "",
    val wmsCoName: String? = "",
    val showName: String? = "",
    val warehouseId: String? = "1"
) : Parcelable {

    // 主键
    fun getOnlyId(): String {
        // String templates print null as "null", so wmsCoId "A" with a null warehouseId gives
        // "A-null-1".
        return "$wmsCoId-$warehouseId-${getWhId()}"
    }

    /**
     * warehouse_id，为空时默认是 1
     */
    fun getWhId(): String {
        return warehouseId ?: "1"
    }
}
