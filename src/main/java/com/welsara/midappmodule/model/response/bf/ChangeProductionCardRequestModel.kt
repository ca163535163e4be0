/*
 * Bundles a pcId with a list of ChangeProductionItem entries and moves them through a Parcel. Each
 * item is written and read by ChangeProductionItem's own Parcelable code, so the order there must
 * stay in step.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

/**
 * 换菲工卡
 */
data class ChangeProductionCardRequestModel(
    var pcId: String? = "",
    val items: ArrayList<ChangeProductionItem> = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        arrayListOf<ChangeProductionItem>().apply {
            val sizeOfList = parcel.readInt()
            for (i in 0 until sizeOfList) {
                // Index i always equals the current list size here, so each item is appended in
                // the order it was written.
                this.add(i, ChangeProductionItem.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pcId)
        // items is non-null, so no presence flag is written and only the count precedes the
        // entries.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeProductionCardRequestModel> {
        override fun createFromParcel(parcel: Parcel): ChangeProductionCardRequestModel {
            return ChangeProductionCardRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ChangeProductionCardRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
