/*
 * Holds a popup's id, optional name, optional layout resource and arbitrary payload, and passes it
 * through a Parcel. createFromParcel must read the fields in exactly the order writeToParcel
 * writes them.
 */
package com.welsara.basemodule.model

import android.os.Parcel
import android.os.Parcelable

data class BubblePopupModel @JvmOverloads constructor(
    val id: String,
    val name: String? = null,
    val resLayoutId: Int? = null,
    val data: Any? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.apply {
            // A flag int comes before the layout id so that null survives the round trip: null
            // writes 0, while 42 writes 1 and then 42.
            if (resLayoutId == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(resLayoutId)
            }
        }
        parcel.writeValue(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BubblePopupModel> {
        override fun createFromParcel(parcel: Parcel): BubblePopupModel {
            // The !! relies on id always having been written non-null, which the non-null id field
            // guarantees.
            return BubblePopupModel(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(BubblePopupModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<BubblePopupModel?> {
            return arrayOfNulls(size)
        }
    }
}
