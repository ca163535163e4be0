/*
 * Holds one card item's task, process and SKU fields, plus report totals and limits that are
 * worked out locally, and passes them between Android components as a Parcelable. writeToParcel
 * writes the fields in constructor order, and Creator.createFromParcel reads them back
 * positionally in that same order, so the two must always change together. calMaxReportQty resets
 * and refills the local totals from the reportInfos entries that match one process and suite type,
 * then sets the reportable limits. Quantities are kept as strings, summed with NumberUtils.add and
 * passed through formatNumber(4).
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.midappmodule.model.response.good.SuiteProcess3Model
import kotlinx.parcelize.parcelableCreator

/**
 * (DB)
 *
 * 任務腳件
 * Task Suite card item detail.
 */
data class CardItemDetail3Model(
    /**
     * taskManageInfo
     */
    val fisId: String? = "",

    /**
     * process
     */
    val ppidId: String? = "",

    /**
     * taskManageInfo - 排產貨況，派工單要顯示的數量(已變更為此數值)
     * 修改為產出數量
     * taskManageInfo - 完工數量
     */
    var taskQty: String? = "",

    /**
     * process
     * 排產貨況
     */
    var pcId: String? = "",

    /**
     * processReportedInfo
     */
    val iId: String? = "",

    /**
     * taskManageInfo，skuInfo
     */
    val skuId: String? = "",

    /**
     * skuInfo
     */
    val pic: String? = "",

    /**
     * skuInfo
     */
    val propertiesValue: String? = "",

    /**
     * skuInfo
     */
    val size: String? = "",

    /**
     * skuInfo
     */
    val color: String? = "",

    /**
     * 製令數量
     */
    val qty: String? = "",

    /**
     * 回報數量
     */
    var reportQty: String? = "",

    /**
     * 回報情況列表
     */
    val reportInfos: ArrayList<ProcessReportInfo3Model>? = ArrayList(),

    //region ================================= Local Info =================================

    /**
     * (DB) 品項 Type .
     *
     * 1:Sku, 2:Process.
     */
    var localItemType: Int = 2,

    /**
     * (DB) Local maxReportQty
     */
    var localMaxReportQty: String = "99999999",

    /**
     * (DB) Local maxCanReportQty
     */
    var localMaxCanReportQty: String = "99999999",

    /**
     * (DB) 目前已回報的數量

     * Math reportedQty
    */
    var localReportedQty: String? = "",

    /**
     * (DB) 損失數量 .
     *
     * 需要并計算回饋品報廢.
     */
    var localLossQty: String? = "",

    /**
     * (DB) 回饋品報廢數量 .
     */
    var localRepairQty: String? = "",

    /**
     * (DB) 損失回報列表
     */
    var localLossItem: ArrayList<LossReport3Model> = ArrayList()

    //endregion

) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel exactly, or every later
     * field is read wrongly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fisId)
        dest.writeString(ppidId)
        dest.writeString(taskQty)
        dest.writeString(pcId)
        dest.writeString(iId)
        dest.writeString(skuId)
        dest.writeString(pic)
        dest.writeString(propertiesValue)
        dest.writeString(size)
        dest.writeString(color)
        dest.writeString(qty)
        dest.writeString(reportQty)
        // A null list is written as 0, and a non-null list as 1 followed by its size, so the
        // reader can tell null apart from an empty list.
        if (reportInfos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reportInfos.size)
            for (e in reportInfos) {
                e.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(localItemType)
        dest.writeString(localMaxReportQty)
        dest.writeString(localMaxCanReportQty)
        dest.writeString(localReportedQty)
        dest.writeString(localLossQty)
        dest.writeString(localRepairQty)

        // localLossItem is non-nullable, so only its size is written, with no null marker.
        dest.writeInt(localLossItem.size)
        for (e in localLossItem) {
            e.writeToParcel(dest, flags)
        }

    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     *
     * Math maxReportQty.
     */
    fun calMaxReportQty(limitReportNum: Boolean?, suiteInfo: SuiteProcess3Model?, suiteTypeId: String?) {

        // The totals restart from "0" on each call, so calling it again does not double-count.
        localReportedQty = "0"
        localLossQty = "0"
        localRepairQty = "0"

        // 存入 總回報數量.
        this.reportInfos?.forEach { reportInfo ->
            if (reportInfo.processId == suiteInfo?.processId
                && reportInfo.suiteTypeId == suiteTypeId
            ) {
                // Only reports whose processId equals suiteInfo's processId and whose suiteTypeId
                // equals the argument are summed; with a null suiteInfo, only reports with a null
                // processId match. For example, matching reportedQty values "3" and "2" give "5"
                // before formatting.
                localReportedQty = NumberUtils.add(localReportedQty, reportInfo.reportedQty)
                localLossQty = NumberUtils.add(localLossQty, reportInfo.lossQty)
                localRepairQty = NumberUtils.add(localRepairQty, reportInfo.repairQty)
            }
        }
        localReportedQty = localReportedQty.formatNumber(4)
        localLossQty = localLossQty.formatNumber(4)
        localRepairQty = localRepairQty.formatNumber(4)

        // 取得最大可回報數量.
        val skuReportableQty = suiteInfo
            ?.skuReportableInfos?.firstOrNull { it.fisId == this@CardItemDetail3Model.fisId }?.reportableQty
            ?: "99999999"

        // The value comes from the first skuReportableInfos entry with this item's fisId; if
        // suiteInfo is null, there is no match or reportableQty is null, the "99999999" fallback
        // is used.
        localMaxReportQty = skuReportableQty
        // Any value containing "-", such as "-5", is clamped to "0".
        if (skuReportableQty.contains("-")) {
            localMaxReportQty = "0"
        }
        localMaxReportQty = localMaxReportQty.formatNumber(4)
        // localMaxCanReportQty keeps the computed limit even when localMaxReportQty is lifted
        // below.
        localMaxCanReportQty = localMaxReportQty
        // The limit is kept only when limitReportNum is true and both processId and suiteTypeId
        // are non-empty; otherwise it becomes "99999999". For example, limitReportNum null with
        // reportableQty "10" leaves localMaxCanReportQty at the formatted "10" but sets
        // localMaxReportQty to "99999999".
        localMaxReportQty = if (limitReportNum != false && limitReportNum != null
            && !suiteInfo?.processId.isNullOrEmpty()
            && !suiteTypeId.isNullOrEmpty()
        ) {
            localMaxReportQty
        } else {
            "99999999"
        }

    }

    class Creator : Parcelable.Creator<CardItemDetail3Model> {
        override fun createFromParcel(parcel: Parcel): CardItemDetail3Model {
            // The arguments are positional and follow the constructor order used by writeToParcel.
            return CardItemDetail3Model(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // This runs only when the flag is non-zero; it reads the size and then that
                    // many entries, while a flag of 0 restores null.
                    val size = parcel.readInt()
                    val list = ArrayList<ProcessReportInfo3Model>(size)
                    for (i in 0 until size) {
                        list.add(ProcessReportInfo3Model.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // Loss items were written with their own writeToParcel and are read back
                    // through parcelableCreator, so both sides must use the same layout.
                    val size = it
                    val items = ArrayList<LossReport3Model>(size)
                    for (i in 0 until size) {
                        items.add(parcelableCreator<LossReport3Model>().createFromParcel(parcel)) }
                    return@let items
                }
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CardItemDetail3Model?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardItemDetail3Model> = Creator()
    }

}
