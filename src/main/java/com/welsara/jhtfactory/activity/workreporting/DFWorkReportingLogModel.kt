/*
 * Groups a titled set of log entries and converts them to and from an Android Parcel: title, then
 * attr, then a null flag, a size and the items. The items are written inline through their own
 * writeToParcel instead of writeParcelable. The Creator therefore reads each item by calling the
 * item class's CREATOR directly on the same Parcel.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.os.Parcel
import android.os.Parcelable

data class DFWorkReportingLogModel(
        val title: String?,
        val attr: String?,
        val reportItems: ArrayList<DFWorkReportingLogItemModel>? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title); dest.writeString(attr)
        // 0 marks a null list; otherwise 1, the size and the items follow
        reportItems.let { items -> if(items == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(items.size); items.forEach { item -> item.writeToParcel(dest, flags) } } }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DFWorkReportingLogModel> {
        override fun createFromParcel(parcel: Parcel) = DFWorkReportingLogModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else arrayListOf<DFWorkReportingLogItemModel>().also { list ->
                    val n = parcel.readInt()
                    // Each call consumes exactly one entry's fields from the shared Parcel, so the
                    // count read must match the count written; for example, a size of 3 means
                    // three consecutive item reads.
                    for (i in 0 until n) { list += DFWorkReportingLogItemModel.CREATOR.createFromParcel(parcel) }
                }
        )

        override fun newArray(size: Int) = arrayOfNulls<DFWorkReportingLogModel>(size)
    }

    companion object { @JvmField val CREATOR: Parcelable.Creator<DFWorkReportingLogModel> = Creator() }
}
