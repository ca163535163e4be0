/*
 * Holds five nullable strings for one process step and writes them to a Parcel in declaration
 * order. Creator reads them back positionally in that same order. FactoryMoProgressInfoMode uses
 * both to write and rebuild each entry of its list.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

data class FactoryMoProgressInfoModeItem(
    val processName: String? ="",
    val processId: String? ="",
    val pcpId: String? ="",
    val progress: String? ="",
    val progressRatio: String? ="",
    ):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(processName)
        dest.writeString(processId)
        dest.writeString(pcpId)
        dest.writeString(progress)
        dest.writeString(progressRatio)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FactoryMoProgressInfoModeItem> {
        override fun createFromParcel(parcel: Parcel): FactoryMoProgressInfoModeItem {
            // Arguments are positional, so each readString must match the writeString order above;
            // swapping two writes would swap the fields.
            return FactoryMoProgressInfoModeItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FactoryMoProgressInfoModeItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FactoryMoProgressInfoModeItem> = Creator()
    }


}
