/*
 * Holds five nullable fields and turns them into an Android Parcel and back. writeToParcel writes
 * four strings, then an int pair for hasOutRecord. The nested Creator reads them in that same
 * order, and the companion exposes it as CREATOR.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

data class CutBedDetailSuiteItem(
    val bundleNum: String? = "",
    val productSkuId: String? = "",
    val suiteType: String? = "",
    val suiteTypeId: String? = "",
    val hasOutRecord:Boolean? = false,
    ): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bundleNum)
        dest.writeString(productSkuId)
        dest.writeString(suiteType)
        dest.writeString(suiteTypeId)
        // presence flag first, then the value as 0/1
        if (hasOutRecord == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(if (hasOutRecord) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CutBedDetailSuiteItem> {
        override fun createFromParcel(parcel: Parcel): CutBedDetailSuiteItem {
            return CutBedDetailSuiteItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CutBedDetailSuiteItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CutBedDetailSuiteItem> = Creator()
    }

}
