/*
 * Carries one colour group of work-card data between Android components by flattening it into a
 * Parcel and rebuilding it. writeToParcel and the Parcel constructor must handle the fields in the
 * same order: four strings, the details list behind a presence flag, the fisIds string list, then
 * localItemType.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

/**
 * 同色工卡
 */
data class CardItemsByColor3Model(
    val iId: String? = "",
    val color: String? = "",
    val pic: String? = "",
    val totalQty: String? = "",
    val details: ArrayList<CardItemDetail3Model>? = arrayListOf(),
    val fisIds: ArrayList<String>? = arrayListOf(),
    var localItemType: Int = 1
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            // A leading 0 marks a null list. Any other flag is followed by a count and that many
            // detail entries, so an empty list (flag 1, count 0) comes back empty rather than
            // null.
            if (it.readInt() == 0) null
            else arrayListOf<CardItemDetail3Model>().apply {
                val details = it.readInt()
                for (i in 0 until details)
                    add(CardItemDetail3Model.CREATOR.createFromParcel(it))
            }
        },
        parcel.let {
            // Reads the list written by writeStringList, which gives null back when null was
            // written.
            it.createStringArrayList()
        },
        parcel.readInt()
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iId)
        parcel.writeString(color)
        parcel.writeString(pic)
        parcel.writeString(totalQty)
        parcel.let {
            if (details == null) it.writeInt(0)
            else {
                it.writeInt(1)
                it.writeInt(details.size)
                for (detail in details) {
                    detail.writeToParcel(it, flags)
                }
            }
        }
        parcel.writeStringList(fisIds)
        parcel.writeInt(localItemType)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<CardItemsByColor3Model> {
        override fun createFromParcel(parcel: Parcel): CardItemsByColor3Model {
            return CardItemsByColor3Model(parcel)
        }
        override fun newArray(size: Int): Array<CardItemsByColor3Model?> {
            return arrayOfNulls(size)
        }
    }
}
