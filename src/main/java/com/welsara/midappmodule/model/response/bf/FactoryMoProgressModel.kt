/*
 * Holds one work-order progress row per supplier, carries it across Parcel boundaries, and maps
 * its values to display resources. writeToParcel and CREATOR.createFromParcel must use the same
 * field order. The nested progress info is preceded by a 0/1 presence flag. The colour helpers
 * read only the given ratio or deliveryDiffTime.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable
import com.welsara.midappmodule.R

data class FactoryMoProgressModel(
    val pcId: String? = "",//內部產程iD
    val strPcId: String? = "",//自訂義產程iD
    val moId: String? = "",//工單id
    val supplierName: String? = "",//供應商
    val supplierId: String? = "",//供應商ID
    val deliveryRatio: String? = "",//交貨比率
    val deliveryDiffTime: String? = "",//交貨超期
    val outProgressInfo : FactoryMoProgressInfoMode? = null,
    val isOut : Boolean = false,
    val beforeDeliveryDayHour: String? = "",//提早天數

    ): Parcelable {

    /**
     * Writes fields in constructor order, and createFromParcel reads them back by position, so any
     * added or reordered field must change on both sides or every later value shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pcId)
        dest.writeString(strPcId)
        dest.writeString(moId)
        dest.writeString(supplierName)
        dest.writeString(supplierId)
        dest.writeString(deliveryRatio)
        dest.writeString(deliveryDiffTime)
        // A leading 0 marks absence; 1 means the nested object's fields follow inline, with no
        // class marker.
        if (outProgressInfo == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            outProgressInfo.writeToParcel(dest, flags)
        }
        // Booleans travel as an int; the reader treats any non-zero value as true.
        dest.writeInt(if (isOut) 1 else 0)
        dest.writeString(beforeDeliveryDayHour)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FactoryMoProgressModel> {
        override fun createFromParcel(parcel: Parcel): FactoryMoProgressModel {
            // Reads are positional and must mirror writeToParcel; a null string written out reads
            // back as null, not the empty default.
            return FactoryMoProgressModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else FactoryMoProgressInfoMode.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<FactoryMoProgressModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Uses the ratio argument, not deliveryRatio, with exact matches only, so "50%", "0.0%" or
     * "100 %" all fall back to basic_one, like null or empty.
     */
    fun getProgressColor(ratio: String?): Int {
        return if (ratio.isNullOrEmpty()){
            com.welsara.basemodule.R.color.basic_one
        }else{
            if (ratio == "0%"){
                com.welsara.basemodule.R.color.accent_red
            }else if (ratio == "100%") {
                com.welsara.basemodule.R.color.accent_green
            }else{
                com.welsara.basemodule.R.color.basic_one
            }
        }
    }

    //交貨狀態對應的背景
    fun getBgColor(): Int{
        return if (deliveryDiffTime.isNullOrEmpty()) {
            R.drawable.rectangle_black_2dr
        } else {
            // Exact string match on the status; any unlisted or differently spelled status gets
            // the black drawable, like an empty value.
            when (deliveryDiffTime) {
                "安全期" -> R.drawable.rectangle_34c759_2dr
                "即将超期" -> R.drawable.rectangle_ff8408_2dr
                "超期" -> R.drawable.rectangle_ff5f5f_2dr
                "按时交货" -> R.drawable.rectangle_34c759_2dr
                "超期(未入库)" -> R.drawable.rectangle_ff5f5f_2dr
                "超期(未收回)" -> R.drawable.rectangle_ff5f5f_2dr
                "超期(已入库)" -> R.drawable.rectangle_60000a_2dr
                "超期(已收回)" -> R.drawable.rectangle_60000a_2dr
                else -> R.drawable.rectangle_black_2dr
            }
        }
    }

    //交貨狀態對應的文字顏色
    fun getTvColor(): String{
        return if (deliveryDiffTime.isNullOrEmpty()) {
            "#000000"
        } else {
            // Uses the same status keys as getBgColor, so new statuses must be added to both
            // tables.
            when (deliveryDiffTime) {
                "安全期" -> "#34C759"
                "即将超期" -> "#FF8408"
                "超期" -> "#FF5F5F"
                "按时交货" -> "#34C759"
                "超期(未入库)" -> "#FF5F5F"
                "超期(未收回)" -> "#FF5F5F"
                "超期(已入库)" -> "#60000A"
                "超期(已收回)" -> "#60000A"
                else -> "#000000"
            }
        }
    }
}
