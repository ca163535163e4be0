/*
 * Holds a production card process entry with its report infos and locally entered quantities and
 * remark, and carries it across Android Parcel boundaries. The Parcel constructor reads exactly
 * what writeToParcel writes: five strings, then canReport, then the report list, then four
 * strings. Adding a field to one side without the other shifts every later read. The three local
 * values are var, so edits made on the object are carried through parceling.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

/**
派工单主表流程信息
字段自定义
 */
@Deprecated("3.0版本废弃")
data class ProductionCardProcessInfoModel(val pcpId: String? = "", //主键
                                          val pcId: String? = "",
                                          val processId: String? = "",
                                          val processType: String? = "",
                                          val name: String? = "",
                                          val canReport: Boolean? = true,
                                          val reportInfos: ArrayList<ReportInfoModel>? = arrayListOf<ReportInfoModel>(),
                                          var localLossQty: String? = "",
                                          var localQty: String? = "",
                                          var localReportRemark: String? = "",
                                          val reportType: String? = ""
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        },
        when (parcel.readInt()) {
            // A presence int of 0 means the list was null; otherwise the count is read and each
            // ReportInfoModel is rebuilt through the creator that parcelableCreator looks up for
            // that class.
            0 -> null
            else -> parcelableCreator<ReportInfoModel>().let { creator ->
                ArrayList<ReportInfoModel>().apply {
                    repeat(parcel.readInt()) {
                        add(creator.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {}

    /**
     * Builds a key from process, type and row id; for example "P1", "T" and "9" give "P1---T---9",
     * and a null part appears as "null".
     */
    fun getOnlyId(): String {
        return processId + "---" + processType + "---" + pcpId
    }

    /**
     * This is an exact, case-sensitive match, so a null reportType or any other value gives false.
     */
    fun isManualReportReportType(): Boolean {
        return "ManualReport" == reportType
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pcpId)
        parcel.writeString(pcId)
        parcel.writeString(processId)
        parcel.writeString(processType)
        parcel.writeString(name)
        // Writes 0 for null, or 1 followed by 1 or 0 for the value, which matches the presence
        // check in the Parcel constructor.
        if (canReport == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (canReport) 1 else 0));
        }

        if (reportInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reportInfos.size)
            reportInfos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(localLossQty)
        parcel.writeString(localQty)
        parcel.writeString(localReportRemark)
        parcel.writeString(reportType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductionCardProcessInfoModel> {
        override fun createFromParcel(parcel: Parcel): ProductionCardProcessInfoModel {
            return ProductionCardProcessInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductionCardProcessInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
