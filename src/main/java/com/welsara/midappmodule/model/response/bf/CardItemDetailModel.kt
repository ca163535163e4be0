/*
 * Moves one card item's details between Android components by writing its fields into a Parcel and
 * rebuilding them in the same order. writeToParcel and the Parcel constructor mirror each other.
 * Strings pass straight through, nullable non-string fields get a 0/1 presence flag before their
 * value, and lists get a count before their items. Any field added, removed or reordered on one
 * side must change identically on the other, or every later read is misaligned.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

@Deprecated("3.0版本废弃")
data class CardItemDetailModel(
    val pciId: String?="",    //产品编号
    val pcId: String?="",    //款式编号
    var ppnId:String? = "",
    val iId:String? = "",
    val skuId:String? = "",
    val pic:String? = "",
    val propertiesValue:String? = "",
    val qty:String? = "",
    val maxReportQty:Int? = -1, //当前工序最大可回报数量
    val remark:String? = "",
    val size:String? = "",
    val color:String? = "",
    val totalLossQty:String? = "",
    var fillQty:String? = "",//当前工序实际回报数量
    val reportInfos: ArrayList<ProcessReportInfoModel>? = ArrayList(),
    val currentReportInfo:PpnReportInfoModel? = null,
    var localItemType:Int = 2,
    var localLossItem:ArrayList<LossReportModel> = ArrayList(),
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each read takes the next value exactly
     * where writeToParcel put it. For maxReportQty, the first readInt is the flag and the second,
     * read only on flag 1, is the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<ProcessReportInfoModel>().apply { repeat(parcel.readInt()) { add(ProcessReportInfoModel.CREATOR.createFromParcel(parcel)) } },
        if (parcel.readInt() == 0) null else parcelableCreator<PpnReportInfoModel>().createFromParcel(parcel),
        parcel.readInt(),
        ArrayList<LossReportModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<LossReportModel>().createFromParcel(parcel)) } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(pciId)
            writeString(pcId)
            writeString(ppnId)
            writeString(iId)
            writeString(skuId)
            writeString(pic)
            writeString(propertiesValue)
            writeString(qty)
            // A null is written as the single int 0, while 25 is written as two ints, 1 then 25.
            if (maxReportQty == null) writeInt(0) else { writeInt(1); writeInt(maxReportQty)}
            writeString(remark)
            writeString(size)
            writeString(color)
            writeString(totalLossQty)
            writeString(fillQty)
            // The layout is flag 1, count, then each item, and a null list is just 0. An empty
            // list is written as 1 then 0, so it reads back as empty, not null.
            reportInfos?.run {
                writeInt(1)
                writeInt(size)
                forEach { it.writeToParcel(parcel, flags) }
            }?: writeInt(0)
            currentReportInfo?.run {
                writeInt(1)
                writeToParcel(parcel, flags)
            }?: writeInt(0)
            writeInt(localItemType)
            // localLossItem cannot be null, so only its count comes before the items, with no
            // flag.
            writeInt(localLossItem.size)
            localLossItem.forEach {
                it.writeToParcel(parcel, flags)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardItemDetailModel> {
        override fun createFromParcel(parcel: Parcel): CardItemDetailModel {
            return CardItemDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<CardItemDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
