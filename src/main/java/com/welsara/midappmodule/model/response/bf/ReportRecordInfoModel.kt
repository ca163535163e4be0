/*
 * Holds one reported work record as a Parcelable: package, process, worker, pay and review fields
 * are nullable strings, and ppnIds is a string list. writeToParcel writes the fields in
 * constructor order, and CREATOR reads them back in that same order, so the two lists must change
 * together. The three predicates compare the status and type strings to fixed literals.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcel
import android.os.Parcelable

@Deprecated("3.0版本废弃")
data class ReportRecordInfoModel(
    val pcId: String? = "",             //包装编号
    val ppnIds: ArrayList<String>? = arrayListOf(),
    val totalQty: String? = "",             //包装数量
    val totalLossQty: String? = "",         //损坏数量
    val processName: String? = "",          //制程名称
    val processId: String? = "",            //制程编号
    val reportTime: String? = "",           //汇报时间
    var date: String? = "",                 //时间点
    val strPcId: String? = "",
    val workerName: String? = "",           //工人名称
    val workerId: String? = "",             //工人编号
    val iId: String? = "",
    val linkProperties: String? = "",       //连带工种
    val workPrice: String? = "",            //工价
    val totalSalary: String? = "",          //薪资
    val suiteType: String? = "",            //单价类型
    val suiteTypeId: String? = "",          //单位类型id
    val reviewStatus: String? = "",         //审核状态（WaitReview待审核，NoReview不需审核）
    val reportType: String? = "",           //汇报类型（BfReport扫码汇报）
    val reportWait: String? = "",           //汇报等待
    val bundle: String? = "",
    val totalBundle: String? = "",
    val bundleNum: String? = "",            //扎号
    val bedWave: String? = ""               //床份
) : Parcelable {

    /**
     * 是否待审核
     */
    fun isWaitReview(): Boolean {
        // Putting the literal first makes this return false rather than throw when reviewStatus is
        // null.
        return "WaitReview" == reviewStatus
    }

    /**
     * isWaitReview and isNoReview can both be false, for example when reviewStatus is null or
     * holds any other string.
     */
    fun isNoReview(): Boolean {
        return "NoReview" == reviewStatus
    }

    /**
     * This is true only for an exact, case-sensitive match; a null reportType gives false.
     */
    fun isScanReportType(): Boolean {
        return "BfReport" == reportType
    }

    /**
     * Returns 0 because every field is a string or a string list and none carries a file
     * descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel format: each write must sit at the same position as its read
     * in createFromParcel. The flags argument is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pcId)
        // A null list is written as null and comes back as null from createStringArrayList, not as
        // an empty list.
        dest.writeStringList(ppnIds)
        dest.writeString(totalQty)
        dest.writeString(totalLossQty)
        dest.writeString(processName)
        dest.writeString(processId)
        dest.writeString(reportTime)
        dest.writeString(date)
        dest.writeString(strPcId)
        dest.writeString(workerName)
        dest.writeString(workerId)
        dest.writeString(iId)
        dest.writeString(linkProperties)
        dest.writeString(workPrice)
        dest.writeString(totalSalary)
        dest.writeString(suiteType)
        dest.writeString(suiteTypeId)
        dest.writeString(reviewStatus)
        dest.writeString(reportType)
        dest.writeString(reportWait)
        dest.writeString(bundle)
        dest.writeString(totalBundle)
        dest.writeString(bundleNum)
        dest.writeString(bedWave)
    }

    companion object {
        /**
         * This exposes CREATOR as a static field, which is where the Parcelable framework looks
         * for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportRecordInfoModel> {
            // This passes 24 values positionally: one string, the string list, then 22 strings. A
            // null read replaces the empty-string default for that field.
            override fun createFromParcel(source: Parcel) = ReportRecordInfoModel(
                source.readString(),
                source.createStringArrayList(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ReportRecordInfoModel>(size)
        }
    }
}
