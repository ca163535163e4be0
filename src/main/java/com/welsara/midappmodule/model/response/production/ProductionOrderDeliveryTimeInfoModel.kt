/*
 * Keeps a work order's finish date, two countdowns and a delivery label as four nullable strings,
 * and moves them through Android Parcels. writeToParcel writes the strings in declaration order.
 * Creator.createFromParcel reads them back by position in that same order, so reordering either
 * side silently swaps fields.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

/**
 *  生產工單交期資訊
 *  finishDate:完工日期
 *  finishTimeCount:完工倒數
 *  deliveryTimeCount:交期倒數
 *  deliveryLabel: 交期標籤
 */
data class ProductionOrderDeliveryTimeInfoModel(
    val finishDate: String? = "",
    val finishTimeCount: String? = "",
    val deliveryTimeCount: String? = "",
    val deliveryLabel: String? = "",
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(finishDate)
        dest.writeString(finishTimeCount)
        dest.writeString(deliveryTimeCount)
        dest.writeString(deliveryLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductionOrderDeliveryTimeInfoModel> {
        /**
         * A null string is written and read back as null, not as the empty-string default, because
         * each value is passed to the constructor explicitly.
         */
        override fun createFromParcel(parcel: Parcel): ProductionOrderDeliveryTimeInfoModel {
            return ProductionOrderDeliveryTimeInfoModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ProductionOrderDeliveryTimeInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductionOrderDeliveryTimeInfoModel> = Creator()
    }
}
