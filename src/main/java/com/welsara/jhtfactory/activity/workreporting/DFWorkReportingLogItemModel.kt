/*
 * Holds one work report log entry (date, name, quantity, an optional remark and an optional list
 * of loss items) and converts it to and from an Android Parcel. writeToParcel writes the fields in
 * a fixed order, and Creator.createFromParcel reads them back positionally in that same order. Any
 * field added or moved in one must be mirrored in the other.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.os.Parcel
import android.os.Parcelable
import com.welsara.midappmodule.model.response.bf.LossReport3Model

data class DFWorkReportingLogItemModel(
        val date: String?,
        val name: String?,
        val qty: String?,
        val remark: String? = null,
        val lossItems: ArrayList<LossReport3Model>? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The four strings go first, in constructor order, because the Creator reads them back by
        // position.
        dest.writeString(date); dest.writeString(name); dest.writeString(qty); dest.writeString(remark)
        // 0 marks a null list; otherwise 1, the size and the items follow
        lossItems.let { items -> if(items == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(items.size); items.forEach { item -> dest.writeParcelable(item, flags) } } }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DFWorkReportingLogItemModel> {
        /**
         * readParcelable returns a nullable type, so the list is built with nullable elements and
         * then cast to the declared non-null element type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = DFWorkReportingLogItemModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else arrayListOf<LossReport3Model?>().also { list ->
                    val n = parcel.readInt()
                    // The class loader lets the Parcel find the LossReport3Model class; for
                    // example, flag 1 and size 2 lead to exactly two readParcelable calls.
                    for (i in 0 until n) { list += parcel.readParcelable<LossReport3Model>(DFWorkReportingLogItemModel::class.java.classLoader) }
                } as ArrayList<LossReport3Model>
        )

        override fun newArray(size: Int) = arrayOfNulls<DFWorkReportingLogItemModel>(size)
    }

    companion object { @JvmField val CREATOR: Parcelable.Creator<DFWorkReportingLogItemModel> = Creator() }
}
