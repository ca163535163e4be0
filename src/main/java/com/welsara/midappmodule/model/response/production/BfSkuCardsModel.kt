/*
 * Carries three optional strings through an Android Parcel by writing them in a fixed order in
 * writeToParcel and reading them back in that same order in CREATOR.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

data class BfSkuCardsModel(
    val pcId: String? = "",
    val inWmsCoId: String? = "",
    val inWmsCoName: String? = ""): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BfSkuCardsModel> = object : Parcelable.Creator<BfSkuCardsModel> {
            // Reads follow the write order pcId, inWmsCoId, inWmsCoName; a string written as null
            // comes back as null, not as the empty default.
            override fun createFromParcel(parcel: Parcel) =  BfSkuCardsModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<BfSkuCardsModel>(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pcId)
        parcel.writeString(inWmsCoId)
        parcel.writeString(inWmsCoName)
    }
}
