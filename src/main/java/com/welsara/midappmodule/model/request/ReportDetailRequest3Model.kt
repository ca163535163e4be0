/*
 * Carries a request made of two strings, an optional list of loss records and an optional detail
 * model, and copies it through an Android Parcel. writeToParcel and the Parcel constructor must
 * agree field by field: two strings, then a presence flag for the list with its size and items,
 * then a presence flag for the detail model with its payload. CREATOR sends createFromParcel to
 * that constructor.
 */
package com.welsara.midappmodule.model.request

import android.os.Parcel
import android.os.Parcelable
import com.welsara.midappmodule.model.response.bf.CardItemDetail3Model
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import kotlinx.parcelize.parcelableCreator

data class ReportDetailRequest3Model (
    var ppidId: String? = "",
    var reportQty: String? = "",
    var attachReportInfos: ArrayList<LossReport3Model> ? = null,
    var skuModel: CardItemDetail3Model? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if(it == 0) null else{
            ArrayList<LossReport3Model>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(parcelableCreator<LossReport3Model>().createFromParcel(parcel))
                }
            }
        } },
        parcel.readInt().let{
            if ( it == 0 ) null else CardItemDetail3Model.CREATOR.createFromParcel(parcel)
        }
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ppidId)
        parcel.writeString(reportQty)
        attachReportInfos.let {
            val isZero = 0
            val isNotZero = 1
            if (it == null) {
                parcel.writeInt( isZero )
            } else {
                parcel.writeInt( isNotZero )
                // For two items this writes 1, then 2, then each item's payload back to back with
                // no per-item flag, which matches the reader's loop.
                parcel.writeInt(it.size)
                it.forEach { item->
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        skuModel.let {
            val isZero = 0
            val isNotZero = 1
            if (it == null) {
                parcel.writeInt( isZero )
            } else {
                parcel.writeInt( isNotZero )
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReportDetailRequest3Model> {
        override fun createFromParcel(parcel: Parcel): ReportDetailRequest3Model {
            return ReportDetailRequest3Model(parcel)
        }

        override fun newArray(size: Int): Array<ReportDetailRequest3Model?> {
            return arrayOfNulls(size)
        }
    }

}
