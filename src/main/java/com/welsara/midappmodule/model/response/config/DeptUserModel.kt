/*
 * Department user entry parcelled as three strings; DeptModel writes and reads these entries
 * inline within its own parcel, so the string order here also shapes that parcel.
 */
package com.welsara.midappmodule.model.response.config

import android.os.Parcel
import android.os.Parcelable

data class DeptUserModel(
    val uId: String? = "",
    val name: String? = "",
    val loginId: String? = ""
) : Parcelable {
    /**
     * Must read uId, name and loginId in the order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uId)
        dest.writeString(name)
        dest.writeString(loginId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeptUserModel> =
            object : Parcelable.Creator<DeptUserModel> {
                override fun createFromParcel(source: Parcel): DeptUserModel =
                    DeptUserModel(source)

                override fun newArray(size: Int): Array<DeptUserModel?> = arrayOfNulls(size)
            }
    }
}
