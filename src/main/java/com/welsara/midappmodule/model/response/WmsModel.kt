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
        // A null warehouseId falls back to the default via getWhId(), so wmsCoId "A" with a null
        // warehouseId gives "A-1-1".
        return "$wmsCoId-${getWhId()}-${getWhId()}"
    }

    /**
     * warehouse_id，为空时默认是 1
     */
    fun getWhId(): String {
        return warehouseId ?: "1"
    }
}
