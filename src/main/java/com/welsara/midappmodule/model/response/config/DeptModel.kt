/*
 * Department record with its user list, passed across Android Parcels by writing fields in a fixed
 * order that the Parcel constructor reads back in that same order. A presence int comes before the
 * nullable Boolean and before the list, so null survives the round trip.
 */
package com.welsara.midappmodule.model.response.config

import android.os.Parcel
import android.os.Parcelable

data class DeptModel(
    val deptId: String? = "",
    val name: String? = "",
    val disabled: Boolean? = false,
    val users: ArrayList<DeptUserModel>? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; for disabled, a 0 flag gives null, otherwise the
     * next int gives the value.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else ArrayList<DeptUserModel>().apply {
            repeat(source.readInt()) { 
                add((DeptUserModel.CREATOR).createFromParcel(source))
            }
        }

    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deptId)
        dest.writeString(name)
        dest.writeInt(if (disabled == null) 0 else 1)
        if (disabled != null) {
            dest.writeInt(if (disabled) 1 else 0)
        }
        dest.writeInt(if (users == null) 0 else 1)
        if (users != null) {
            dest.writeInt(users.size)
            users.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeptModel> = object : Parcelable.Creator<DeptModel> {
            override fun createFromParcel(source: Parcel): DeptModel = DeptModel(source)
            override fun newArray(size: Int): Array<DeptModel?> = arrayOfNulls(size)
        }
    }
}
