/*
 * Holds one item with an id, a name, a quantity string and two nullable flags, and makes it
 * Parcelable. Strings are stored by position. Each Boolean? becomes a presence int followed by a
 * 1-or-0 value int, so the writer and the reader must keep the same field order.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

data class ProductionOrderDetailItemItemModel(
    val fpniId: String? = "",
    val fpniName: String? = "",
    val qty: String? = "",
    val isProduceQtyBaseCalc: Boolean? = false,
    val superRecording: Boolean? = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fpniId)
        dest.writeString(fpniName)
        dest.writeString(qty)
        // A null flag writes only the marker 0 and no value int, and the reader skips the value
        // read in that case to stay aligned.
        if (isProduceQtyBaseCalc == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            if (isProduceQtyBaseCalc == true) dest.writeInt(1) else dest.writeInt(0)
        }
        if (superRecording == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            if (superRecording == true) dest.writeInt(1) else dest.writeInt(0)
        }
    }

    override fun hashCode(): Int {
        var result = fpniId?.hashCode() ?: 0
        result = 31 * result + (fpniName?.hashCode() ?: 0)
        result = 31 * result + (qty?.hashCode() ?: 0)
        result = 31 * result + (isProduceQtyBaseCalc?.hashCode() ?: 0)
        result = 31 * result + (superRecording?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<ProductionOrderDetailItemItemModel> {
        override fun createFromParcel(parcel: Parcel): ProductionOrderDetailItemItemModel {
            // Kotlin evaluates these arguments left to right, so each marker is read before its
            // value. For example, true followed by null is stored as 1, 1, 0 and reads back as
            // true, null.
            return ProductionOrderDetailItemItemModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<ProductionOrderDetailItemItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
