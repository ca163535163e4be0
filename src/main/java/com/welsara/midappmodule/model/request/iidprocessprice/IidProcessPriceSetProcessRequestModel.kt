/*
 * Flattens a priced process entry, together with its nested node-price and remark lists, into an
 * Android Parcel and rebuilds it from that Parcel. writeToParcel writes the seven strings first.
 * Each list then goes out as a presence flag, a count and each element's own parcel form, followed
 * by the boolean, the range price and a flagged sort number. CREATOR.createFromParcel reads
 * everything back in exactly that sequence through the constructor's positional parameters. Any
 * field change must be mirrored in both methods, or every later read shifts onto the wrong value.
 */
package com.welsara.midappmodule.model.request.iidprocessprice

import android.os.Parcel
import android.os.Parcelable

/**
 * 套餐工序模型
 */
data class IidProcessPriceSetProcessRequestModel(

    /**
     * 套餐工序id
     */
    var wpId: String? = "0",

    /**
     * 设备工序id
     */
    var processId: String? = null,

    /**
     * 工序名称
     */
    var processName: String? = null,

    /**
     * 状态
     */
    var status: String? = null,

    /**
     * 工序单价
     */
    var price: String? = null,

    /**
     * 工序数量
     */
    var processNum: String? = null,

    /**
     * 计费方式
     */
    var calcType: String? = null,

    /**
     * 节点元素列表
     */
    var propertyPrices: ArrayList<IidProcessPriceSetProcessNodeRequestModel>? = ArrayList(),

    /**
     * 备注列表
     */
    var remarks: ArrayList<IidProcessPriceSetRemarkRequestModel>? = ArrayList(),

    /**
     * 本地用：当前输入的单价是否参与合计
     */
    var localIsCalSum: Boolean = false,

    /**
     * 本地用：范围单价合计
     */
    var localRangePrice: String? = null,

    /**
     * 排序号
     */
    var sort: Int? = 0

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(wpId)
        dest.writeString(processId)
        dest.writeString(processName)
        dest.writeString(status)
        dest.writeString(price)
        dest.writeString(processNum)
        dest.writeString(calcType)
        // A 0 flag marks a null list so that it reads back as null rather than empty; an empty
        // list writes 1 and then a count of 0, and a list of two nodes writes 1, 2 and then both
        // nodes.
        if (propertyPrices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(propertyPrices?.size ?: 0)
            propertyPrices?.forEach {
                // Each node writes itself inline with no marker of its own, so reading relies on
                // the node type's CREATOR consuming exactly what its writeToParcel wrote.
                it.writeToParcel(dest, flags)
            }
        }
        if (remarks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(remarks?.size ?: 0)
            remarks?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // The reader turns any nonzero int back into true.
        dest.writeInt(if (localIsCalSum) 1 else 0)
        dest.writeString(localRangePrice)
        // sort uses the same flag-then-value layout, so a null sort comes back as null rather than
        // the default 0.
        if (sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sort!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IidProcessPriceSetProcessRequestModel> {
        override fun createFromParcel(parcel: Parcel): IidProcessPriceSetProcessRequestModel {
            // The arguments are positional in constructor order and are evaluated left to right,
            // which matches the write order above.
            return IidProcessPriceSetProcessRequestModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    ArrayList<IidProcessPriceSetProcessNodeRequestModel>().apply {
                        // The count is read only after a nonzero flag; a count of 0 gives an empty
                        // list.
                        repeat(parcel.readInt()) {
                            add(IidProcessPriceSetProcessNodeRequestModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    ArrayList<IidProcessPriceSetRemarkRequestModel>().apply {
                        repeat(parcel.readInt()) {
                            add(IidProcessPriceSetRemarkRequestModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<IidProcessPriceSetProcessRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
