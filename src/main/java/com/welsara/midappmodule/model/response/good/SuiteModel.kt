/*
 * Parcelable suite type carrying an identifier, a name and a mutable out-order flag. The flag is
 * written as 1 or 0 and read back as true for any nonzero int. The constructor reads the fields in
 * the order writeToParcel writes them.
 */
package com.welsara.midappmodule.model.response.good

import android.os.Parcel
import android.os.Parcelable

data class SuiteModel(
    val suiteTypeId: String? = "",
    val suiteType: String? = "",
    var hasOutOrder: Boolean = false
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        suiteTypeId = parcel.readString(),
        suiteType = parcel.readString(),
        hasOutOrder = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(suiteTypeId)
        parcel.writeString(suiteType)
        parcel.writeInt(if (hasOutOrder) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuiteModel> {
        override fun createFromParcel(parcel: Parcel): SuiteModel {
            return SuiteModel(parcel)
        }

        override fun newArray(size: Int): Array<SuiteModel?> {
            return arrayOfNulls(size)
        }
    }
}
