/*
 * Packs a grouping record into a Parcel and rebuilds it: two ids, a list of SuiteModel, a combine
 * marker and a list of CutBedDetailItem. Both lists are written as a presence flag, then a size,
 * then each element's own parcel output, so the nested suite and item bytes sit inline in the
 * outer stream. createFromParcel reads the fields in the same order writeToParcel wrote them, and
 * each nested CREATOR consumes its own segment before the next field is read.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

import com.welsara.midappmodule.model.response.good.SuiteModel

data class CutBedDetailModel(
    val pcId: String? = "",
    val strPCId: String? = "",
    val suites: ArrayList<SuiteModel>? = arrayListOf(),
    val isCombine: String? = null,
    val items: ArrayList<CutBedDetailItem>? = arrayListOf()
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pcId)
        parcel.writeString(strPCId)
        // A leading 0/1 marks whether each list is present
        if (suites == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(suites.size)
            for (item in suites) {
                item.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(isCombine)
        // Returning here works only because items is the last field written; any field appended
        // after it would be skipped whenever items is null.
        if (items == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CutBedDetailModel> {
        override fun createFromParcel(parcel: Parcel): CutBedDetailModel {
            val pcId = parcel.readString()
            val strPCId = parcel.readString()
            var suites: ArrayList<SuiteModel>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Capacity is preallocated to the stored size; with a size of 2, the loop reads
                // two SuiteModel segments back to back.
                suites = ArrayList(size)
                for (i in 0 until size) {
                    suites.add(SuiteModel.CREATOR.createFromParcel(parcel))
                }
            }
            val isCombine = parcel.readString()
            var items: ArrayList<CutBedDetailItem>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                items = ArrayList(size)
                for (i in 0 until size) {
                    // Each CutBedDetailItem reads its own flag, suite list, strings and quantity
                    // before the next item starts.
                    items.add(CutBedDetailItem.CREATOR.createFromParcel(parcel))
                }
            }
            return CutBedDetailModel(
                pcId,
                strPCId,
                suites,
                isCombine,
                items,
            )
        }

        override fun newArray(size: Int): Array<CutBedDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
