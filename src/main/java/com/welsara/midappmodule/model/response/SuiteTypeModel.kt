/*
 * Holds a suite type's id, an optional name and an optional enable flag, and parcels them as two
 * strings followed by a marker and a value int.
 */
package com.welsara.midappmodule.model.response

import android.os.Parcel
import android.os.Parcelable

class SuiteTypeModel(
    var fsId: String = "",
    var name: String? = "",
    var enable: Boolean? = true,
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString("${fsId}")
        dest.writeString(name)
        // 0 marks a null flag, 1 is followed by the value
        if (enable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enable == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR:Parcelable.Creator<SuiteTypeModel>{
        override fun createFromParcel(parcel: Parcel): SuiteTypeModel {
            // Arguments are evaluated left to right, which matches the write order. The flag's
            // value is read only when its marker is nonzero, so the ints 1,0 give false and a lone
            // 0 gives null.
            return SuiteTypeModel(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SuiteTypeModel?> {
            return arrayOfNulls(size)
        }

    }

}
