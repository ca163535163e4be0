/*
 * Holds one day-group item, with two ids, a name and a quantity, all as nullable strings, and
 * makes it Parcelable. The strings are stored by position, so writeToParcel and createFromParcel
 * must keep the same order; ProductionOrderDetailGroupDayModel calls both directly to nest items
 * inside its own parcel.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

data class ProductionOrderDetailGroupDayItemModel (
    val fpniId:String?="",
    val fpniName:String?="",
    val fpnId:String?="",
    val qty:String?=""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fpniId)
        dest.writeString(fpniName)
        dest.writeString(fpnId)
        dest.writeString(qty)
    }

    /**
     * Folds the four fields with the usual 31 multiplier and uses 0 for any null field, so
     * all-null fields give 0.
     */
    override fun hashCode(): Int {
        var result = fpniId?.hashCode() ?: 0
        result = 31 * result + (fpniName?.hashCode() ?: 0)
        result = 31 * result + (fpnId?.hashCode() ?: 0)
        result = 31 * result + (qty?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<ProductionOrderDetailGroupDayItemModel> {
        override fun createFromParcel(parcel: Parcel): ProductionOrderDetailGroupDayItemModel {
            return ProductionOrderDetailGroupDayItemModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductionOrderDetailGroupDayItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
