/*
 * Flattens a record of five optional strings, an optional flag and two optional lists into a
 * Parcel, and CREATOR rebuilds it. writeToParcel and createFromParcel must walk the fields in the
 * same order. Each nullable non-string field starts with an int marker: 0 means null and 1 means
 * present. Each list entry is written by its own writeToParcel and read back by the matching
 * creator.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class BfSkuModel(
    val fpId: String? = "",
    val pcbId: String? = "",
    val suiteTypeId: String? = "",
    val suiteType: String? = "",
    val supplierId: String? = "",
    val isChildBf: Boolean? = false,
    val items: ArrayList<CardItem>? = ArrayList(),
    val cards: ArrayList<BfSkuCardsModel>? = ArrayList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BfSkuModel> = object : Parcelable.Creator<BfSkuModel> {
            override fun createFromParcel(parcel: Parcel) = BfSkuModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.run {
                    // The size read after the marker sets how many entries to read; a count that
                    // differed from what was written would misalign every field after it.
                    val size = readInt()
                    ArrayList<CardItem>(size).also { list ->
                        repeat(size) {
                            list.add(parcelableCreator<CardItem>().createFromParcel(this))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.run {
                    val size = readInt()
                    ArrayList<BfSkuCardsModel>(size).also { list ->
                        repeat(size) {
                            list.add(BfSkuCardsModel.CREATOR.createFromParcel(this))
                        }
                    }
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<BfSkuModel>(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fpId)
            writeString(pcbId)
            writeString(suiteTypeId)
            writeString(suiteType)
            writeString(supplierId)
            // For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0.
            if (isChildBf == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isChildBf) 1 else 0)
            }
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // An empty list writes 1 then 0, so it is rebuilt as an empty list rather than
                // null.
                writeInt(items.size)
                items.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (cards == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cards.size)
                cards.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }
}
