/*
 * Carries a process node item's id and name so Android can pass it between components as a
 * Parcelable.
 */
package com.welsara.midappmodule.model.response.process

import android.os.Parcel
import android.os.Parcelable

data class ProcessNodeItemReturnResponse(
    val fpniId: String?="",
    val fpniName: String?=""
): Parcelable {
    /**
     * Reads the two strings in the order writeToParcel wrote them, so swapping the reads would
     * swap id and name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fpniId)
        dest.writeString(fpniName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessNodeItemReturnResponse> {
        override fun createFromParcel(parcel: Parcel): ProcessNodeItemReturnResponse {

            return ProcessNodeItemReturnResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProcessNodeItemReturnResponse?> {
            return arrayOfNulls(size)
        }
    }
}
