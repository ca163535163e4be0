/*
 * Holds a process node's enable flag, price, process number, property and property type as a
 * Parcelable; every field except the flag is a string. The Boolean is stored as ints, and
 * createFromParcel must read the fields in exactly the order writeToParcel writes them.
 */
package com.welsara.midappmodule.model.request.iidprocessprice

import android.os.Parcel
import android.os.Parcelable

data class IidProcessPriceSetProcessNodeRequestModel(
    var enable: Boolean? = true,
    var price: String? = null,
    var processNum: String? = null,
    var property: String? = null,
    var propertyType: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable value is written as a presence flag followed by the value
        val enable = this.enable
        if (enable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, enable = false writes 1 and then 0, while null writes only the 0.
            dest.writeInt(if (enable) 1 else 0)
        }
        dest.writeString(price)
        dest.writeString(processNum)
        dest.writeString(property)
        dest.writeString(propertyType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<IidProcessPriceSetProcessNodeRequestModel> {
        override fun createFromParcel(parcel: Parcel): IidProcessPriceSetProcessNodeRequestModel {
            // After a nonzero flag, any nonzero value reads as true.
            return IidProcessPriceSetProcessNodeRequestModel(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IidProcessPriceSetProcessNodeRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
