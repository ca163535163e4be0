/*
 * Writes a remark's title, content and nullable look flag to a Parcel and reads them back in the
 * same order, so a remark can travel inside the process model's remark list.
 */
package com.welsara.midappmodule.model.request.iidprocessprice

import android.os.Parcel
import android.os.Parcelable

/**
 * 备注列表模型
 */
data class IidProcessPriceSetRemarkRequestModel(
    var title: String? = null,
    var content: String? = null,
    var isLook: Boolean? = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        // isLook takes two ints, a presence flag and then 1 or 0, so a null reads back as null
        // rather than false.
        if (isLook == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isLook == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IidProcessPriceSetRemarkRequestModel> {
        /**
         * The value int is read only when the presence int is nonzero, matching the writes.
         */
        override fun createFromParcel(parcel: Parcel): IidProcessPriceSetRemarkRequestModel {
            return IidProcessPriceSetRemarkRequestModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<IidProcessPriceSetRemarkRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
