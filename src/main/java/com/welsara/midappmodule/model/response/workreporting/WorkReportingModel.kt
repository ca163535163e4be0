/*
 * Holds one work-report record and passes it between Android components as a Parcelable.
 * writeToParcel writes every field in a fixed order, and the Parcel constructor reads them back in
 * that same order, so the two must always change together. Nullable typed lists and nullable
 * Booleans get a 0/1 presence flag first, and lists then carry a size and each element's own
 * parcel form. The three mutable local fields travel with the parcel, and localReportType decides
 * both isBedReport and the key that getOnlyId returns.
 */
package com.welsara.midappmodule.model.response.workreporting

import android.os.Parcel
import android.os.Parcelable
import com.welsara.midappmodule.constant.ReportTypeEnum
import com.welsara.midappmodule.model.response.WmsModel
import com.welsara.midappmodule.model.response.bf.HistoryReportRemark3Model
import kotlinx.parcelize.parcelableCreator

data class WorkReportingModel(
    val iId: String? = "",// fi_info表的id
    val fiId: String? = "",
    val fisId: String? = "",
    val skuId: String? = "",
    val pic: String? = "",
    val processOrderIds: List<String>? = null,//工序单号集合
    val pcIdsText: String? = "",//工序单号用逗号分开的str
    val ppiId: String? = "",
    val pcbId: String? = "",//唯一码id
    val bundle: String? = "",//选中的扎号
    val bundleNum: String? = "",//选中的扎号序号
    val totalBundle: String? = "",//扎总数
    val totalBundleNum: String? = "",//扎总序号
    val pcbStatus: String? = "",//唯一码状态 完成码，可以选码开款
    val suiteType: String? = "",//套件类型
    val suiteTypeId: String? = "",
    val propertiesValue: String? = "",//颜色尺码
    val cuttingPieces: String? = "",//床的片数
    val hasOverReportPower: Boolean = false,//有无超报权限
    val hasBedReportPower: Boolean = false,//有无床报权限
    val bedWave: String? = "",//床次
    val processInfos: ArrayList<WorkReportingProcessInfoModel>? = null,//工序list
    val historyReportRemarks: ArrayList<HistoryReportRemark3Model>? = null,//历史报工备注
    val fromCoId: String? = "",//来源公司id
    val backWmsWhs: ArrayList<WmsModel>? = null, //仓库list
    val isDispatch: Boolean? = false,//床次是否已派工
    val parentPcbId: String? = "",//父BF单id
    val isChildBf: Boolean? = false,//是否子BF单
    val hasLinkProcessOrder: Boolean? = false,//是否有关联的工序单
    val items: ArrayList<WorkReportingItemModel>? = null,//商品list
    var localReportType: ReportTypeEnum = ReportTypeEnum.SCAN_BF,//自定义报工类型
    var localRemark: String? = "",//当前报工的备注
    var localChildBfReportType: Int = 0//是否子BF单报工类型(用做普通报工和任务报工的区别)
) : Parcelable {
    // 读取顺序与 writeToParcel 的写入格式一一对应
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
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
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The size is read only after a presence flag of 1, and elements are rebuilt through
            // the element type's CREATOR in the order writeToParcel wrote them.
            val size = parcel.readInt()
            ArrayList<WorkReportingProcessInfoModel>(size).apply {
                repeat(size) { add(WorkReportingProcessInfoModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<HistoryReportRemark3Model>(size).apply {
                // parcelableCreator finds the creator for the element type, so each element must
                // have been written by that type's own writeToParcel.
                repeat(size) { add(parcelableCreator<HistoryReportRemark3Model>().createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<WmsModel>(size).apply {
                // Warehouse entries follow the same flag, size and elements layout as the lists
                // above it.
                repeat(size) { add(parcelableCreator<WmsModel>().createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // The items list is the last list in the stream, and the three local fields come after
            // it.
            val size = parcel.readInt()
            ArrayList<WorkReportingItemModel>(size).apply {
                repeat(size) { add(parcelableCreator<WorkReportingItemModel>().createFromParcel(parcel)) }
            }
        },
        ReportTypeEnum.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    // Only the four FULL_BED_* report types count as bed reports. getOnlyId repeats the same
    // check, so adding a bed type means updating both methods.
    fun isBedReport(): Boolean {
        return localReportType == ReportTypeEnum.FULL_BED_SCAN
                || localReportType == ReportTypeEnum.FULL_BED_SAME_ITEM
                || localReportType == ReportTypeEnum.FULL_BED_SAME_SKU
                || localReportType == ReportTypeEnum.FULL_BED_SAME_COLOR
    }

    /**
     * 用来记录当前这个报工model的唯一性
     */
    fun getOnlyId(): String {
        // For bed types the key joins four fields with "###". For example, ppiId "P1", fisId "F2",
        // suiteTypeId "S3" and cuttingPieces "20" give "P1###F2###S3###20". A null field shows up
        // as the text "null" because of Kotlin string templates.
        return if (localReportType == ReportTypeEnum.FULL_BED_SCAN
            || localReportType == ReportTypeEnum.FULL_BED_SAME_ITEM
            || localReportType == ReportTypeEnum.FULL_BED_SAME_SKU
            || localReportType == ReportTypeEnum.FULL_BED_SAME_COLOR) {
            //用[ppiId + fisId + suiteTypeId + cuttingPieces]标记床
            "$ppiId###$fisId###$suiteTypeId###$cuttingPieces"
        } else {
            // For every other type the key is pcbId, or "" when it is null, so two records without
            // a pcbId share the same key.
            pcbId?: ""
        }
    }

    // Any field added, removed or reordered here must be mirrored in the Parcel constructor, or
    // every later read will take the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iId)
        parcel.writeString(fiId)
        parcel.writeString(fisId)
        parcel.writeString(skuId)
        parcel.writeString(pic)
        // writeStringList carries its own null marker, which createStringArrayList reads back, so
        // no presence flag is written here.
        parcel.writeStringList(processOrderIds)
        parcel.writeString(pcIdsText)
        parcel.writeString(ppiId)
        parcel.writeString(pcbId)
        parcel.writeString(bundle)
        parcel.writeString(bundleNum)
        parcel.writeString(totalBundle)
        parcel.writeString(totalBundleNum)
        parcel.writeString(pcbStatus)
        parcel.writeString(suiteType)
        parcel.writeString(suiteTypeId)
        parcel.writeString(propertiesValue)
        parcel.writeString(cuttingPieces)
        // The non-null Booleans are stored as ints 1 or 0 and read back as "value != 0".
        parcel.writeInt(if (hasOverReportPower) 1 else 0)
        parcel.writeInt(if (hasBedReportPower) 1 else 0)
        parcel.writeString(bedWave)
        // A null list writes a single 0. Otherwise the method writes 1, then the size, then each
        // element.
        if (processInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two process infos write 1, then 2, then two element blocks, and the
            // constructor reads them back in that same sequence.
            parcel.writeInt(processInfos.size)
            for (it in processInfos) {
                it.writeToParcel(parcel, flags)
            }
        }

        if (historyReportRemarks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(historyReportRemarks.size)
            for (it in historyReportRemarks) {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(fromCoId)

        if (backWmsWhs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(backWmsWhs.size)
            for (it in backWmsWhs) {
                it.writeToParcel(parcel, flags)
            }
        }

        // A nullable Boolean takes either one int or two: null writes 0 alone, false writes 1 then
        // 0, and true writes 1 then 1.
        if (isDispatch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDispatch) 1 else 0)
        }

        parcel.writeString(parentPcbId)

        if (isChildBf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isChildBf) 1 else 0)
        }

        if (hasLinkProcessOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasLinkProcessOrder) 1 else 0)
        }

        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (it in items) {
                it.writeToParcel(parcel, flags)
            }
        }

        // The enum is stored by its name and read back with valueOf. A name that is missing from
        // ReportTypeEnum makes the read throw, and so does a null string through the !!.
        parcel.writeString(localReportType.name)
        parcel.writeString(localRemark)
        parcel.writeInt(localChildBfReportType)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the companion through the name CREATOR. newArray returns an array filled with
    // nulls, which callers fill themselves.
    companion object CREATOR : Parcelable.Creator<WorkReportingModel> {
        override fun createFromParcel(parcel: Parcel): WorkReportingModel {
            return WorkReportingModel(parcel)
        }

        override fun newArray(size: Int): Array<WorkReportingModel?> {
            return arrayOfNulls(size)
        }
    }
}
