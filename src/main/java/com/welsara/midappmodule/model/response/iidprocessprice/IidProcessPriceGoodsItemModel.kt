/*
 * Holds one goods item's process-price data and turns its workPriceStatus string into a label, a
 * color resource and a background drawable for display. The three status getters switch on the
 * same five values, and null or any unknown value falls to their else branches. The class is a
 * Parcelable, so writeToParcel and createFromParcel must keep the same field order: two strings,
 * the flagged boolean, then three strings.
 */
package com.welsara.midappmodule.model.response.iidprocessprice

import android.os.Parcel
import android.os.Parcelable
import com.welsara.basemodule.R

data class IidProcessPriceGoodsItemModel(
    val fiId: String? = "",
    val iId: String? = "",
    val isHaveProcessPrice: Boolean? = false,
    val name: String? = "",
    val pic: String? = "",
    // Creating, WaitConfirm, Confirmed, Returned, Unset
    val workPriceStatus: String? = ""
): Parcelable {
    /**
     * Returns an empty string for a null or unrecognized status, so the label shows no text rather
     * than failing.
     */
    fun getStatusText() : String {
        return when (workPriceStatus) {
            "Creating" -> "设置中"
            "WaitConfirm" -> "待审核"
            "Confirmed" -> "已审核"
            "Returned" -> "打回调整"
            "Unset" -> "未设置"
            else -> ""
        }
    }

    /**
     * Takes the color from basemodule's R, while getStatusBg uses midappmodule's R. Creating and
     * WaitConfirm share the same blue.
     */
    fun getStatusColor() : Int {
        return when (workPriceStatus) {
            "Creating" -> R.color.accent_blue
            "WaitConfirm" -> R.color.accent_blue
            "Confirmed" -> R.color.accent_primary
            "Returned" -> R.color.accent_red
            "Unset" -> R.color.accent_orange
            else -> R.color.basic_one
        }
    }

    fun getStatusBg() : Int {
        return when (workPriceStatus) {
            "Creating" -> com.welsara.midappmodule.R.drawable.bg_status_blue
            "WaitConfirm" -> com.welsara.midappmodule.R.drawable.bg_status_blue
            "Confirmed" -> com.welsara.midappmodule.R.drawable.bg_status_green
            "Returned" -> com.welsara.midappmodule.R.drawable.bg_status_red
            "Unset" -> com.welsara.midappmodule.R.drawable.bg_status_orange
            else -> com.welsara.midappmodule.R.drawable.bg_status_default
        }
    }

    /**
     * Parcel reads are positional, so this order must match createFromParcel exactly. Reordering
     * one field would shift every field read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fiId)
        dest.writeString(iId)
        // Nullable boolean: presence flag first, then the value
        if (isHaveProcessPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, false writes 1 then 0, while null writes only 0, so the reader consumes
            // one or two ints.
            dest.writeInt(if (isHaveProcessPrice) 1 else 0)
        }
        dest.writeString(name)
        dest.writeString(pic)
        dest.writeString(workPriceStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<IidProcessPriceGoodsItemModel> {
        override fun createFromParcel(parcel: Parcel): IidProcessPriceGoodsItemModel {
            // Kotlin evaluates these arguments left to right, so the reads follow the order in
            // which the fields were written.
            return IidProcessPriceGoodsItemModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<IidProcessPriceGoodsItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
