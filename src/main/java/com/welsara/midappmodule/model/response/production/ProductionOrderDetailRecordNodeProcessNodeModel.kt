/*
 * Holds one process node of a production order record and lets it pass between Android components
 * as a Parcelable. writeToParcel writes the fields in declaration order, and the private Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in exactly that order, so
 * any added, removed or reordered field must change both sides together. Nullable Boolean, Int,
 * map and list fields carry a leading presence int, while strings and string lists rely on
 * Parcel's own null handling.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

/**
 * 流程节点
 */
data class ProductionOrderDetailRecordNodeProcessNodeModel(
    //当前流程节点ID
    val curFpniId: String? = "",
    //当前流程负责人
    val owners: ArrayList<String>? = arrayListOf(),
    //当前流程节点备注
    var remark: String? = "",
    //当前流程是否有领导权限
    val hasLeaderPower: Boolean? = false,
    //流程任务节点ID
    val fpnId: String? = "",
    //流程任务节点名称
    val fpnName: String? = "",
    //流程父节点ID
    val parentFpnId: String? = "",
    //流程父节点名称
    val parentFpnName: String? = "",
    //流程ID
    val fpId: String? = "",
    //流程名称
    val fpName: String? = "",
    //是否展示
    val isShow: Boolean? = false,
    val leaders: ArrayList<String>? = arrayListOf(),
    var cycle: String? = "",
    val sort: Int? = 0,
    val created: String? = "",
    val nodeType: String? = "",
    val assignAllUsers: LinkedHashMap<String, String>? = linkedMapOf(),
    val statusNodeItems: ArrayList<ProductionOrderDetailRecordNodeStatusNodeItemModel>? = arrayListOf(),
    var localShowName: ArrayList<Pair<String, String>>? = null
) : Parcelable {
    /**
     * True only when nodeType is exactly the string "1"; null or any other value gives false.
     */
    fun isAssignNode(): Boolean {
        return this.nodeType == "1"
    }

    /**
     * Consumes values in the same sequence writeToParcel produced them; a presence flag of 0
     * yields null, otherwise the value follows, so a written 1 then 0 for hasLeaderPower reads
     * back as false.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0) {
                val capacity = parcel.readInt()
                // mutableMapOf creates a LinkedHashMap, so the cast below holds and entries keep
                // the order they were written in; a repeated key overwrites the earlier value.
                val mutableMap = mutableMapOf<String?, String?>()
                for (i in 0 until capacity) {
                    mutableMap[parcel.readString()] = parcel.readString()
                }
                mutableMap as LinkedHashMap<String, String>
            } else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0) {
                val capacity = parcel.readInt()
                val mutableList = mutableListOf<ProductionOrderDetailRecordNodeStatusNodeItemModel>()
                for (i in 0 until capacity) {
                    // Each item reads its own fields from the shared parcel position, so the count
                    // written before them decides how many items are consumed.
                    mutableList.add(ProductionOrderDetailRecordNodeStatusNodeItemModel.CREATOR.createFromParcel(parcel))
                }
                mutableList as ArrayList<ProductionOrderDetailRecordNodeStatusNodeItemModel>
            } else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0) {
                val capacity = parcel.readInt()
                val mutableList = mutableListOf<Pair<String, String>?>()
                for (i in 0 until capacity) {
                    // Each pair was stored with writeSerializable, so it is rebuilt whole through
                    // Java deserialization.
                    mutableList.add(parcel.readSerializable() as Pair<String, String>?)
                }
                mutableList as ArrayList<Pair<String, String>>
            } else {
                null
            }
        }
    )

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(curFpniId)
        parcel.writeStringList(owners)
        parcel.writeString(remark)
        // Writes 1 then the Boolean as 1 or 0 when present, or a single 0 when null; the
        // constructor's flag check depends on this layout.
        parcel.writeInt(if (hasLeaderPower == null) 0 else 1)
        hasLeaderPower?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(fpnId)
        parcel.writeString(fpnName)
        parcel.writeString(parentFpnId)
        parcel.writeString(parentFpnName)
        parcel.writeString(fpId)
        parcel.writeString(fpName)
        parcel.writeInt(if (isShow == null) 0 else 1)
        isShow?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeStringList(leaders)
        parcel.writeString(cycle)
        parcel.writeInt(if (sort == null) 0 else 1)
        sort?.let { parcel.writeInt(it) }
        parcel.writeString(created)
        parcel.writeString(nodeType)
        // The entry count goes before the key and value strings so the reader knows how many pairs
        // follow.
        parcel.writeInt(if (assignAllUsers == null) 0 else 1)
        assignAllUsers?.apply {
            parcel.writeInt(size)
            for ((key, value) in this) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeInt(if (statusNodeItems == null) 0 else 1)
        statusNodeItems?.apply {
            parcel.writeInt(size)
            // Items are written inline one after another with no per-item flag, matching the
            // constructor's loop over CREATOR.createFromParcel.
            forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (localShowName == null) 0 else 1)
        localShowName?.apply {
            parcel.writeInt(size)
            forEach { parcel.writeSerializable(it) }
        }
    }

    /**
     * Returns 0, reporting no special objects such as file descriptors in the marshalled form.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<ProductionOrderDetailRecordNodeProcessNodeModel> {
        override fun createFromParcel(parcel: Parcel): ProductionOrderDetailRecordNodeProcessNodeModel {
            return ProductionOrderDetailRecordNodeProcessNodeModel(parcel)
        }

        /**
         * Gives an array of nulls of the requested size, which the framework fills when
         * unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<ProductionOrderDetailRecordNodeProcessNodeModel?> {
            return arrayOfNulls(size)
        }
    }
}
