/*
 * Flattens one colour group of cut-piece data into a Parcel and rebuilds it, so it can be passed
 * between Android components. The Parcel constructor reads four strings, the detail list and
 * localItemType in exactly the order writeToParcel writes them. CREATOR is the entry point Android
 * uses to rebuild instances.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

/**
 * 同色裁片
 */
@Deprecated("3.0版本废弃")
data class CardItemsByColorModel(
    val iId: String? = "",
    val color: String? = "",
    val pic: String? = "",
    val totalQty: String? = "",
    val detail: ArrayList<CardItemDetailModel>? = arrayListOf(),
    var localItemType: Int = 1
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            if (it.readInt() == 0) null
            else arrayListOf<CardItemDetailModel>().apply {
                val details = it.readInt()
                for (i in 0 until details)
                    add(CardItemDetailModel.createFromParcel(it))
            }
        },
        parcel.readInt()
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iId)
        parcel.writeString(color)
        parcel.writeString(pic)
        parcel.writeString(totalQty)
        parcel.let {
            // Writes 0 for a null list, else 1, then the size and each entry, so two entries give
            // 1, 2, entry, entry. The constructor reads the flag first to tell null from empty.
            if (detail == null) it.writeInt(0)
            else {
                it.writeInt(1)
                it.writeInt(detail.size)
                for (detail in detail) {
                    detail.writeToParcel(it, flags)
                }
            }
        }
        parcel.writeInt(localItemType)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<CardItemsByColorModel> {
        override fun createFromParcel(parcel: Parcel): CardItemsByColorModel {
            return CardItemsByColorModel(parcel)
        }
        override fun newArray(size: Int): Array<CardItemsByColorModel?> {
            return arrayOfNulls(size)
        }
    }
}
