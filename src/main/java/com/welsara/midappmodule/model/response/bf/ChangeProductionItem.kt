/*
 * Holds the four string fields of one card item and copies them through a Parcel, writing and
 * reading them in the same fixed order. A null field is written as null and read back as null.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

/**
 * 换菲工卡
 */
data class ChangeProductionItem(
    var pciId: String? = "",
    var bundleNum: String? = "",
    var suiteTypeId: String? = "",
    var suiteType: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
    /**
     * Any change to this order must be mirrored in the Parcel constructor, or fields will be read
     * into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pciId)
        parcel.writeString(bundleNum)
        parcel.writeString(suiteTypeId)
        parcel.writeString(suiteType)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<ChangeProductionItem> {
        override fun createFromParcel(parcel: Parcel): ChangeProductionItem {
            return ChangeProductionItem(parcel)
        }
        override fun newArray(size: Int): Array<ChangeProductionItem?> {
            return arrayOfNulls(size)
        }
    }
}
