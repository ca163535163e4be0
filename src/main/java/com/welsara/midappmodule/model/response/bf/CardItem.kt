/*
 * A parcelable data class of nine nullable strings and one mutable nullable count, with empty or
 * zero defaults. writeToParcel writes the fields in constructor order, and CREATOR reads them back
 * in that same order, so both sides must change together.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

/** 裁剪明细 Model */
data class CardItem(
    val propertyValue: String? = "",
    val propertiesValue: String? = "",
    val name: String? = "",
    val iId: String? = "",
    val pciId: String? = "",
    val skuId: String? = "",
    val qty: String? = "",
    var cutbedQty: Int? = 0,
    val realQty: String? = "",
    val pic: String? = ""
): Parcelable {

    /**
     * A Parcel stores no field names, so this write order is the only thing that ties each value
     * to its slot in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(propertyValue)
        parcel.writeString(propertiesValue)
        parcel.writeString(name)
        parcel.writeString(iId)
        parcel.writeString(pciId)
        parcel.writeString(skuId)
        parcel.writeString(qty)
        // A presence flag precedes the value; a null count writes only the flag
        val cutbedQty = this.cutbedQty
        // Copying the var into a local val lets Kotlin smart-cast it to Int for writeInt.
        if (cutbedQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cutbedQty)
        }
        parcel.writeString(realQty)
        parcel.writeString(pic)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardItem> {
        override fun createFromParcel(parcel: Parcel): CardItem {
            // Kotlin evaluates arguments left to right, so these reads follow the write order. For
            // the count, a flag of 0 gives null, and a flag of 1 followed by 12 gives 12.
            return CardItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Creates an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<CardItem?> {
            return arrayOfNulls(size)
        }
    }

}
