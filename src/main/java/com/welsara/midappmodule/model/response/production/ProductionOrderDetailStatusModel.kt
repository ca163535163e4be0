/*
 * Pairs a parent node's id and name with an optional list of item models and converts the whole
 * structure to and from an Android Parcel. The strings go first, then the list as a presence flag,
 * a count and each item's own record.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

data class ProductionOrderDetailStatusModel(
    val parentFpnId: String? = "",
    val parentFpnName: String? = "",
    val nodeItems: ArrayList<ProductionOrderDetailStatusItemModel>? = ArrayList()
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductionOrderDetailStatusModel> {
        override fun createFromParcel(parcel: Parcel): ProductionOrderDetailStatusModel {
            val parentFpnId = parcel.readString()
            val parentFpnName = parcel.readString()
            // A 0 flag leaves this null, so a null list reads back as null, not the empty default.
            var nodeItems: ArrayList<ProductionOrderDetailStatusItemModel>? = null
            // presence flag, then element count, then the elements
            parcel.readInt().takeIf { 0 != it }?.let {
                val size = parcel.readInt()
                nodeItems = ArrayList<ProductionOrderDetailStatusItemModel>(size).apply {
                    for (i in 0 until size){
                        // Each item reads from the shared parcel position, so its reader must
                        // consume exactly what its writeToParcel wrote.
                        add(ProductionOrderDetailStatusItemModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return ProductionOrderDetailStatusModel(
                parentFpnId,
                parentFpnName,
                nodeItems
            )
        }

        override fun newArray(size: Int): Array<ProductionOrderDetailStatusModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parentFpnId)
        dest.writeString(parentFpnName)
        if(null != nodeItems) {
            dest.writeInt(1)
            // Example: three items write 1, 3, then three records; an empty list writes 1, 0 and
            // reads back empty.
            dest.writeInt(nodeItems.size)
            nodeItems.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
        else dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
