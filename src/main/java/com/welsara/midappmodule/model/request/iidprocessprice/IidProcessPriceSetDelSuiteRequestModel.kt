/*
 * Holds a suite type id, a suite type name and a process id as a Parcelable, so it can be passed
 * between Android components. writeToParcel and createFromParcel handle the fields in one fixed
 * order, so a field that is added or moved must be changed in both.
 */
package com.welsara.midappmodule.model.request.iidprocessprice

import android.os.Parcel
import android.os.Parcelable

data class IidProcessPriceSetDelSuiteRequestModel(
    var suiteTypeId: Int? = 0,
    var suiteType: String? = "",
    var processId: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable value is written as a presence flag followed by the value
        val suiteTypeId = this.suiteTypeId
        // For example, suiteTypeId = 5 writes 1 and then 5, while null writes only the 0.
        if (suiteTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(suiteTypeId)
        }
        dest.writeString(suiteType)
        dest.writeString(processId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IidProcessPriceSetDelSuiteRequestModel> {
            // The flag is read first, and a 0 yields null without reading a second int.
            override fun createFromParcel(parcel: Parcel) =
                IidProcessPriceSetDelSuiteRequestModel(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<IidProcessPriceSetDelSuiteRequestModel?>(size)
        }
    }
}
