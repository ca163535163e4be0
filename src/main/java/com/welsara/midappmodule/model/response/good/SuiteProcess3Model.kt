/*
 * Holds one process's report settings and its SKU and attachment lists, and moves them through
 * Android parcels by hand. The constructor reads fields in exactly the order writeToParcel writes
 * them. Nullable Booleans, parcelable lists and the extra-info object each get an int presence
 * flag first, where 0 means null. CREATOR builds instances through that constructor.
 */
package com.welsara.midappmodule.model.response.good

import android.os.Parcel
import android.os.Parcelable
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import com.welsara.midappmodule.model.response.bf.ProcessExtraInfo3Model
import com.welsara.midappmodule.utils.kotlin.isReportTypeScan
import kotlinx.parcelize.parcelableCreator

data class SuiteProcess3Model(
    val fpniId: String? = "",
    val processId: String? = "",
    val processName: String? = "",
    val reportType: String? = "",
    val hasLookRemark: Boolean? = false,
    val reportInout: Boolean? = false,
    val noSkuIds: ArrayList<String>? = null,
    val attachTypeInfos: ArrayList<LossReport3Model>? = null,
    val skuReportableInfos: ArrayList<SkuReportAbleModel>? = null,
    val processExtraInfo: ProcessExtraInfo3Model? = null,
    val reportedWorkerNames: ArrayList<String>? = null,
) : Parcelable {
    /**
     * Delegates to the String? extension of the same name, so a null reportType gets whatever that
     * extension returns.
     */
    fun isReportTypeScan(): Boolean {
        return reportType.isReportTypeScan()
    }

    /**
     * Read order must match writeToParcel field for field; adding or reordering one side alone
     * shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.createStringArrayList(),
        if(parcel.readInt() == 0) null else ArrayList<LossReport3Model>().also { list -> repeat(parcel.readInt()) { list.add(parcelableCreator<LossReport3Model>().createFromParcel(parcel)) } },
        if(parcel.readInt() == 0) null else ArrayList<SkuReportAbleModel>().also { list -> repeat(parcel.readInt()) { list.add(SkuReportAbleModel.CREATOR.createFromParcel(parcel)) } },
        if(parcel.readInt() != 0) ProcessExtraInfo3Model.CREATOR.createFromParcel(parcel) else null,
        parcel.createStringArrayList(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fpniId)
        dest.writeString(processId)
        dest.writeString(processName)
        dest.writeString(reportType)
        // A nullable Boolean takes two ints, presence then value: false writes 1 then 0, and null
        // writes only 0.
        dest.writeInt(hasLookRemark?.let { 1 } ?: 0)
        hasLookRemark?.also { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(reportInout?.let { 1 } ?: 0)
        reportInout?.also { dest.writeInt(if (it) 1 else 0) }
        dest.writeStringList(noSkuIds)
        dest.writeInt(attachTypeInfos?.let { 1 } ?: 0)
        // The size comes before the items so the constructor's repeat knows how many to read; two
        // items write 1, 2, then each item.
        attachTypeInfos?.also { dest.writeInt(it.size); it.forEach { item -> item.writeToParcel(dest, flags) } }
        dest.writeInt(skuReportableInfos?.let { 1 } ?: 0)
        skuReportableInfos?.also { dest.writeInt(it.size); it.forEach { item -> item.writeToParcel(dest, flags) } }
        dest.writeInt(processExtraInfo?.let { 1 } ?: 0)
        processExtraInfo?.writeToParcel(dest, flags)
        dest.writeStringList(reportedWorkerNames)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<SuiteProcess3Model> {
        override fun createFromParcel(source: Parcel): SuiteProcess3Model {
            return SuiteProcess3Model(source)
        }

        override fun newArray(size: Int): Array<SuiteProcess3Model?> {
            return Array(size) { null }
        }
    }
}
