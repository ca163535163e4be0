/*
 * Holds one node item's id, name, two optional flags and sort position, and converts it to and
 * from an Android Parcel. writeToParcel and createFromParcel must handle fields in the same order:
 * two strings, then isLastItem, isTimeMonitor and sort, each as a presence int followed by its
 * value only when non-null.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

data class ProductionOrderDetailRecordNodeStatusNodeItemModel(
    val fpniId: String? = "",
    val fpniName: String? = "",
    val isLastItem: Boolean? = false,
    val isTimeMonitor: Boolean? = false,
    val sort: Int? = 0
): Parcelable {
    /**
     * Android finds this object through the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductionOrderDetailRecordNodeStatusNodeItemModel> {
        override fun createFromParcel(parcel: Parcel): ProductionOrderDetailRecordNodeStatusNodeItemModel {
            // each nullable value is preceded by a presence flag (0 = null)
            return ProductionOrderDetailRecordNodeStatusNodeItemModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { 0 != it }?.let { 0 != parcel.readInt() },
                    parcel.readInt().takeIf { 0 != it }?.let { 0 != parcel.readInt() },
                    parcel.readInt().takeIf { 0 != it }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<ProductionOrderDetailRecordNodeStatusNodeItemModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fpniId)
        dest.writeString(fpniName)
        if(null == isLastItem) dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeInt(if(isLastItem) 1 else 0)
        }
        if(null == isTimeMonitor) dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeInt(if(isTimeMonitor) 1 else 0)
        }
        // Example: sort 5 writes 1 then 5, while null writes only 0, so the reader takes one or
        // two ints.
        if(null == sort) dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeInt(sort)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
