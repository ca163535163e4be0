/*
 * Holds one production input node's settings and moves them across Android Parcel boundaries.
 * writeToParcel writes the fields in declaration order, and createFromParcel must read them back
 * in exactly that order, because a Parcel carries no field names. Nullable Boolean and Int fields
 * go out as a presence flag (0 for null, 1 for present) followed by the value. The showItems list
 * goes out as a flag, a size, and then each KeyValueModel's own fields.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable

data class InputNodeModel(
    val fpniId : String? = "",//節點代號
    val fpniName : String? = "",//節點名稱
    val isSyncErpQty : Boolean? = false,//是否同步ERP數量
    val assignSetting : Boolean? = false,//是否有指定設定
    val isProduceQtyBaseCalc : Boolean? = false,//是否依製通產量計算
    val printTicket : Boolean? = false,//印製派工單
    val assignSettingFpniId : Int? = 0,
    val assignSettingFpniName : String? = "",
    val produceQtyCalcMode : String? = "",//製通產量計算時機
    val isWorkProcessManage : Boolean? = false,//是否工序管理
    val printDetailNode : Boolean? = false,
    val isJoinProduceQtyCalc : Boolean? = false,//是否加工實績計算
    val cycle : Int? = 0,//一版週期數
    val inputMode : String? = "",//入站模式
    val syncErpCreateInoutOption : String? = "",//同步ERP產生進貨單設定
    val showItems : ArrayList<KeyValueModel>? = arrayListOf()
):Parcelable {
    /**
     * Exact, case-sensitive match against syncErpCreateInoutOption, so null, "" or "all" give
     * false; at most one of the three option flags can be true.
     */
    val isCreateInoutOptionAll : Boolean
        get() = syncErpCreateInoutOption == "All"

    val isCreateInoutOptionOnlyWaitConfirm : Boolean
        get() = syncErpCreateInoutOption == "OnlyWaitConfirm"

    val isCreateInoutOptionOnlyConfirmed : Boolean
        get() = syncErpCreateInoutOption == "OnlyConfirmed"

    /**
     * Named CREATOR so the static field Kotlin generates carries the name that Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<InputNodeModel> {
        override fun createFromParcel(parcel: Parcel): InputNodeModel {
            // Arguments are positional and mirror the write order: 2 strings, 4 flagged booleans,
            // a flagged Int, 2 strings, 3 flagged booleans, a flagged Int, 2 strings, then the
            // flagged list. Nulls are passed explicitly, so a field written as null comes back
            // null, not as the constructor default.
            return InputNodeModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {i ->
                    if(i == 0){
                        // A flag of 0 consumes no second int, which keeps the following reads
                        // aligned.
                        null
                    } else {
                        // For example, flag 1 then value 0 gives false, and flag 1 then value 5
                        // gives true.
                        parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {i ->
                    if(i == 0){
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {i ->
                    if(i == 0){
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {i ->
                    if(i == 0){
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {i ->
                    if(i == 0){
                        null
                    } else {
                        // Unlike the booleans, the stored int is returned as is, so flag 1 then 7
                        // gives assignSettingFpniId 7.
                        parcel.readInt()
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {i ->
                    if(i == 0){
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {i ->
                    if(i == 0){
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {i ->
                    if(i == 0){
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {i ->
                    if(i == 0){
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                parcel.readString(),
                parcel.readString(),
                // 先讀是否為 null 的旗標，再讀清單長度
                parcel.readInt().let { flag ->
                    if (flag == 0) {
                        null
                    } else {
                        // The size is written only when the list is non-null; size 2 is followed
                        // by two KeyValueModel records of two strings each.
                        val size = parcel.readInt()
                        ArrayList<KeyValueModel>(size).apply {
                            for(i in 0 until size){
                                // Each call reads exactly the two strings
                                // KeyValueModel.writeToParcel wrote.
                                add(KeyValueModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<InputNodeModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Nothing here holds file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a write requires the same change in createFromParcel, or
     * every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fpniId)
        dest.writeString(fpniName)
        if(isSyncErpQty == null){
            // A null value writes only the flag, with no placeholder value.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSyncErpQty) 1 else 0)
        }

        if(assignSetting == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (assignSetting) 1 else 0)
        }

        if(isProduceQtyBaseCalc == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isProduceQtyBaseCalc) 1 else 0)
        }

        if(printTicket == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (printTicket) 1 else 0)
        }

        if(assignSettingFpniId == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The raw int is written after flag 1; the reader takes it back without conversion.
            dest.writeInt(assignSettingFpniId)
        }
        dest.writeString(assignSettingFpniName)
        dest.writeString(produceQtyCalcMode)

        if(isWorkProcessManage == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isWorkProcessManage) 1 else 0)
        }

        if(printDetailNode == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (printDetailNode) 1 else 0)
        }

        if(isJoinProduceQtyCalc == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isJoinProduceQtyCalc) 1 else 0)
        }

        if(cycle == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cycle)
        }

        dest.writeString(inputMode)
        dest.writeString(syncErpCreateInoutOption)

        if (showItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size lets the reader know how many nested records follow.
            dest.writeInt(showItems.size)
            showItems.forEach {
                // Delegating keeps KeyValueModel in charge of its own record layout.
                it.writeToParcel(dest, flags)
            }
        }
    }

}
