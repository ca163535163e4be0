/*
 * Groups the report records of one date into a Parcelable. It writes the date, a presence flag for
 * the list, then the list size and each ReportRecordInfo3Model in turn. CREATOR reads the same
 * sequence and uses ReportRecordInfo3Model.CREATOR for every element, so it relies on that class
 * reading exactly what it writes.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

data class ReportRecordItem3Model(
    val date: String? = "",
    val reportInfos: ArrayList<ReportRecordInfo3Model>? = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        // Flag 0 marks a null list and 1 a present one, so a null list stays distinct from an
        // empty one after the round trip.
        if (reportInfos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reportInfos.size)
            reportInfos.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<ReportRecordItem3Model> {
        override fun createFromParcel(parcel: Parcel): ReportRecordItem3Model {
            var date = parcel.readString()
            // For example, flag 1 followed by size 2 yields a list of two records read back to
            // back; flag 0 skips the size read.
            val list = if (parcel.readInt() == 0) null else {
                val listSize = parcel.readInt()
                ArrayList<ReportRecordInfo3Model>(listSize).apply {
                    for (index in 0 until listSize) {
                        add(ReportRecordInfo3Model.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return ReportRecordItem3Model(date,list)
        }

        override fun newArray(size: Int): Array<ReportRecordItem3Model?> {
            return arrayOfNulls(size)
        }
    }
}
