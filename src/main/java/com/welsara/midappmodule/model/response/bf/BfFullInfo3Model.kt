/*
 * Holds one production card's data: request inputs, card and bundle-ticket ids, the matched ticket
 * details, the matched processes and the history report remarks. It moves between Android
 * components through a hand-written Parcelable implementation. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must always change together. Each list is written as a presence flag, then its size, then its
 * elements one by one.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable. Plain construction fills them with empty strings or lists, but
 * reading from a parcel can restore null where null was written.
 */
data class BfFullInfo3Model(
    // region # 入參
    val processOrderIds: ArrayList<String>? = ArrayList(),
    val pcIdsText: String? = "",
    // endregion # 入參
    // region 生產卡資訊
    /** 生產卡 Id */
    val pcbId: String? = "",
    /** 菲單 Id */
    val bfId: String? = "",
    // endregion 生產卡資訊
    // region 生產卡配對的菲單資訊
    val fiId: String? = "",
    val iId: String? = "",
    val skuId: String? = "",
    val pic: String? = "",
    val color: String? = "",
    val size: String? = "",
    val bundle: String? = "",
    val bundleNum: String? = "",
    val suiteType: String? = "",
    val suiteTypeId: String? = "",
    val cuttingPieces: String? = "",
    // endregion 生產卡配對的菲單資訊
    // region 生產卡配對的流程單資訊
    val fromCoId: String? = "",
    // endregion 生產卡配對的流程單資訊
    // region 配對的流程
    /** 該生產卡ID配對對應的流程 */
    val processInfos: ArrayList<ProductionCardProcessInfo3Model>? = ArrayList(),
    // endregion 配對的流程
    // region 配對的歷史回報備註
    val historyReportRemarks: ArrayList<HistoryReportRemark3Model>? = ArrayList(),
    // endregion 配對的歷史回報備註
) : Parcelable {
    /**
     * 製單編號
     */
    fun getWorkNumberStr() = bundleNum ?: ""

    // region Extension 序列化 -------------------------------------------------------------------------------------------------------------------------------------------------------------------
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<ProductionCardProcessInfo3Model>().apply {
            // This count is the size written after the presence flag. An empty list writes flag 1
            // and size 0, so it comes back empty, not null.
            repeat(parcel.readInt()) {
                add(ProductionCardProcessInfo3Model.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<HistoryReportRemark3Model>().apply {
            repeat(parcel.readInt()) {
                // Each element must read exactly the bytes its own writeToParcel wrote, or every
                // value after it is misaligned.
                add(parcelableCreator<HistoryReportRemark3Model>().createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as -1, which createStringArrayList reads back as null, so null
        // and empty stay distinct.
        parcel.writeStringList(processOrderIds)
        parcel.writeString(pcIdsText)
        // The fifteen writeString calls match the fifteen readString calls in the constructor one
        // to one. A new field must go in at the same position in both.
        parcel.writeString(pcbId)
        parcel.writeString(bfId)
        parcel.writeString(fiId)
        parcel.writeString(iId)
        parcel.writeString(skuId)
        parcel.writeString(pic)
        parcel.writeString(color)
        parcel.writeString(size)
        parcel.writeString(bundle)
        parcel.writeString(bundleNum)
        parcel.writeString(suiteType)
        parcel.writeString(suiteTypeId)
        parcel.writeString(cuttingPieces)
        parcel.writeString(fromCoId)
        // Worked case: two process infos write 1, then 2, then both elements, while null writes
        // only 0.
        if (processInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(processInfos.size)
            processInfos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (historyReportRemarks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(historyReportRemarks.size)
            historyReportRemarks.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BfFullInfo3Model> {
        override fun createFromParcel(parcel: Parcel): BfFullInfo3Model {
            return BfFullInfo3Model(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill in.
         */
        override fun newArray(size: Int): Array<BfFullInfo3Model?> {
            return arrayOfNulls(size)
        }
    }
    // endregion Extension 序列化 ----------------------------------------------------------------------------------------------------------------------------------------------------------------
}
