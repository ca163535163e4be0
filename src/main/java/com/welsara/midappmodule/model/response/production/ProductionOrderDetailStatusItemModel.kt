/*
 * Holds the status of one node in a production order's flow: its parent flow, timing strings,
 * assignment lists and permission flags. It implements Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must handle fields in exactly the same order, because the parcel
 * carries no field names. A nullable Boolean is stored as a presence int and then a value int. A
 * nullable map or list is stored as a presence int, a size and then its entries. The companion
 * CREATOR exposes the Creator to Android.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so callers may pass only the values they have, and a no-argument
 * instance is possible.
 */
data class ProductionOrderDetailStatusItemModel(
    var fpniId: String? = "", //所屬流程item holder ID
    var fpniName: String? = "",
    val parentFpnId: String? = "",  //所屬流程ID
    val parentFpnName: String? = "",
    val fpnId: String? = "",    //當前節點 ID
    val fpnName: String? = "",
    val status: String? = "",
    val isTimeMonior: Boolean? = false,  //是否需设置计时
    val nodeType: String? = "",
    val cycleHours: String? = "",
    val totalCycleHours: String? = "",
    val startDate: String? = "",
    val leftHours: String? = "",
    val endDate: String? = "",
    val finishedDate: String? = "",
    val isLastStatus: Boolean? = false,
    val isFirstStatus: Boolean? = false,
    val modifyDate: String? = "",

    var fpnRemark: String? = "",
    var fpnCycle: String? = "",

    val hasLeaderPower: Boolean? = false, //是否有編輯 leader 權限

    //所有人員清單
    val assignAllUsers: LinkedHashMap<String, String>? = LinkedHashMap(),  //id,fpnUserName
    val statusNodeItems: ArrayList<ProductionOrderDetailRecordNodeStatusNodeItemModel>? = ArrayList(), //當前節點人員清單

    var assignUserIds: ArrayList<String>? = ArrayList(),    //assignGroup
    var assignUserNames: ArrayList<String>? = ArrayList(),
    val leaders: ArrayList<String>? = ArrayList(),

    var localShowName: ArrayList<Pair<String,String>>?=null,
) : Parcelable {

    /**是否是人员节点*/
    fun isAssignNode(): Boolean {
        // The check ignores case, so "assignnode" also counts, and a null nodeType gives false.
        var isAssignNode = false
        //是否是人员节点
        if (nodeType.equals("AssignNode", true))
            isAssignNode = true
        return isAssignNode
    }

    /**
     * Reads values in the order writeToParcel writes them, so a field added to one side must be
     * added to the other at the same position.
     */
    class Creator : Parcelable.Creator<ProductionOrderDetailStatusItemModel> {
        override fun createFromParcel(parcel: Parcel): ProductionOrderDetailStatusItemModel {
            val fpniId = parcel.readString()
            val fpniName = parcel.readString()
            val parentFpnId = parcel.readString()
            val parentFpnName = parcel.readString()
            val fpnId = parcel.readString()
            val fpnName = parcel.readString()
            val status = parcel.readString()
            // The second readInt runs only when the presence int is nonzero. For example, true
            // arrives as 1,1, false as 1,0 and null as a single 0, which keeps later reads
            // aligned.
            val isTimeMonior = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val nodeType = parcel.readString()
            val cycleHours = parcel.readString()
            val totalCycleHours = parcel.readString()
            val startDate = parcel.readString()
            val leftHours = parcel.readString()
            val endDate = parcel.readString()
            val finishedDate = parcel.readString()
            val isLastStatus = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isFirstStatus = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val modifyDate = parcel.readString()
            val fpnRemark = parcel.readString()
            val fpnCycle = parcel.readString()
            val hasLeaderPower = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // The map layout is a presence flag, then the entry count, then a key string and a
            // value string for each entry.
            val assignAllUsersFlag = parcel.readInt()
            val assignAllUsers = if (assignAllUsersFlag != 0) {
                val size = parcel.readInt()
                // The size is used only as a capacity hint. Entries go in the order they were
                // written, which is the source map's insertion order.
                val result = LinkedHashMap<String, String>(size)
                repeat(size) {
                    // Entries are stored as read, including null keys or values
                    @Suppress("UNCHECKED_CAST")
                    (result as MutableMap<String?, String?>)[parcel.readString()] = parcel.readString()
                }
                result
            } else {
                null
            }
            val statusNodeItemsFlag = parcel.readInt()
            // Each item is decoded by its own CREATOR with no per-item flag, mirroring how
            // writeToParcel writes each item directly.
            val statusNodeItems = if (statusNodeItemsFlag != 0) {
                val size = parcel.readInt()
                val result = ArrayList<ProductionOrderDetailRecordNodeStatusNodeItemModel>(size)
                repeat(size) {
                    result.add(
                        ProductionOrderDetailRecordNodeStatusNodeItemModel.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
                result
            } else {
                null
            }
            // These reads pair with writeStringList, which gives back null for a list written as
            // null.
            val assignUserIds = parcel.createStringArrayList()
            val assignUserNames = parcel.createStringArrayList()
            // The value read here becomes the leaders property through its position in the
            // constructor call below.
            val leaderNames = parcel.createStringArrayList()

            // Each pair was written with writeSerializable, which works because Kotlin's Pair is
            // Serializable. The cast restores its String types.
            val localShowNameFlag = parcel.readInt()
            val localShowName = if (localShowNameFlag != 0) {
                val size = parcel.readInt()
                val result = ArrayList<Pair<String, String>>(size)
                repeat(size) {
                    @Suppress("UNCHECKED_CAST")
                    result.add(parcel.readSerializable() as Pair<String, String>)
                }
                result
            } else {
                null
            }

            // The arguments are positional, so their order must match the constructor's parameter
            // order exactly, or values land in the wrong properties.
            return ProductionOrderDetailStatusItemModel(
                fpniId,
                fpniName,
                parentFpnId,
                parentFpnName,
                fpnId,
                fpnName,
                status,
                isTimeMonior,
                nodeType,
                cycleHours,
                totalCycleHours,
                startDate,
                leftHours,
                endDate,
                finishedDate,
                isLastStatus,
                isFirstStatus,
                modifyDate,
                fpnRemark,
                fpnCycle,
                hasLeaderPower,
                assignAllUsers,
                statusNodeItems,
                assignUserIds,
                assignUserNames,
                leaderNames,
                localShowName
            )
        }

        override fun newArray(size: Int): Array<ProductionOrderDetailStatusItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductionOrderDetailStatusItemModel> = Creator()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The write order here defines the wire format that Creator.createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fpniId)
        parcel.writeString(fpniName)
        parcel.writeString(parentFpnId)
        parcel.writeString(parentFpnName)
        parcel.writeString(fpnId)
        parcel.writeString(fpnName)
        parcel.writeString(status)
        // A null Boolean writes only a 0. A non-null one writes 1 followed by 1 or 0 for its
        // value.
        if (isTimeMonior == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTimeMonior) 1 else 0)
        }
        parcel.writeString(nodeType)
        parcel.writeString(cycleHours)
        parcel.writeString(totalCycleHours)
        parcel.writeString(startDate)
        parcel.writeString(leftHours)
        parcel.writeString(endDate)
        parcel.writeString(finishedDate)
        if (isLastStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLastStatus) 1 else 0)
        }
        if (isFirstStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFirstStatus) 1 else 0)
        }
        parcel.writeString(modifyDate)
        parcel.writeString(fpnRemark)
        parcel.writeString(fpnCycle)
        if (hasLeaderPower == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasLeaderPower) 1 else 0)
        }
        // Iterating the LinkedHashMap writes entries in insertion order, so the rebuilt map keeps
        // the same order.
        if (assignAllUsers == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(assignAllUsers.size)
            assignAllUsers.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
        if (statusNodeItems == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(statusNodeItems.size)
            // The caller's flags are passed on, so each item writes itself under the same parcel
            // flags.
            statusNodeItems.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeStringList(assignUserIds)
        parcel.writeStringList(assignUserNames)
        parcel.writeStringList(leaders)

        // A local copy is taken because localShowName is a var. This lets the null check
        // smart-cast it for the writes that follow.
        val localShowName = this.localShowName
        if (localShowName == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(localShowName.size)
            localShowName.forEach { parcel.writeSerializable(it) }
        }
    }
}
