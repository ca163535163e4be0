/*
 * Carries one SKU's identifiers, name, quantity and picture as strings and makes them Parcelable.
 * writeToParcel writes the five fields in a fixed order, and CREATOR rebuilds the object through
 * the private constructor, which reads them back in that same order.
 */
package com.welsara.midappmodule.model.response.good

import android.os.Parcel
import android.os.Parcelable

data class SkuModelModel(
    var iId: String? = "",
    var name: String? = "",
    var skuId: String? = "",
    var qty: String? = "",
    var pic: String? = ""

) : Parcelable {
    /**
     * A field written as null reads back as null, not as the empty default.
     */
    private constructor(parcel: Parcel) : this(
        iId = parcel.readString(),
        name = parcel.readString(),
        skuId = parcel.readString(),
        qty = parcel.readString(),
        pic = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iId)
        parcel.writeString(name)
        parcel.writeString(skuId)
        parcel.writeString(qty)
        parcel.writeString(pic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuModelModel> {
        override fun createFromParcel(parcel: Parcel): SkuModelModel {
            return SkuModelModel(parcel)
        }

        override fun newArray(size: Int): Array<SkuModelModel?> {
            return arrayOfNulls(size)
        }
    }
}
