/*
 * Describes one scrap, rework or record entry, keyed by the type code "0", "1" or "2", and maps
 * that code to a label, an input hint and a color resource for display. Every instance helper
 * compares the type field against the companion constants, so an unrecognised code yields empty
 * text and the basic_one color.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcelable
import com.welsara.basemodule.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class LossReport3Model (

    val id: String = "",            // 报废、返修ID
    val name: String = "",          // 报废、返修名称
    val type: String = "",          // 类型：废弃：0，返修：1，记录：2
    var qty: String = "",
    var isPrint: Boolean = false,

    var localMaxQty: String? = "999",
    var localOnlyId: String? = null,
    var localItemType: Int = 3      // 3: Item
) : Parcelable {

    companion object {

        const val LOSS_TYPE_LOSS = "0"      // 报废
        const val LOSS_TYPE_REWORK = "1"    // 返修
        const val LOSS_TYPE_RECORD = "2"    // 记录

        /**
         * Kept in the companion so callers holding only a type code can get its label without
         * building a model; unknown codes return empty text.
         */
        fun getLossTypeStr(type: String): String {
            return when(type) {
                LOSS_TYPE_LOSS -> "报废"
                LOSS_TYPE_REWORK -> "返修"
                LOSS_TYPE_RECORD -> "登记"
                else -> ""
            }
        }
    }

    fun isLossType() = LOSS_TYPE_LOSS == type
    fun isRepairType() = LOSS_TYPE_REWORK == type
    fun isRecordType() = LOSS_TYPE_RECORD == type
    fun getLossTypeStr(): String {
        return getLossTypeStr(type)
    }
    fun getLossTypeEtHint(): String {
        return when(type) {
            LOSS_TYPE_LOSS -> "报废数"
            LOSS_TYPE_REWORK -> "返修数"
            LOSS_TYPE_RECORD -> "登记数"
            else -> ""
        }
    }
    /**
     * Only scrap and rework get accent colors; record and unrecognised codes both fall through to
     * basic_one.
     */
    fun getLossTypeColor(): Int {
        return when(type) {
            LOSS_TYPE_LOSS -> R.color.accent_red
            LOSS_TYPE_REWORK -> R.color.accent_primary
            else -> R.color.basic_one
        }
    }
}
