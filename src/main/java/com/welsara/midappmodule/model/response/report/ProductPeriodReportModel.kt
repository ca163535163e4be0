/*
 * Packs a period production report into an Android Parcel and restores it: three ID lists, six
 * quantity strings and a nullable list of loss summaries. writeToParcel writes the fields in a
 * fixed order, and the private Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Reordering a field on one side only shifts every later value.
 */
package com.welsara.midappmodule.model.response.report

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * ProductPeriodReport
 *
 * Findings based on a period of time on the production status of all IID products
 */
data class ProductPeriodReportModel(
    val newIIds : ArrayList<String>?= arrayListOf(),
    val productIIds : ArrayList<String>?=arrayListOf(),
    val productFirstIIds : ArrayList<String>?= arrayListOf(),
    val taskQty : String? ="",
    val firstIIdTaskQty : String?="",
    val defectiveInQty : String?="",
    val productInQty : String?="",
    val saleQty : String?="",
    val totalLossQty : String?="",
    val lossInfos : ArrayList<LossReportSummaryInfoModel>? = arrayListOf()
):Parcelable {
    /**
     * Null lists and strings come back as null here, not as the empty defaults.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then item count, then each item
        if (parcel.readInt() == 0) {
            null
        } else {
            // A list of two losses arrives as 1, 2 and then two item bodies, while an empty list
            // arrives as 1, 0 and is restored empty rather than null.
            val size = parcel.readInt()
            ArrayList<LossReportSummaryInfoModel>(size).apply {
                repeat(size) { add(parcelableCreator<LossReportSummaryInfoModel>().createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(newIIds)
        dest.writeStringList(productIIds)
        dest.writeStringList(productFirstIIds)
        dest.writeString(taskQty)
        dest.writeString(firstIIdTaskQty)
        dest.writeString(defectiveInQty)
        dest.writeString(productInQty)
        dest.writeString(saleQty)
        dest.writeString(totalLossQty)
        if (lossInfos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lossInfos.size)
            // Each item writes its own fields, which the constructor reads back through the item
            // type's parcelable creator.
            lossInfos.forEach {it.writeToParcel(dest, flags)  }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion as the CREATOR field when rebuilding the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductPeriodReportModel> {
        override fun createFromParcel(parcel: Parcel): ProductPeriodReportModel {
            return ProductPeriodReportModel(parcel)
        }
        override fun newArray(size: Int): Array<ProductPeriodReportModel?> {
            return arrayOfNulls(size)
        }
    }
}
