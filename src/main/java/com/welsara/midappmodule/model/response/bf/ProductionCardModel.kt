/*
 * Carries a production card's summary data (ids, picture, dates, style ids, card items, quantity,
 * customer, labels and two cutting flags) and moves it through an Android Parcel. writeToParcel
 * and Creator.createFromParcel must walk the same field order, since the Parcel stores no field
 * names. Nullable lists and Booleans are written with a leading presence flag so that null
 * survives the round trip. The style id list relies on the Parcel's own string list methods
 * instead.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

data class ProductionCardModel(
    val pcId: String? = "",
    val pic: String? = "",//缩略图
    val strPCId: String? = "",//生产卡号
    val schedulingDate: String? = "",//排期日期
    val cutbedDate: String? = "",//实际排期日期
    val iIds: ArrayList<String>? = arrayListOf(),//一个生产卡有可能有多个款ID
    val cardItems: ArrayList<CardItem>? = arrayListOf(),//买过套工艺的生产卡详情信息
    val qty: String? = "",//件数
    val cusName: String? = "",//客户名称
    val lables: String? = "",//标签
    val isRealCutbed: Boolean? = false,//是否裁床
    val isCuttingPieces: Boolean? = false,//是否裁片
) : Parcelable {

    /**
     * Field order here defines the stream layout: five strings, the id list, the card items block,
     * three strings, then the two Boolean blocks.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pcId)
        parcel.writeString(pic)
        parcel.writeString(strPCId)
        parcel.writeString(schedulingDate)
        parcel.writeString(cutbedDate)
        // writeStringList stores the size and strings itself, including the null case, and is read
        // back by createStringArrayList.
        parcel.writeStringList(iIds)
        // 可空的列表和布尔值前先写入是否为空的标记
        cardItems?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Each CardItem writes its fields inline with no type marker, so reading relies on
            // CardItem.CREATOR; three items give 1, 3, then three payloads.
            repeat(it.size) { index ->
                it[index].writeToParcel(parcel, flags)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // These three strings sit between the card items block and the Booleans, so
        // createFromParcel reads them at the same point.
        parcel.writeString(qty)
        parcel.writeString(cusName)
        parcel.writeString(lables)
        // A nullable Boolean takes two ints when set and one when null: true writes 1, 1; false
        // writes 1, 0; null writes 0.
        isRealCutbed?.let {
            parcel.writeInt(1)
            if (it) parcel.writeInt(1) else parcel.writeInt(0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        isCuttingPieces?.let {
            parcel.writeInt(1)
            if (it) parcel.writeInt(1) else parcel.writeInt(0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a ProductionCardModel by reading positional constructor arguments in
     * writeToParcel's order.
     */
    class Creator : Parcelable.Creator<ProductionCardModel> {
        override fun createFromParcel(parcel: Parcel): ProductionCardModel {
            return ProductionCardModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.run {
                    // A 0 flag means cardItems was null; no count follows, so the next read is
                    // qty.
                    if (this.readInt() == 0) {
                        null
                    } else {
                        val dataList = arrayListOf<CardItem>()
                        val dataCount: Int = this.readInt()
                        repeat(dataCount) {
                            dataList.add(CardItem.CREATOR.createFromParcel(this))
                        }
                        return@run dataList
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().run {
                    // The first int is the presence flag, and only when it is nonzero is a second
                    // int read; any nonzero value there gives true, so 1, 0 decodes to false.
                    if (this == 0) {
                        return@run null
                    }
                    return@run parcel.readInt() != 0
                },
                parcel.readInt().run {
                    // Same decoding for isCuttingPieces, which must come after isRealCutbed to
                    // match the write order.
                    if (this == 0) {
                        return@run null
                    }
                    return@run parcel.readInt() != 0
                },
            )
        }

        /**
         * Supplies a null-filled array of the requested size for bulk unparceling.
         */
        override fun newArray(size: Int): Array<ProductionCardModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator under the name CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductionCardModel> = Creator()
    }

}
