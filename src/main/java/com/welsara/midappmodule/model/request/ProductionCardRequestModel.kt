/*
 * Carries the card-list filter and sort options, and can travel as a Parcel or through Java
 * serialization. writeToParcel writes the seven strings in constructor order and then desc.
 * CREATOR.createFromParcel reads them back in that same order, so any field change must be
 * mirrored on both sides.
 */
package com.welsara.midappmodule.model.request

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ProductionCardRequestModel(
    var cardState: String? = "",
    var cutBedSearchKey: String? = "全部",
    var materialSearchKey: String? = "全部",
    var orderBy: String? = "scheduling_date",
    var timeSearchType: String? = "",
    var pCId: String? = "",
    var iId: String? = "",
    var desc: Boolean? = false

) : Parcelable,Serializable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardState)
        dest.writeString(cutBedSearchKey)
        dest.writeString(materialSearchKey)
        dest.writeString(orderBy)
        dest.writeString(timeSearchType)
        dest.writeString(pCId)
        dest.writeString(iId)
        // nullable Boolean: presence flag followed by the value
        val desc = this.desc
        // A null desc writes a single 0, which createFromParcel reads back as null without a
        // second readInt.
        if (desc == null) {
            dest.writeInt(0)
            return
        }
        // For example, true writes 1 then 1, and false writes 1 then 0.
        dest.writeInt(1)
        dest.writeInt(if (desc) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductionCardRequestModel> {
        override fun createFromParcel(parcel: Parcel): ProductionCardRequestModel {
            // Arguments follow the write order, and each readString can return null for a null
            // field.
            return ProductionCardRequestModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductionCardRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
