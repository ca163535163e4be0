/*
 * Holds one report line's quantities as nullable strings and derives the entry limits from them.
 * Call calMaxReportQty after reportableQty and localHasOverReportPower are set, because it
 * overwrites both local limit fields.
 */
package com.welsara.midappmodule.model.response.bf

import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber

data class ReportInfoDetail3ItemModel(
    val fisId: String? = "",
    val propertiesValue: String? = "",
    val color: String? = "",
    val taskQty: String? = "",
    var reportQty: String? = "",
    val historyReportQty: String? = "",
    val historyLossQty: String? = "",
    val historyRepairQty: String? = "",
    val reportableQty: String? = "",
    var attachReportInfos: ArrayList<LossReport3Model>? = null,
    val historyReportItems: ArrayList<ReportInfo3Model>? = null,
    var localHasOverReportPower: Boolean? = false,
    var localMaxReportQty: String = "9999999",
    var localMaxCanReportQty: String = "9999999"
) {
    fun calMaxReportQty() {
        // A null reportableQty falls back to "9999999". A negative value is clamped to "0" on the
        // next line.
        localMaxReportQty = reportableQty?.formatNumber(4) ?: "9999999"
        if (NumberUtils.compareTo(localMaxReportQty, "0") < 0) localMaxReportQty = "0"
        // Copied before the over-report override. For example, reportableQty "-3" with power true
        // leaves localMaxCanReportQty "0" but localMaxReportQty "99999999".
        localMaxCanReportQty = localMaxReportQty
        if (localHasOverReportPower == true) localMaxReportQty = "99999999"
    }
}
