/*
 * Holds the settings of one production order detail node and makes them Parcelable so Android
 * components can pass them to each other. writeToParcel writes every field in declaration order,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 * Strings are written directly, and each nullable Boolean becomes a presence int followed by a 0/1
 * value. CREATOR is what Android calls to rebuild instances and arrays.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults give empty strings and false, but callers can still pass null, and null survives the
 * parcel round trip.
 */
data class ProductionOrderDetailNodeModel(
    val fpniId: String? = "",
    val fpniName: String? = "",
    val isSyncErpQty: Boolean? = false,
    val assignSetting: Boolean? = false,
    val printTicket: Boolean? = false,
    val assignSettingFpniId: String? = "",
    val assignSettingFpniName: String? = "",
    val isWorkProcessManage: Boolean? = false,
    val isProduceQtyBaseCalc: Boolean? = false,
    val cycle: String? = "",
    val printDetailNode: Boolean? = false
) : Parcelable {
    // No-argument constructor
    constructor() : this("", "", false, false, false, "", "", false, false, "", false)

    // Nullable booleans are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    // Implement the Parcelable interface
    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fpniId)
        parcel.writeString(fpniName)
        // true writes 1,1, false writes 1,0, and null writes a single 0, which makes the reader
        // skip the second int.
        isSyncErpQty?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        assignSetting?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        printTicket?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(assignSettingFpniId)
        parcel.writeString(assignSettingFpniName)
        isWorkProcessManage?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        isProduceQtyBaseCalc?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        // cycle sits between Boolean pairs, so its position must match the constructor's tenth
        // argument.
        parcel.writeString(cycle)
        printDetailNode?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ProductionOrderDetailNodeModel> {
        override fun createFromParcel(parcel: Parcel): ProductionOrderDetailNodeModel {
            return ProductionOrderDetailNodeModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductionOrderDetailNodeModel?> {
            // The framework fills these null slots itself.
            return arrayOfNulls(size)
        }
    }
}
