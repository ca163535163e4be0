/*
 * Pairs a date string with a nullable list of day items and writes the whole list inline in the
 * parcel. The layout is the date, a presence flag (0 for a null list, 1 otherwise), the item
 * count, and then each item's four strings from the item's own writeToParcel. createFromParcel
 * reads in that same order, so both sides must change together.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

data class ProductionOrderDetailGroupDayModel(
    val date: String? = "",
    val items: ArrayList<ProductionOrderDetailGroupDayItemModel>? = ArrayList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        // An empty list still writes flag 1 and count 0, so it comes back as an empty list rather
        // than null.
        if (items == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(items?.size ?: 0)
            items?.forEach {
                it.writeToParcel(dest, flags)
            }
        }

    }

    override fun hashCode(): Int {
        var result = date?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<ProductionOrderDetailGroupDayModel> {
        override fun createFromParcel(parcel: Parcel): ProductionOrderDetailGroupDayModel {
            val date = parcel.readString()
            var items: ArrayList<ProductionOrderDetailGroupDayItemModel>? = null
            if (parcel.readInt() != 0) {
                items = ArrayList()
                val size = parcel.readInt()
                var index = 0
                // For example, with two items the loop runs twice, and each pass reads four
                // strings that follow the date, flag 1 and count 2.
                while (index < size) {
                    items.add(
                        ProductionOrderDetailGroupDayItemModel.createFromParcel(
                            parcel
                        )
                    )
                    index++
                }
            }
            return ProductionOrderDetailGroupDayModel(
                date,
                items
            )
        }

        override fun newArray(size: Int): Array<ProductionOrderDetailGroupDayModel?> {
            return arrayOfNulls(size)
        }
    }
}
