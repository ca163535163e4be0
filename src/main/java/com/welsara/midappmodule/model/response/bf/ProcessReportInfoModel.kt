/*
 * Older process report record, marked deprecated, parcelled like the 3.0 model: six strings, a
 * string list, then a flagged and counted loss list, all read back by the Parcel constructor in
 * the same order. isScanReportType tells scan-imported reports apart by the report type text.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 前 3.0 報工流程資訊
 */
@Deprecated("3.0版本废弃")
data class ProcessReportInfoModel(
    // 流程/工序Id
    val processId: String? = "",
    // 流程/工序名稱
    val processName: String? = "",
    // 報工類型 ex : 線上，掃碼
    val reportType: String? = "",
    // 報工數量
    val reportQty: String? = "",
    // 總損耗數量
    val lossQty: String? = "",
    // BF PCP id
    val pcpId: String? = "",
    // 損耗區分ids
    val linkLossTypes: ArrayList<String>? = arrayListOf(),
    // 損耗詳細資訊
    var lossInfoDetail: ArrayList<LossReportModel>? = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else ArrayList<LossReportModel>().apply {
            // A 0 flag yields null. Otherwise the count read here bounds the loop, and each entry
            // is built by the LossReportModel creator.
            for (index in 0 until parcel.readInt()) {
                add(parcelableCreator<LossReportModel>().createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.processId)
        parcel.writeString(this.processName)
        parcel.writeString(this.reportType)
        parcel.writeString(this.reportQty)
        parcel.writeString(this.lossQty)
        parcel.writeString(this.pcpId)
        // A null list is written as a marker that createStringArrayList turns back into null,
        // which keeps it distinct from an empty list.
        parcel.writeStringList(this.linkLossTypes)
        // lossInfoDetail is a var, so it is copied to a local so that the null check can
        // smart-cast it for the size and the loop.
        val lossInfoDetail = this.lossInfoDetail
        if (lossInfoDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lossInfoDetail.size)
            for (lrModel in lossInfoDetail) {
                lrModel.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProcessReportInfoModel> {
        override fun createFromParcel(parcel: Parcel): ProcessReportInfoModel {
            return ProcessReportInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<ProcessReportInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 是否為掃碼匯入報工
     */
    fun isScanReportType(): Boolean {
        // With the literal on the left, a null reportType simply gives false.
        return ("BfReport" == this.reportType)
    }

}
