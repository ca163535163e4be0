/*
 * Carries one item record and its nested suite-item list through an Android Parcel and rebuilds
 * it. writeToParcel lays the fields down in a fixed order, and CREATOR.createFromParcel reads them
 * back in exactly that order, so any field that is added, removed or reordered must change on both
 * sides together. The nullable list and the nullable Int are each preceded by a presence flag, so
 * null survives the round trip.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults (empty strings, an empty list and 0) apply only when the constructor omits
 * arguments; createFromParcel passes every field, so a null read from the parcel stays null.
 */
data class CutBedDetailItem(
    val cutbedDetails: ArrayList<CutBedDetailSuiteItem>? = arrayListOf(),
    val pciId: String? = "",
    val pcId: String? = "",
    val iId: String? = "",
    val skuId: String? = "",
    val name: String? = "",
    val pic: String? = "",
    val propertiesValue: String? = "",
    val qty: String? = "",
    var cutbedQty: Int? = 0,
    val inQty: String? = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the list is present
        if (cutbedDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many suite items to
            // consume; an empty list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(cutbedDetails.size)
            for (suiteItem in cutbedDetails) {
                // Each suite item writes its own fields inline, so this item's stream is the flag,
                // the size, every suite's bytes, and then the strings below.
                suiteItem.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(pciId)
        parcel.writeString(pcId)
        parcel.writeString(iId)
        parcel.writeString(skuId)
        parcel.writeString(name)
        parcel.writeString(pic)
        parcel.writeString(propertiesValue)
        parcel.writeString(qty)
        // The local copy lets the var be smart-cast to Int; a value of 0 writes 1 then 0, which
        // stays distinct from null, which writes a single 0.
        val cutbedQty = this.cutbedQty
        if (cutbedQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cutbedQty)
        }
        parcel.writeString(inQty)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CutBedDetailItem> {
        override fun createFromParcel(parcel: Parcel): CutBedDetailItem {
            val cutbedDetails: ArrayList<CutBedDetailSuiteItem> = arrayListOf()
            // Kotlin evaluates constructor arguments left to right, so the readString calls below
            // consume the strings in the same order writeToParcel wrote them.
            if (parcel.readInt() == 0) {
                return CutBedDetailItem(
                    null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
                )
            }
            val size = parcel.readInt()
            for (i in 0 until size) {
                // The suite item's CREATOR must consume exactly what its writeToParcel produced,
                // or every later field of this item is read from the wrong position.
                cutbedDetails.add(CutBedDetailSuiteItem.CREATOR.createFromParcel(parcel))
            }
            return CutBedDetailItem(
                cutbedDetails,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CutBedDetailItem?> {
            return arrayOfNulls(size)
        }
    }
}
