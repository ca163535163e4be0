/*
 * An image to show: a local source of any type, a remote path, a description and a display kind.
 * It is Parcelable, and the Parcel constructor reads the fields in the order writeToParcel writes
 * them.
 */
package com.welsara.basemodule.model

import android.os.Parcel
import android.os.Parcelable

data class ShowImageModel @JvmOverloads constructor(var localPath: Any? = null,
                          var remotePath: String? = null,
                          var des: String? = "",
                          var picType: ShowImageTypeEnum = ShowImageTypeEnum.PIC): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(ShowImageModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        ShowImageTypeEnum.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // localPath goes through writeValue, so it must be a type Parcel supports.
        parcel.writeValue(localPath)
        parcel.writeString(remotePath)
        parcel.writeString(des)
        parcel.writeString(picType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowImageModel> {
        override fun createFromParcel(parcel: Parcel): ShowImageModel {
            return ShowImageModel(parcel)
        }

        override fun newArray(size: Int): Array<ShowImageModel?> {
            return arrayOfNulls(size)
        }
    }
}
