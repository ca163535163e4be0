/*
 * Represents one process row inside BFWorkProgressModel.progressInfos and copies it through an
 * Android Parcel by hand. writeToParcel writes eight strings, then the report items as a null
 * flag, a size and the item payloads, then the two local strings. Creator.createFromParcel reads
 * the values back in exactly that order. Adding or reordering a field therefore means changing
 * both methods the same way. Only localBundleNum and localShowWorker are var and can change after
 * construction.
 */
package com.welsara.midappmodule.model.response.report

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 工序进度查询 -> BFWorkProgressModel -> progressInfos
 */
data class BFWorkProgressInfoModel(
    val processId: String? = "",
    val processName: String? = "",
    val processOrderQty: String? = "",
    val fpniId: String? = "",
    val fpniName: String? = "",
    val fpniAliasName: String? = "",
    val reportedQty: String? = "",
    val sort: String? = "",
    val reportItems: List<BFWorkProgressReportItemModel>? = null,

    var localBundleNum: String? = "",
    var localShowWorker: String? = ""
) : Parcelable {

    /**
     * Parcel keeps no field names, so a read out of order shifts every read after it.
     */
    class Creator : Parcelable.Creator<BFWorkProgressInfoModel> {
        override fun createFromParcel(parcel: Parcel): BFWorkProgressInfoModel {
            val processId = parcel.readString()
            val processName = parcel.readString()
            val processOrderQty = parcel.readString()
            val fpniId = parcel.readString()
            val fpniName = parcel.readString()
            val fpniAliasName = parcel.readString()
            val reportedQty = parcel.readString()
            val sort = parcel.readString()
            // A leading 0 marks a null list, otherwise the size and the items follow
            val reportItems: List<BFWorkProgressReportItemModel>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<BFWorkProgressReportItemModel>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<BFWorkProgressReportItemModel>().createFromParcel(parcel))
                    }
                }
            }
            // The local fields come after the list, so they can be read only once every item has
            // been consumed.
            val localBundleNum = parcel.readString()
            val localShowWorker = parcel.readString()
            return BFWorkProgressInfoModel(
                processId,
                processName,
                processOrderQty,
                fpniId,
                fpniName,
                fpniAliasName,
                reportedQty,
                sort,
                reportItems,
                localBundleNum,
                localShowWorker
            )
        }

        /**
         * Returns an array of nulls, which the framework fills when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<BFWorkProgressInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BFWorkProgressInfoModel> = Creator()
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(processId)
        dest.writeString(processName)
        dest.writeString(processOrderQty)
        dest.writeString(fpniId)
        dest.writeString(fpniName)
        dest.writeString(fpniAliasName)
        dest.writeString(reportedQty)
        dest.writeString(sort)
        val items = reportItems
        // A null list writes only 0, while an empty list writes 1 and then 0, so the reader keeps
        // null and empty apart.
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(localBundleNum)
        dest.writeString(localShowWorker)
    }
}
