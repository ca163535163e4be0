/*
 * Passes a key and value string pair through a Parcel, written and read in key-then-value order.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

data class CustomColumnsModel(
    val key: String? = "",
    val value: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomColumnsModel> =
            object : Parcelable.Creator<CustomColumnsModel> {
                // The two readString calls run in argument order, so key is read before value; a
                // null written for either field comes back as null.
                override fun createFromParcel(parcel: Parcel) =  CustomColumnsModel(parcel.readString(), parcel.readString())
                override fun newArray(size: Int) = arrayOfNulls<CustomColumnsModel>(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }
}
