/*
 * Pairs a key with a display name and parcels them as two strings in a fixed order, which CREATOR
 * reads back in the same order. InputNodeModel embeds these records inside its own parcel.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

data class KeyValueModel(
    val key : String? = "",
    val name : String? = ""
):Parcelable {

    companion object CREATOR : Parcelable.Creator<KeyValueModel> {
        override fun createFromParcel(parcel: Parcel): KeyValueModel {
            return KeyValueModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KeyValueModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null strings are written as null and read back as null.
        dest.writeString(key)
        dest.writeString(name)
    }

}
