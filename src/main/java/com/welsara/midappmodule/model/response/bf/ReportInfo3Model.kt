/*
 * Carries one repair report record across Android component boundaries by flattening it into a
 * Parcel and rebuilding it. writeToParcel writes the eight nullable strings in declaration order,
 * then a presence flag, a count and each attached loss report. Creator.createFromParcel must read
 * them back in exactly that order, since a Parcel holds no field names. The public CREATOR field
 * is what the Android framework looks up to unparcel this type.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/* 報修資訊 (回傳) */
data class ReportInfo3Model(
    val friId : String? = "",            //id
    val qty : String? = "",              //送修數量
    val workerId : String? = "",         //作業員id
    val worker : String? = "",           //作業員
    val created : String? = "",          //送修日期
    val creator : String? = "",          //送修員
    val showWorkerName : String? = "",   //顯示作業員名字
    val remark : String? = "",           //備註
    val attachReportInfos : ArrayList<LossReport3Model>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportInfo3Model> = Creator()
    }

    class Creator : Parcelable.Creator<ReportInfo3Model> {
        override fun createFromParcel(parcel: Parcel): ReportInfo3Model {
            return ReportInfo3Model(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // A flag of 0 means the list was null, and any other value means a count
                    // follows: for example, flag 1 and count 2 are followed by two loss reports.
                    if (it == 0) null else ArrayList<LossReport3Model>().apply {
                        for (index in 0 until parcel.readInt()) {
                            // Each item is rebuilt by LossReport3Model's own creator, so its
                            // layout must match what its writeToParcel call in this class's
                            // writeToParcel produces.
                            add(parcelableCreator<LossReport3Model>().createFromParcel(parcel))
                        }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<ReportInfo3Model?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(friId)
        dest.writeString(qty)
        dest.writeString(workerId)
        dest.writeString(worker)
        dest.writeString(created)
        dest.writeString(creator)
        dest.writeString(showWorkerName)
        dest.writeString(remark)
        // Null and empty stay distinct: null writes only flag 0, while an empty list writes 1 and
        // then a count of 0.
        if (attachReportInfos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attachReportInfos.size)
            for (item in attachReportInfos) {
                item.writeToParcel(dest, flags)
            }
        }
    }
}
