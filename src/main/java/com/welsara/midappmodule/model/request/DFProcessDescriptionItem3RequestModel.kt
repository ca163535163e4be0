/*
 * Parcelable pair of fpniId and processId, written and read back as two strings in the same order.
 */
package com.welsara.midappmodule.model.request

import android.os.Parcel
import android.os.Parcelable

data class DFProcessDescriptionItem3RequestModel(
    val fpniId: String? = "",
    val processId: String? = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(fpniId)
        writeString(processId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DFProcessDescriptionItem3RequestModel> {
        override fun createFromParcel(parcel: Parcel): DFProcessDescriptionItem3RequestModel = with(parcel) {
            // Kotlin evaluates arguments left to right, so the first readString fills fpniId and
            // the second fills processId, matching writeToParcel.
            DFProcessDescriptionItem3RequestModel(readString(), readString())
        }
        override fun newArray(size: Int) = arrayOfNulls<DFProcessDescriptionItem3RequestModel?>(size)
    }
}
