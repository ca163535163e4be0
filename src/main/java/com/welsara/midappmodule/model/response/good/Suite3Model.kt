/*
 * Parcelable suite type with an identifier, a name and a list of processes. writeToParcel writes
 * the two strings, then a presence flag and, for a non-null list, its size followed by each
 * process written by that process's own writeToParcel. The private constructor mirrors that layout
 * exactly, so a null list and an empty list survive the round trip as distinct values.
 */
package com.welsara.midappmodule.model.response.good

import android.os.Parcel
import android.os.Parcelable

data class Suite3Model(
    val suiteTypeId: String? = "",
    val suiteType: String? = "",
    val processes: ArrayList<SuiteProcess3Model>? = arrayListOf()
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        suiteTypeId = parcel.readString(),
        suiteType = parcel.readString(),
        // a leading 0 marks a null list, otherwise the size and the items follow
        processes = if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<SuiteProcess3Model>(size)
            repeat(size) {
                // Each process must read back exactly the bytes its writeToParcel wrote, or every
                // later item is misaligned.
                list.add(SuiteProcess3Model.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(suiteTypeId)
        parcel.writeString(suiteType)
        if (processes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(processes.size)
            processes.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Suite3Model> {
        override fun createFromParcel(parcel: Parcel): Suite3Model {
            return Suite3Model(parcel)
        }

        override fun newArray(size: Int): Array<Suite3Model?> {
            return arrayOfNulls(size)
        }
    }
}
