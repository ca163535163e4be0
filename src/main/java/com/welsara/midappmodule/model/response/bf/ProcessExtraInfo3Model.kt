/*
 * Carries three print switches between Android components by writing each flag to a Parcel as an
 * int and reading them back, in the same order, through the Parcel constructor that CREATOR calls.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

/**
 * 3.0 流程額外獨立資訊
 */
data class ProcessExtraInfo3Model(
    // 是否列印良品序號 (流程開工列印良品條碼)
    val isPrintGood: Boolean = false,
    // 是否列印損耗序號
    val isPrintLoss: Boolean = false,
    // 是否列印補註描述序號
    val isPrintRemark: Boolean = false
) : Parcelable {
    /**
     * Any nonzero int reads back as true, and the three reads must keep the field order that
     * writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isPrintGood) 1 else 0)
        parcel.writeInt(if (isPrintLoss) 1 else 0)
        parcel.writeInt(if (isPrintRemark) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessExtraInfo3Model> {
        override fun createFromParcel(parcel: Parcel): ProcessExtraInfo3Model {
            return ProcessExtraInfo3Model(parcel)
        }

        override fun newArray(size: Int): Array<ProcessExtraInfo3Model?> {
            return arrayOfNulls(size)
        }
    }

}
