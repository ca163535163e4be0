/*
 * Holds one process dispatch record from a response, decides whether the record may still be
 * edited, cancelled or have its warehouse changed, and carries it between Android components
 * through a Parcel. The tip methods check auditStatus first, then reviewStatus, then the statuses
 * of the linked linkInouts entries. They return an empty string when nothing blocks the action.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * because a Parcel stores only raw values with no field names.
 */
package com.welsara.midappmodule.model.response.process

import android.os.Parcel
import android.os.Parcelable
import com.welsara.midappmodule.model.response.production.InputNodeModel

/**
 * Every constructor parameter has a default, so a record can be built with no arguments;
 * showFpniColumns and fiDetails are never null, while remarkPics, affiliatedGroupNames and
 * linkInouts may be null.
 */
data class RecordDetailModel(
    val ppiId: String? = "",
    var remark: String? = "",
    var otherFee: String? = "", //流转费用
    var amount: String? = "",
    val fpniId: String? = "", //归属工序id
    val fpniName: String? = "", //归属工序
    var isUnitPriceBased: Boolean? = false,
    var requiredDeliveryDate: String? = "",
    var dispatchDate: String? = "",
    var isDispatchMaterial: Boolean? = false, //是否派材料
    val reviewStatus: String? = "", //请求审批状态
    val status: String? = "",  //请求派单状态
    val isManageProcess: Boolean? = false,
    val type: String? = "",
    val label: String? = "", //流水号(派单单号)
    val processOrderStatus: String? = "",
    val nodeSupplierName: String? = "", //供应商名称
    var nodeSupplierId: String? = "",
    var wmsCoId: String? = "",
    var whId: String? = "",
    var wmsAndWhName: String? = "", //仓储名称
    val forbidEdit: Boolean? = false,
    var originalOrderDate: String? = "",
    var remarkPics: ArrayList<String>? = null,
    val auditStatus: String? = "", //FinalPassed 终审通过
    val creatorName: String? = "",
    val sourceProcessOrderId: String? = "",
    val created: String? = "",
    val modified: String? = "",
    var showFpniColumns: ArrayList<InputNodeModel> = arrayListOf(), //当前派单包含的所有工序
    val fiDetails: ArrayList<FiDetailModel> = arrayListOf(),
    var curNodeItemInfo: InputNodeModel? = null,
    val affiliatedGroupNames: ArrayList<String>? = null,
    val linkInouts: ArrayList<OutModel>? = null,
) : Parcelable {

    /**
     * 是否终审通过
     */
    fun isFinalPassed(): Boolean = "FinalPassed".equals(auditStatus, true)

    /**
     * Returns a message when editing is blocked and an empty string otherwise; a final-passed
     * audit takes precedence over an approved review, so a record that is both gets the financial
     * message. Both checks ignore case, and a null status matches neither.
     */
    fun getCanEditTip(): String {
        return if (isFinalPassed()) {
            "记录id:$ppiId" + "已财务终审不允许操作。"
        } else if ("Approved".equals(reviewStatus, true)) {
            "记录id:$ppiId" + "已审核不允许操作。"
        } else
            ""
    }

    /**
     * Applies the same two checks as getCanEditTip, then also blocks cancellation when any linked
     * entry is confirmed; an empty return means cancellation is allowed.
     */
    fun getForbidCancelTip(): String {
        if (isFinalPassed()) {
            return "记录id:$ppiId" + "已财务终审不允许作废。"
        } else if ("Approved".equals(reviewStatus, true)) {
            return "记录id:$ppiId" + "已审核不允许作废。"
        } else {
            // firstOrNull stops at the first case-insensitive "Confirmed" match; a null or empty
            // linkInouts yields null and so produces no message.
            val confirmedOutModel = linkInouts?.firstOrNull {
                "Confirmed".equals(
                    it.status,
                    true
                )
            }
            if (confirmedOutModel != null)
                return "出库单已审核，不允许作废。"
        }
        return ""
    }

    /**
     * Collects the ioId of every confirmed linked entry, so the message lists all of them rather
     * than only the first.
     */
    fun getForbidUpdateWmsTip(): String {
        val list = arrayListOf<String>()
        linkInouts?.forEach {
            if ("Confirmed".equals(it.status, true)) {
                // A null ioId still adds an entry as an empty string, so it shows as an empty slot
                // in the joined text; for example, confirmed ids "A1", null, "B2" give "A1、、B2".
                list.add(it.ioId ?: "")
            }
        }
        if (list.isNotEmpty()) {
            return "当前记录关联的入库单：${list.joinToString("、")}已入库，仓库不可修改。"
        } else
            return ""
    }

    /**
     * True when at least one linked entry has status "WaitConfirm" in any case; false for a null
     * or empty list.
     */
    fun isWaitPurchaseIn(): Boolean {
        var isWaitConfirm = false
        linkInouts?.forEach {
            if ("WaitConfirm".equals(it.status, true)) {
                isWaitConfirm = true
            }
        }
        return isWaitConfirm
    }

    /**
     * Reduces the linked entries to -1, 1 or 2: statuses [Confirmed, Confirmed] give 2,
     * [Confirmed, WaitConfirm] give 1, and [WaitConfirm] or an empty or null list leave -1.
     */
    fun getPurchaseInIndex(): Int {
        var index = -1 //未入库:-1,部分入库:1,全部入库:2
        linkInouts?.apply {
            if (isNotEmpty()) {
                var allConfirmed = true
                var hasConfirmed = false
                forEach {
                    if ("Confirmed".equals(it.status, true)) {
                        hasConfirmed = true
                    } else {
                        allConfirmed = false
                    }
                }
                // allConfirmed is tested first because it also implies hasConfirmed; any status
                // other than "Confirmed", including null, clears allConfirmed.
                if (allConfirmed) {
                    index = 2//全部入库
                } else if (hasConfirmed) {
                    index = 1 //部分入库
                }
            }
        }
        return index
    }

    /**
     * Writes every field in constructor order, and createFromParcel reads them back in that same
     * order, so adding, removing or reordering a field needs the same change on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ppiId)
        dest.writeString(remark)
        dest.writeString(otherFee)
        dest.writeString(amount)
        dest.writeString(fpniId)
        dest.writeString(fpniName)
        // A nullable Boolean is written as a presence int (0 for null, 1 otherwise), followed by
        // the value as 0 or 1 only when present, so a null round-trips as null rather than false.
        if (isUnitPriceBased == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isUnitPriceBased == true) 1 else 0)
        }
        dest.writeString(requiredDeliveryDate)
        dest.writeString(dispatchDate)
        if (isDispatchMaterial == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDispatchMaterial == true) 1 else 0)
        }
        dest.writeString(reviewStatus)
        dest.writeString(status)
        if (isManageProcess == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isManageProcess == true) 1 else 0)
        }
        dest.writeString(type)
        dest.writeString(label)
        dest.writeString(processOrderStatus)
        dest.writeString(nodeSupplierName)
        dest.writeString(nodeSupplierId)
        dest.writeString(wmsCoId)
        dest.writeString(whId)
        dest.writeString(wmsAndWhName)
        if (forbidEdit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (forbidEdit == true) 1 else 0)
        }
        dest.writeString(originalOrderDate)
        // writeStringList records a null list differently from an empty one, and
        // createStringArrayList restores the null.
        dest.writeStringList(remarkPics)
        dest.writeString(auditStatus)
        dest.writeString(creatorName)
        dest.writeString(sourceProcessOrderId)
        dest.writeString(created)
        dest.writeString(modified)

        // The two non-null lists are written as a count followed by each item, with no null
        // marker; each item writes its own fields through its own writeToParcel.
        dest.writeInt(showFpniColumns.size)
        for (pniItem in showFpniColumns) {
            pniItem.writeToParcel(dest, flags)
        }

        dest.writeInt(fiDetails.size)
        for (detailItem in fiDetails) {
            detailItem.writeToParcel(dest, flags)
        }

        // A 1 flag comes before the node's own fields only when the node is present; the reader
        // checks this flag before calling InputNodeModel.CREATOR.
        if (curNodeItemInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            curNodeItemInfo?.writeToParcel(dest, flags)
        }
        dest.writeStringList(affiliatedGroupNames)
        // Unlike the non-null lists, linkInouts gets a presence flag before its count, so a null
        // list is restored as null and an empty list as empty.
        if (linkInouts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(linkInouts.size)
            linkInouts.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Returns 0, which declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordDetailModel> = object :
            Parcelable.Creator<RecordDetailModel> {
            override fun createFromParcel(source: Parcel): RecordDetailModel {
                val ppiId = source.readString()
                val remark = source.readString()
                val otherFee = source.readString()
                val amount = source.readString()
                val fpniId = source.readString()
                val fpniName = source.readString()
                // The first readInt is the presence flag, and the second readInt runs only when
                // that flag is nonzero, matching the one or two ints written for each nullable
                // Boolean.
                val isUnitPriceBased = if (source.readInt() == 0) null else source.readInt() != 0
                val requiredDeliveryDate = source.readString()
                val dispatchDate = source.readString()
                val isDispatchMaterial = if (source.readInt() == 0) null else source.readInt() != 0
                val reviewStatus = source.readString()
                val status = source.readString()
                val isManageProcess = if (source.readInt() == 0) null else source.readInt() != 0
                val type = source.readString()
                val label = source.readString()
                val processOrderStatus = source.readString()
                val nodeSupplierName = source.readString()
                val nodeSupplierId = source.readString()
                val wmsCoId = source.readString()
                val whId = source.readString()
                val wmsAndWhName = source.readString()
                val forbidEdit = if (source.readInt() == 0) null else source.readInt() != 0
                val originalOrderDate = source.readString()
                val remarkPics = source.createStringArrayList()
                val auditStatus = source.readString()
                val creatorName = source.readString()
                val sourceProcessOrderId = source.readString()
                val created = source.readString()
                val modified = source.readString()

                // The count is read first and used both as the ArrayList capacity and as the loop
                // bound, so exactly that many InputNodeModel items are consumed before the
                // FiDetailModel count is read.
                val showFpniSize = source.readInt()
                val showFpniList = ArrayList<InputNodeModel>(showFpniSize)
                for (i in 0 until showFpniSize) {
                    showFpniList.add(InputNodeModel.CREATOR.createFromParcel(source))
                }

                val fiSize = source.readInt()
                val fiList = ArrayList<FiDetailModel>(fiSize)
                for (i in 0 until fiSize) {
                    fiList.add(FiDetailModel.CREATOR.createFromParcel(source))
                }

                // Reading the flag first keeps the stream aligned: a 0 means no InputNodeModel
                // fields follow, so the next read is the affiliatedGroupNames list.
                val curNodeItemInfo = if (source.readInt() == 0) null
                else InputNodeModel.CREATOR.createFromParcel(source)

                val agGroups = source.createStringArrayList()
                // Reads the flag, then the count and items; a 0 flag yields null without reading
                // any count.
                val linkInouts = if (source.readInt() == 0) null
                else {
                    val changeListSize = source.readInt()
                    val result = ArrayList<OutModel>(changeListSize)
                    for (i in 0 until changeListSize) {
                        result.add(OutModel.CREATOR.createFromParcel(source))
                    }
                    result
                }

                // Arguments are passed by position, so their order must match the constructor's
                // parameter order.
                return RecordDetailModel(
                    ppiId,
                    remark,
                    otherFee,
                    amount,
                    fpniId,
                    fpniName,
                    isUnitPriceBased,
                    requiredDeliveryDate,
                    dispatchDate,
                    isDispatchMaterial,
                    reviewStatus,
                    status,
                    isManageProcess,
                    type,
                    label,
                    processOrderStatus,
                    nodeSupplierName,
                    nodeSupplierId,
                    wmsCoId,
                    whId,
                    wmsAndWhName,
                    forbidEdit,
                    originalOrderDate,
                    remarkPics,
                    auditStatus,
                    creatorName,
                    sourceProcessOrderId,
                    created,
                    modified,
                    showFpniList,
                    fiList,
                    curNodeItemInfo,
                    agGroups,
                    linkInouts
                )
            }

            // Returns an array of the requested size with every slot null, for the platform to
            // fill.
            override fun newArray(size: Int): Array<RecordDetailModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
