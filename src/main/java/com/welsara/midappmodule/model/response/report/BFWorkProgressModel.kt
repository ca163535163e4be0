/*
 * Holds the top-level result of the process-progress query, made of identifiers and a list of
 * per-process BFWorkProgressInfoModel rows, and parcels it by hand. writeToParcel writes a string,
 * a string list, nine more strings and then progressInfos as a flag, a size and nested rows.
 * createFromParcel reads them back in that same order. Each row goes out through its own
 * writeToParcel and comes back through BFWorkProgressInfoModel.CREATOR, so the two classes'
 * layouts must stay in step.
 */
package com.welsara.midappmodule.model.response.report

import android.os.Parcel
import android.os.Parcelable

/**
 * 工序進度查詢
 */
data class BFWorkProgressModel(
    val pcbId: String? = "",
    val processOrderIds: List<String>? = null,
    val iId: String? = "",
    val fiId: String? = "",
    val skuId: String? = "",
    val fisId: String? = "",
    val propertiesValue: String? = "",
    val suiteType: String? = "",
    val suiteTypeId: String? = "",
    val cuttingPieces: String? = "",
    val bundleNum: String? = "",
    val progressInfos: List<BFWorkProgressInfoModel>? = null
) : Parcelable {
    class Creator : Parcelable.Creator<BFWorkProgressModel> {
        override fun createFromParcel(parcel: Parcel): BFWorkProgressModel {
            val pcbId = parcel.readString()
            val processOrderIds: List<String>? = parcel.createStringArrayList()
            val iId = parcel.readString()
            val fiId = parcel.readString()
            val skuId = parcel.readString()
            val fisId = parcel.readString()
            val propertiesValue = parcel.readString()
            val suiteType = parcel.readString()
            val suiteTypeId = parcel.readString()
            val cuttingPieces = parcel.readString()
            val bundleNum = parcel.readString()
            // A leading 0 marks a null list, otherwise the size and the items follow
            val progressInfos: List<BFWorkProgressInfoModel>? = if (parcel.readInt() == 0) {
                null
            } else {
                // For example, three infos arrive as flag 1, size 3 and then three row payloads in
                // list order.
                val size = parcel.readInt()
                ArrayList<BFWorkProgressInfoModel>(size).apply {
                    repeat(size) {
                        // Each nested read consumes a whole row, including its own report items,
                        // before the next row starts.
                        add(BFWorkProgressInfoModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return BFWorkProgressModel(
                pcbId,
                processOrderIds,
                iId,
                fiId,
                skuId,
                fisId,
                propertiesValue,
                suiteType,
                suiteTypeId,
                cuttingPieces,
                bundleNum,
                progressInfos
            )
        }

        override fun newArray(size: Int): Array<BFWorkProgressModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BFWorkProgressModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of the writes here sets the layout that Creator.createFromParcel mirrors.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pcbId)
        dest.writeStringList(processOrderIds)
        dest.writeString(iId)
        dest.writeString(fiId)
        dest.writeString(skuId)
        dest.writeString(fisId)
        dest.writeString(propertiesValue)
        dest.writeString(suiteType)
        dest.writeString(suiteTypeId)
        dest.writeString(cuttingPieces)
        dest.writeString(bundleNum)
        val infos = progressInfos
        if (infos == null) {
            dest.writeInt(0)
            // Returning early is correct only because nothing is written after the list, so any
            // new field must be written before this check.
            return
        }
        dest.writeInt(1)
        dest.writeInt(infos.size)
        for (info in infos) {
            info.writeToParcel(dest, flags)
        }
    }
}
