/*
 * Holds one work-report record from a response and lets it move between Android components as a
 * Parcelable. The secondary constructor reads fields in exactly the order writeToParcel writes
 * them, so adding, removing or reordering a field means changing both places together. Non-null
 * Booleans travel as a single int, while nullable Booleans and the nested print info travel as a
 * presence flag followed by the value. Small helpers turn reviewStatus, settleStatus, status and
 * reportTypeStr into checks or display text.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable
import com.welsara.midappmodule.model.response.print.PrintTypeInfoModel
import com.welsara.midappmodule.utils.kotlin.isReportTypeScan
import com.welsara.midappmodule.utils.kotlin.isReportTypeSingleScan

@Suppress("unused")
data class ReportRecordInfo3Model(
    val friId: String? = "",
    val pcIds: ArrayList<String>? = null,     // pcId（列表）
    val processOrderIds: ArrayList<String>? = arrayListOf(),
    val totalQty: String? = "",         // 汇报总数量
    val goodQty: String? = "",          // 产出正品数
    val lossQty: String? = "",          // 报损数量
    val repairQty: String? = "",        // 报修数量
    val remarkQty: String? = "",
    val processId: String? = "",        // 产出工序ID
    val processName: String? = "",      // 产出工序名称
    val pcbId: String? = "",
    val fpniId: String? = "",           // FPNI id
    val fpniName: String? = "",         // FPNI name
    val reportTime: String? = "",       // 报工时间
    val date: String? = "",
    val dateString: String? = "",
    val workerName: String? = "",       // 工人名
    val workerId: String? = "",         // 工人id
    val iId: String? = "",
    val name: String? = "",
    val linkProperties: String? = "",
    val workPrice: String? = "",        // 工价
    val totalSalary: String? = "",      // 总金额
    val suiteTypeId: String? = "",      // suiteTypeId
    val suiteType: String? = "",        // 套装
    val cuttingPieces: String? = "",    // 裁床件号
    val reportType: String? = "",       // 操作方式
    val reportTypeStr: String? = "",    // 操作方式中文
    val bundle: String? = "",
    val bundleNum: String? = "",
    val isSubstitute: Boolean = false,  // 是否是代工报工
    val creatorName: String? = "",
    val settleStatus: String? = "",
    val reviewStatus: String? = "",
    val processReportReview: Boolean = false,
    val status: String = "",
    val isCancelledReportInout: Boolean? = false,
    var isSelected: Boolean = false,            // 是否选中
    val bedWave: String? = "",          // 波次
    val reportWmsWarehouseName: String? = "",   // 仓库
    val wuId: String? = "",
    val wuName: String? = "",
    val fromCoId: String? = "",
    val printTypeInfo: PrintTypeInfoModel? = null,
    val poIds: ArrayList<String>? = null,       // poIds
    val remark: String? = "",  // 备注
    val pic: String? = "",
    val supportPrint: Boolean? = false,
) : Parcelable {
    // Rebuilds the record from a Parcel, taking values positionally in constructor-parameter
    // order. One out-of-step read shifts every field after it. For a Boolean such as isSelected,
    // the int 1 becomes true and the int 0 becomes false. The status read uses !!, which holds for
    // parcels made by writeToParcel because status is non-null there. For each takeIf read, a flag
    // of 0 gives null rather than the default false or null default.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.takeIf { it.readInt() != 0 }?.let { it.readInt() != 0 },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.takeIf { it.readInt() != 0 }?.let { PrintTypeInfoModel.CREATOR.createFromParcel(it) },
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.takeIf { it.readInt() != 0 }?.let { it.readInt() != 0 }
    )

    // Both type checks hand the possibly null reportType to the shared extension functions, so
    // this class holds no report-type codes of its own.
    fun isReportTypeScan() = reportType.isReportTypeScan()
    fun isReportTypeSingleScan() = reportType.isReportTypeSingleScan()

    // Maps the three known review codes to display text. Any other value, including null or empty,
    // falls to the same text as UnNeedReview.
    fun getReviewStatusStr() =
        when (reviewStatus) {
            "Reviewed" -> "已审核"
            "UnNeedReview" -> "无需审核"
            "WaitReview" -> "待审核"
            else -> "无需审核"
        }

    // 报工处于待审核状态
    fun isWaitReview() = reviewStatus == "WaitReview"

    // 报工处于已审核状态
    fun isReviewed() = reviewStatus == "Reviewed"

    // 报工处于无需审核状态
    fun isUnNeedReview() = reviewStatus == "UnNeedReview"

    // 已结算
    fun isSettled() = settleStatus == "已结算"

    // 是否为删除的
    fun isDeleted() = status == "Deleted"

    // Uses the first character of the display label as a short tag. A null or empty label gives
    // "", so substring is only called on a string of length 1 or more.
    fun getReportTypeTag() = if (reportTypeStr.isNullOrEmpty()) "" else reportTypeStr.substring(0, 1)

    // The order of these writes must match the Parcel constructor's reads one for one.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(friId)
        parcel.writeStringList(pcIds)
        parcel.writeStringList(processOrderIds)
        parcel.writeString(totalQty)
        parcel.writeString(goodQty)
        parcel.writeString(lossQty)
        parcel.writeString(repairQty)
        parcel.writeString(remarkQty)
        parcel.writeString(processId)
        parcel.writeString(processName)
        parcel.writeString(pcbId)
        parcel.writeString(fpniId)
        parcel.writeString(fpniName)
        parcel.writeString(reportTime)
        parcel.writeString(date)
        parcel.writeString(dateString)
        parcel.writeString(workerName)
        parcel.writeString(workerId)
        parcel.writeString(iId)
        parcel.writeString(name)
        parcel.writeString(linkProperties)
        parcel.writeString(workPrice)
        parcel.writeString(totalSalary)
        parcel.writeString(suiteTypeId)
        parcel.writeString(suiteType)
        parcel.writeString(cuttingPieces)
        parcel.writeString(reportType)
        parcel.writeString(reportTypeStr)
        parcel.writeString(bundle)
        parcel.writeString(bundleNum)
        // Non-null Booleans are written as 1 for true and 0 for false with no presence flag.
        parcel.writeInt(if (isSubstitute) 1 else 0)
        parcel.writeString(creatorName)
        parcel.writeString(settleStatus)
        parcel.writeString(reviewStatus)
        parcel.writeInt(if (processReportReview) 1 else 0)
        parcel.writeString(status)
        // A presence flag is written first and the value only when non-null. For example, null
        // writes just 0 and reads back as null, while true writes 1 then 1.
        parcel.writeInt(if (isCancelledReportInout == null) 0 else 1)
        if (isCancelledReportInout != null) {
            parcel.writeInt(if (isCancelledReportInout) 1 else 0)
        }
        // isSelected is mutable UI state and is parceled, so a selection made before passing the
        // record survives the trip.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(bedWave)
        parcel.writeString(reportWmsWarehouseName)
        parcel.writeString(wuId)
        parcel.writeString(wuName)
        parcel.writeString(fromCoId)
        // The nested model is written inline after its flag, reusing the same flags. The reader
        // rebuilds it through PrintTypeInfoModel.CREATOR only when the flag is not 0.
        parcel.writeInt(if (printTypeInfo == null) 0 else 1)
        printTypeInfo?.writeToParcel(parcel, flags)
        parcel.writeStringList(poIds)
        parcel.writeString(remark)
        parcel.writeString(pic)
        // This uses the same flag-then-value layout as isCancelledReportInout, so null
        // supportPrint comes back as null.
        parcel.writeInt(if (supportPrint == null) 0 else 1)
        supportPrint?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    // Returning 0 declares that no file descriptors are part of the marshalled data.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR because Android looks up that static field to unparcel this
    // type. It delegates to the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<ReportRecordInfo3Model> {
        override fun createFromParcel(parcel: Parcel): ReportRecordInfo3Model {
            return ReportRecordInfo3Model(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the framework to populate.
         */
        override fun newArray(size: Int): Array<ReportRecordInfo3Model?> {
            return arrayOfNulls(size)
        }
    }
}
