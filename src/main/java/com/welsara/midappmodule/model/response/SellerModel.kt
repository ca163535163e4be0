/*
 * Pairs two strings and makes them Parcelable. item1 is written and then item2, and both are read
 * back in that same order.
 */
package com.welsara.midappmodule.model.response

import android.os.Parcel
import android.os.Parcelable

data class SellerModel(
var item1: String = "",
var item2: String = ""
): Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The first string read in createFromParcel becomes item1, so these two writes must keep
        // this order.
        dest.writeString("${item1}")
        dest.writeString("${item2}")
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<SellerModel> {
        override fun createFromParcel(parcel: Parcel): SellerModel {
            return SellerModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SellerModel?> {
            return arrayOfNulls(size)
        }
    }

}
