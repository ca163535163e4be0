/*
 * Parcelable pair of an identifier and a reportable quantity, both kept as strings; the quantity
 * defaults to "0" only when the object is built in code.
 */
package com.welsara.midappmodule.model.response.good

import android.os.Parcel
import android.os.Parcelable

data class SkuReportAbleModel(
    val fisId: String? = "",
    val reportableQty: String? = "0"
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, so a null quantity stays null
     * rather than becoming the "0" default.
     */
    private constructor(parcel: Parcel) : this(
        fisId = parcel.readString(),
        reportableQty = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fisId)
        parcel.writeString(reportableQty)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuReportAbleModel> {
        override fun createFromParcel(parcel: Parcel): SkuReportAbleModel {
            return SkuReportAbleModel(parcel)
        }

        override fun newArray(size: Int): Array<SkuReportAbleModel?> {
            return arrayOfNulls(size)
        }
    }
}
