/*
 * Uses the same Parcel layout as ReportDetailRequest3Model without the detail model: two strings,
 * then a 0/1 flag, the size and the items for the list. The constructor reads in exactly this
 * order, so any new field must go into both sides at the same position.
 */
package com.welsara.midappmodule.model.request

import android.os.Parcel
import android.os.Parcelable
import com.welsara.midappmodule.model.response.bf.LossReportModel
import kotlinx.parcelize.parcelableCreator

@Deprecated("3.0版本废弃")
data class ReportDetailRequestModel (
    var pciId: String? = "",
    var reportQty: String? = "",
    var lossReportInfos: ArrayList<LossReportModel> ? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if(it == 0) null else{
            ArrayList<LossReportModel>().apply {
                for (i in 0 until parcel.readInt()) {
                    // Items are read with the creator that kotlinx.parcelize resolves for
                    // LossReportModel, which must consume exactly what item.writeToParcel wrote.
                    add(parcelableCreator<LossReportModel>().createFromParcel(parcel))
                }
            }
        } }
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pciId)
        parcel.writeString(reportQty)
        lossReportInfos.let {
            val isZero = 0
            val isNotZero = 1
            if (it == null) {
                parcel.writeInt( isZero )
                // Because let is inline, this return leaves writeToParcel itself; nothing follows
                // it, so only the 0 flag is written for a null list.
                return
            }
            parcel.writeInt( isNotZero )
            parcel.writeInt(it.size)
            it.forEach { item->
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReportDetailRequestModel> {
        override fun createFromParcel(parcel: Parcel): ReportDetailRequestModel {
            return ReportDetailRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ReportDetailRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}
