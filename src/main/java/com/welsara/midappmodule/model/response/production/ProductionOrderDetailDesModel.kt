/*
 * Holds one titled description record as seven nullable strings and lets it be written to and
 * rebuilt from an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * strings in constructor order, because the parcel stores them by position only.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

data class ProductionOrderDetailDesModel (
    val fpdId:String?="",
    val iId:String?="",
    val type:String?="",//機種or工令
    val title:String?="",
    var descriptions:String?="",
    val created:String?="",
    val pic:String?=""
) : Parcelable {
    /**
     * Null strings are read back as null, so the empty-string defaults apply only when the class
     * is built directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fpdId)
        parcel.writeString(iId)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(descriptions)
        parcel.writeString(created)
        parcel.writeString(pic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductionOrderDetailDesModel> {
        override fun createFromParcel(parcel: Parcel): ProductionOrderDetailDesModel {
            return ProductionOrderDetailDesModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductionOrderDetailDesModel?> {
            return arrayOfNulls(size)
        }
    }
}
