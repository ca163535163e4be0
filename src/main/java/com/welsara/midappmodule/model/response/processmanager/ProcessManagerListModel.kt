/*
 * Holds one process entry from a process-manager list response and passes it between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel are a matched pair: each
 * field is written and read in the same fixed order, and nullable numbers and booleans carry a
 * presence flag before their value. After loading, parseLocalItemShow turns the raw settings into
 * display rows in localItemShow and fills py from the name. Those two fields hold derived data,
 * not server values.
 */
package com.welsara.midappmodule.model.response.processmanager

import android.os.Parcel
import android.os.Parcelable
import com.welsara.basemodule.utils.PinYinCodeUtil
import com.welsara.basemodule.utils.kotlin.formatNumber

/**
 * Most fields are nullable with defaults. A null read back from a parcel stays null and does not
 * fall back to the default, so a parcelled null sort comes back as null, not 1.
 */
data class ProcessManagerListModel(
    val cId: String? = "",//传递的ID
    var cName: String? = "",//流程名称
    var type: String? = "",//流程
    var sort: Int? = 1,//启用排序
    var status: String? = "启用",//状态
    val ppId: String? = "",//父ID

    //小列表
    val setUserCount: Int? = 0, //外键数（跟随人员用）
    val setGroupCount: Int? = 0, //外键数（跟随组别用）

    var reportReview: Boolean? = false,//报工需要审核
    var price: String? = "",//报工默认供款参考单价
    var reportInout: Boolean? = false,//启用报工数据回传
    var salaryIncludeLoss: Boolean? = false,//报废算薪资

    var userText: String? = "",//绑定账号Text
    var userIds: ArrayList<String>? = null,//绑定账号ID
    var userGroupText: String? = "",//绑定组别Text
    var userGrouopIds: ArrayList<String>? = null,//绑定组别ID


    //虚拟数据
    var localItemShow: ArrayList<Triple<String, Int, String>>? = null, //本地绘制时需要
    var py: String? = "", //拼音
    var isSelect: Boolean = false //选中
) : Parcelable {

    /**
     * Acts as the Parcelable.Creator the platform uses to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProcessManagerListModel> {
        override fun createFromParcel(parcel: Parcel): ProcessManagerListModel {
            // Reads must follow the write order in writeToParcel exactly. A flag of 0 means null;
            // otherwise the value follows, so sort = 3 arrives as 1, 3 and a null sort as a single
            // 0.
            return ProcessManagerListModel(
                cId = parcel.readString(),
                cName = parcel.readString(),
                type = parcel.readString(),
                sort = if (parcel.readInt() == 0) null else parcel.readInt(),
                status = parcel.readString(),
                ppId = parcel.readString(),
                setUserCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                setGroupCount = if (parcel.readInt() == 0) null else parcel.readInt(),

                reportReview = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                price = parcel.readString(),
                reportInout = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                salaryIncludeLoss = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                userText = parcel.readString(),

                userIds = parcel.createStringArrayList(),
                userGroupText = parcel.readString(),
                userGrouopIds = parcel.createStringArrayList(),

                localItemShow = if (parcel.readInt() != 0) {
                    // The count written after the presence flag sizes the list and sets how many
                    // Triple objects are read back.
                    val size = parcel.readInt()
                    ArrayList<Triple<String, Int, String>>(size).apply {
                        repeat(size) {
                            // Each Triple comes back through Java serialization, which Kotlin's
                            // Triple supports. The cast to the generic type is unchecked.
                            add(parcel.readSerializable() as Triple<String, Int, String>)
                        }
                    }
                } else null,
                py = parcel.readString(),
                isSelect = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProcessManagerListModel?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must be mirrored in createFromParcel, or every
     * later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cId)
        dest.writeString(cName)
        dest.writeString(type)
        // Writes a 1 flag and then the value, or only 0 when null. The booleans below use the same
        // flag and store their value as 1 or 0.
        sort?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(status)
        dest.writeString(ppId)
        setUserCount?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        setGroupCount?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        reportReview?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(price)
        reportInout?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        salaryIncludeLoss?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(userText)

        // A null list is written so that createStringArrayList returns null, which keeps null
        // distinct from an empty list.
        dest.writeStringList(userIds)
        dest.writeString(userGroupText)
        dest.writeStringList(userGrouopIds)

        // The layout is a flag, then the size, then one serialized Triple per row.
        localItemShow?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item -> dest.writeSerializable(item) }
        } ?: dest.writeInt(0)

        dest.writeString(py)
        dest.writeInt(if (isSelect) 1 else 0)
    }

    // ================= 业务方法 =================
    /** 生成本地配置 */
    fun parseLocalItemShow(titleList: List<Triple<String, Int, String>>) {
        // Reuses the existing list, so callers already holding it see the rebuilt rows. Repeated
        // calls replace the rows and do not append to them.
        if (localItemShow == null) localItemShow = arrayListOf()
        localItemShow?.clear()
        // py holds the pinyin initials of cName, or of an empty name when cName is null.
        py = PinYinCodeUtil.getPinYinHeadChar(cName ?: "")

        titleList.forEach {
            // Rows follow titleList order and keep its first and second values; the third is
            // computed from this entry. Titles not matched here add no row. "是否启用" shows on only
            // when status is exactly "启用".
            when (it.first) {
                "参考价" -> localItemShow?.add(
                    Triple(it.first, it.second, price?.formatNumber() ?: "--")
                )

                "报工数据回传" -> localItemShow?.add(
                    Triple(it.first, it.second, if (reportInout == true) "已开启" else "未开启")
                )

                "是否启用" -> localItemShow?.add(
                    Triple(it.first, it.second, if (status == "启用") "已开启" else "未开启")
                )

                "报工审核" -> localItemShow?.add(
                    Triple(it.first, it.second, if (reportReview == true) "已开启" else "未开启")
                )

                "报废算薪资" -> localItemShow?.add(
                    Triple(it.first, it.second, if (salaryIncludeLoss == true) "已开启" else "未开启")
                )

                "绑定账号" -> {
                    // With 2 group IDs and 3 user IDs the text is "组别2、员工3". With only groups it
                    // is "组别2", and with both lists null or empty it is "--".
                    localItemShow?.add(
                        Triple(
                            it.first, it.second,
                            if (userGrouopIds.isNullOrEmpty() && userIds.isNullOrEmpty()) "--"
                            else buildList {
                                if (!userGrouopIds.isNullOrEmpty()) add("组别${userGrouopIds!!.size}")
                                if (!userIds.isNullOrEmpty()) add("员工${userIds!!.size}")
                            }.joinToString("、")
                        )
                    )
                }
            }
        }
    }

}
