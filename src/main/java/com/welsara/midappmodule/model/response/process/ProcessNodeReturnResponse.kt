/*
 * Holds a process node with its id, name, default cost and optional item list, and flattens it
 * into a Parcel. writeToParcel emits three strings, then a presence flag, a count and each item
 * inline. The Parcel constructor reads these back in exactly that order and hands each item to
 * ProcessNodeItemReturnResponse.
 */
package com.welsara.midappmodule.model.response.process

import android.os.Parcel
import android.os.Parcelable

data class ProcessNodeReturnResponse(
    val fpnId: String?="",
    val fpnName: String?="",
    val costDefault: String?="",
    val items: ArrayList<ProcessNodeItemReturnResponse>?=null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A leading flag of 0 marks a null list
        if (parcel.readInt()!=0) {
            // The count comes right after a nonzero flag; an empty list was written as flag 1 and
            // count 0, so it reads back as empty, not null.
            val size = parcel.readInt()
            ArrayList<ProcessNodeItemReturnResponse>(size).apply {
                repeat(size) {
                    add(
                        ProcessNodeItemReturnResponse.createFromParcel(parcel)
                    )
                }
            }
        } else null
        ) {

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fpnId)
        dest.writeString(fpnName)
        dest.writeString(costDefault)
        if (items==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            // Items go in without any size marker, so reading depends on each item taking up
            // exactly its two strings.
            items.forEach {
                it.writeToParcel(dest,flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessNodeReturnResponse> {
        override fun createFromParcel(parcel: Parcel): ProcessNodeReturnResponse {
            return ProcessNodeReturnResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProcessNodeReturnResponse?> {
            return arrayOfNulls(size)
        }
    }
}
