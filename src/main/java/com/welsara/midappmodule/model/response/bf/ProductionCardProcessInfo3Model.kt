/*
 * Holds one process entry of a production card, with its report items and two flags, and carries
 * it across Android Parcel boundaries. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: five strings, then the report list, then canReport, then
 * hasLookRemark. Each nullable list or Boolean is preceded by a 0/1 presence int, so a null value
 * survives the round trip instead of turning into a default.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
新的派工卡流程信息
 */
data class ProductionCardProcessInfo3Model(
    val processId: String? = "",    //工序ID
    val processName: String? = "",   //工序名
    val fpniId: String? = "",    //第一排产任务单ID
    val fpniName: String? = "",    //第一排产任务单名称
    val showName: String? = "",    //显示名称
    val reportItems: ArrayList<ReportInfo3Model>? = arrayListOf<ReportInfo3Model>(),    //报工列表
    val canReport: Boolean? = true,    //是否可以报工
    val hasLookRemark: Boolean? = false    //是否可以查看备注，派工单主表的备注
) : Parcelable {

    /**
     * Joins processId and fpniId with separators; for example "P1" and "F2" give "P1---F2}---",
     * and a null id appears as the text "null".
     */
    fun getOnlyId(): String {
        return processId + "---" + fpniId + "}---"
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        when (parcel.readInt()) {
            // A presence int of 0 means writeToParcel saw a null list; otherwise a count follows
            // and that many items are rebuilt with ReportInfo3Model's creator, so an empty list
            // comes back empty rather than null.
            0 -> null
            else -> ReportInfo3Model.CREATOR.let { creator ->
                ArrayList<ReportInfo3Model>().apply {
                    repeat(parcel.readInt()) {
                        add(creator.createFromParcel(parcel))
                    }
                }
            }
        },
        when (parcel.readInt()) {
            // A presence int of 0 restores null; otherwise the next int holds the value, with 1
            // meaning true.
            0 -> {
                null
            }
            else -> {
                parcel.readInt() != 0
            }
        },
        when (parcel.readInt() != 0) {
            false -> {
                null
            }
            else -> {
                parcel.readInt() != 0
            }
        }
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processId)
        parcel.writeString(processName)
        parcel.writeString(fpniId)
        parcel.writeString(fpniName)
        parcel.writeString(showName)
        if (reportItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reportItems.size)
            reportItems.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (canReport == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (canReport) 1 else 0));
        }
        if (hasLookRemark == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (hasLookRemark) 1 else 0));
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductionCardProcessInfo3Model> {
        override fun createFromParcel(parcel: Parcel): ProductionCardProcessInfo3Model {
            return ProductionCardProcessInfo3Model(parcel)
        }

        override fun newArray(size: Int): Array<ProductionCardProcessInfo3Model?> {
            return arrayOfNulls(size)
        }
    }
}
