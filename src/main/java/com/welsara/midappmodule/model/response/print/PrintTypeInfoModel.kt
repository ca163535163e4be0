/*
 * Carries a print type code and its display name across Android component boundaries as a
 * Parcelable, and exposes two flags derived from the code through String extensions.
 */
package com.welsara.midappmodule.model.response.print

import android.os.Parcel
import android.os.Parcelable
import com.welsara.midappmodule.utils.kotlin.isPrintBf
import com.welsara.midappmodule.utils.kotlin.isPrintProductionProcesses

data class PrintTypeInfoModel(
    val printType: String = "",
    val name: String = ""
):Parcelable{
    /**
     * Reads fields in the same order writeToParcel writes them; a null read becomes an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(printType)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrintTypeInfoModel> {
        override fun createFromParcel(parcel: Parcel): PrintTypeInfoModel {
            return PrintTypeInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<PrintTypeInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both flags are recomputed from printType on each access.
     */
    val isPrintBf:Boolean
        get() = printType.isPrintBf
    val isPrintProductionProcesses:Boolean
        get() = printType.isPrintProductionProcesses
}
