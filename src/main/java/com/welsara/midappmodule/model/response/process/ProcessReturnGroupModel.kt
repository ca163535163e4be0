/*
 * Groups a process's id, name, default flag and nodes, and serializes the whole tree into a Parcel
 * so it can move between Android components. The nullable Boolean and the node list each get a
 * leading presence int. Nodes are written inline through ProcessNodeReturnResponse, which writes
 * its own items in turn. The constructor reads everything back in the same order, so any change to
 * one side must match the other.
 */
package com.welsara.midappmodule.model.response.process

import android.os.Parcel
import android.os.Parcelable

data class ProcessReturnGroupModel(
    val fpId: String?="",
    val fpName: String?="",
    val isDefault: Boolean?=false,
    val nodes: ArrayList<ProcessNodeReturnResponse>?=null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt() != 0,
        // A leading flag of 0 marks a null list
        if (parcel.readInt()!=0) {
            val size = parcel.readInt()
            ArrayList<ProcessNodeReturnResponse>(size).apply {
                repeat(size) {
                    add(
                        ProcessNodeReturnResponse.createFromParcel(parcel)
                    )
                }
            }
        } else null
        ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fpId)
        dest.writeString(fpName)
        // The nullable Boolean takes one or two ints, which the constructor reads back the same
        // way: null writes [0], false writes [1, 0] and true writes [1, 1].
        if (isDefault==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDefault) 1 else 0)
        }
        if (nodes==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nodes.size)
            nodes.forEach {
                it.writeToParcel(dest,flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessReturnGroupModel> {
        override fun createFromParcel(parcel: Parcel): ProcessReturnGroupModel {
            return ProcessReturnGroupModel(parcel)
        }

        override fun newArray(size: Int): Array<ProcessReturnGroupModel?> {
            return arrayOfNulls(size)
        }
    }
}
