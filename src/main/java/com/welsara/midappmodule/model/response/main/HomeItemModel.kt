/*
 * A single home-screen menu entry (key, display name, icon, sort order) that can travel through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order.
 */
package com.welsara.midappmodule.model.response.main

import android.os.Parcel
import android.os.Parcelable

class HomeItemModel(
    /**
     * key实际值
     */
    val key: String,
    /**
     * 展示值
     */
    val showName: String,
    /**
     * 图标
     */
    val icon: String,
    /**
     * 排序
     */
    val sort: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(key)
            writeString(showName)
            writeString(icon)
            writeInt(sort)
        }
    }

    companion object CREATOR : Creator<HomeItemModel> {
        /**
         * Reads the three strings in the order they were written. The !! turns a null string into
         * an exception instead of an empty field.
         */
        override fun createFromParcel(source: Parcel): HomeItemModel {
            return HomeItemModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
            )
        }


        /**
         * Array slots start null and are filled by the Parcel framework.
         */
        override fun newArray(size: Int): Array<HomeItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
