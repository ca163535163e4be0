/*
 * Moves a name string and the isFpniLost string through a Parcel, both kept as strings and written
 * in name-then-isFpniLost order.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

data class CustomFormulaColumnsModel(
    val name: String? = "",
    val isFpniLost: String? = ""
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomFormulaColumnsModel> = object : Parcelable.Creator<CustomFormulaColumnsModel> {
            // Reading must mirror the order in writeToParcel; swapping the two reads would put
            // each value into the other field.
            override fun createFromParcel(parcel: Parcel) =  CustomFormulaColumnsModel(
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<CustomFormulaColumnsModel>(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(isFpniLost)
    }
}
