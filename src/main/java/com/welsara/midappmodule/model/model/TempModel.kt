/*
 * Parcelable key-value pair: writeToParcel writes the key and then the value, and CREATOR reads
 * them back in that same order.
 */
package com.welsara.midappmodule.model.model

import android.os.Parcel
import android.os.Parcelable

data class TempModel(
    val key:String?="",
    val value:Any?=null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // writeValue accepts only types that Parcel supports, so writing throws if value is of any
        // other type.
        dest.writeValue(value)
    }

    companion object CREATOR : Parcelable.Creator<TempModel> {
        override fun createFromParcel(parcel: Parcel): TempModel {
            return TempModel(
                parcel.readString(),
                parcel.readValue(TempModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TempModel?> {
            return arrayOfNulls(size)
        }
    }
}
