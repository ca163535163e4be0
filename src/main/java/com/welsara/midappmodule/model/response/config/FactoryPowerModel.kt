/*
 * Menu permission entry with two nullable flags, passed across Android Parcels. Each flag is
 * written as a presence int followed, when present, by a 0 or 1 value, and the Parcel constructor
 * reads the same sequence in the same order.
 */
package com.welsara.midappmodule.model.response.config

import android.os.Parcel
import android.os.Parcelable

data class FactoryPowerModel (
    val menuId: String? = "",
    val name: String? = "",
    val has: Boolean? = false,
    val isUse: Boolean? = false
) : Parcelable {
    /**
     * For example, has = true is written as 1, 1 and read back as true; has = null is written as 0
     * and read back as null, without reading a second int.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(menuId)
        dest.writeString(name)
        dest.writeInt(if (has == null) 0 else 1)
        if (has != null) {
            dest.writeInt(if (has) 1 else 0)
        }
        dest.writeInt(if (isUse == null) 0 else 1)
        if (isUse != null) {
            dest.writeInt(if (isUse) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FactoryPowerModel> =
            object : Parcelable.Creator<FactoryPowerModel> {
                override fun createFromParcel(source: Parcel): FactoryPowerModel =
                    FactoryPowerModel(source)

                override fun newArray(size: Int): Array<FactoryPowerModel?> = arrayOfNulls(size)
            }

    }
}
