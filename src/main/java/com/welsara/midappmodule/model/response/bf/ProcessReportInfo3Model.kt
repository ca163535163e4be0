/*
 * Holds one process report with its loss entries and moves it through a Parcel. writeToParcel
 * writes nine strings and then the loss list, and the Parcel constructor, reached through CREATOR,
 * reads them back in exactly that order. Reordering or adding a field means changing both sides
 * together.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ProcessReportInfo3Model(
    // 報工種類 (工序id)
    val suiteTypeId: String? = "",
    // 流程/工序Id
    val processId: String? = "",
    // 流程/工序名稱
    val processName: String? = "",
    // BF 建立時間
    val created: String? = "",
    // 建立報工者名稱
    val showWorkerName: String? = "",
    // 備註描述
    val remark: String? = "",
    // 報工數量
    val reportedQty: String? = "",
    // 總損耗數量
    val lossQty: String? = "",
    // 待維修數量
    val repairQty: String? = "",
    // 損耗資訊
    val attachReportInfos: ArrayList<LossReport3Model>? = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<LossReport3Model>().apply {
            // A leading 0 flag restores a null list. Otherwise the count is read once as the range
            // end, so an empty list comes back empty, not null.
            for (index in 0 until parcel.readInt()) {
                // Entries are written without a type tag, so the reader must already know they are
                // LossReport3Model and build each one through that class's creator.
                add(parcelableCreator<LossReport3Model>().createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.suiteTypeId)
        parcel.writeString(this.processId)
        parcel.writeString(this.processName)
        parcel.writeString(this.created)
        parcel.writeString(this.showWorkerName)
        parcel.writeString(this.remark)
        parcel.writeString(this.reportedQty)
        parcel.writeString(this.lossQty)
        parcel.writeString(this.repairQty)
        // For a list of two entries the layout is 1, 2, then each entry's own fields, while a null
        // list is just 0.
        if (this.attachReportInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.attachReportInfos.size)
            for (lrModel in this.attachReportInfos) {
                lrModel.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessReportInfo3Model> {
        override fun createFromParcel(parcel: Parcel): ProcessReportInfo3Model {
            return ProcessReportInfo3Model(parcel)
        }

        override fun newArray(size: Int): Array<ProcessReportInfo3Model?> {
            return arrayOfNulls(size)
        }
    }
}
