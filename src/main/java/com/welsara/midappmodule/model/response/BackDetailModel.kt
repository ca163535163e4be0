/*
 * Parcelable record of three strings: writeToParcel writes ioId, created and qty in that order,
 * and Creator reads them back in the same order, so both sides must change together.
 */
package com.welsara.midappmodule.model.response

import android.os.Parcel
import android.os.Parcelable

data class BackDetailModel(
    var ioId: String = "",
    var created: String = "",
    var qty: String = ""
): Parcelable{
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(ioId)
            writeString(created)
            writeString(qty)
        }
    }

    class Creator : Parcelable.Creator<BackDetailModel> {
        override fun createFromParcel(parcel: Parcel): BackDetailModel {

            // Each read is non-null-asserted, so a null string in the parcel throws
            // NullPointerException.
            return BackDetailModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<BackDetailModel?> { return arrayOfNulls(size) } }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackDetailModel> = Creator()
    }
}
