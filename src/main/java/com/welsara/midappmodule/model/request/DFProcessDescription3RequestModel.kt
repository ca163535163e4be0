/*
 * Request model that carries fiId, suiteTypeId and a list of item models, hand-written as
 * Parcelable so it can pass between Android components. writeToParcel writes the fields in a fixed
 * order. CREATOR.createFromParcel reads them back in exactly that order and hands each list
 * element to the item model's own parcel code.
 */
package com.welsara.midappmodule.model.request

import android.os.Parcel
import android.os.Parcelable

data class DFProcessDescription3RequestModel(
    val fiId: String? = "",
    val suiteTypeId: String? = "",
    val searchItems: ArrayList<DFProcessDescriptionItem3RequestModel>? = arrayListOf(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(fiId)
        writeString(suiteTypeId)
        // A leading 0 marks a null list, and a 1 is followed by the count. So a two-item list
        // writes 1, then 2, then both items.
        if (searchItems == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(searchItems.size)
            searchItems.forEach { item ->
                item.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DFProcessDescription3RequestModel> {
        override fun createFromParcel(parcel: Parcel): DFProcessDescription3RequestModel = with(parcel) {
            val fiId = this.readString()
            val suiteId = this.readString()
            val isNull = this.readInt() == 0
            val items = if (isNull) null else {
                mutableListOf<DFProcessDescriptionItem3RequestModel>().apply {
                    val size = this@with.readInt()
                    for (i in 0 until size) {
                        add(DFProcessDescriptionItem3RequestModel.createFromParcel(this@with))
                    }
                }
            }

            DFProcessDescription3RequestModel(fiId, suiteId, items as ArrayList<DFProcessDescriptionItem3RequestModel>?)
        }

        override fun newArray(size: Int) = arrayOfNulls<DFProcessDescription3RequestModel?>(size)
    }
}
