/*
 * Holds the filter criteria for a production process search and carries them between Android
 * components as a Parcelable. Most fields default to empty strings or null lists. status defaults
 * to "Confirmed" and searchTimeType to "created", while beginDate and endDate default to
 * DateUtil.getNextDay(-59) and DateUtil.getNextDay(0). writeToParcel writes all 29 properties in
 * constructor order, and CREATOR reads them back by position in that same order, so adding,
 * removing or reordering a field means changing the constructor, writeToParcel and
 * createFromParcel together.
 */
package com.welsara.midappmodule.model.request.production

import android.os.Parcel
import android.os.Parcelable
import com.welsara.basemodule.utils.DateUtil

/**
 * Only status, ppiIds, beginDate and endDate are non-null types; every other property may be null,
 * so readers must handle null.
 */
data class ProcessRequestModel(
    var orderName: String? = "",
    var iIdName: String? = "",
    // 協作單位
    var orderSupplierIds: ArrayList<String>? = null,
    // 品牌
    var brands: ArrayList<String>? = null,
    // 製程
    var nodeSupplierIds: ArrayList<String>? = null,
    // 客戶
    var cusId: String? = "",
    // 狀態
    var status: String = "Confirmed",
    // 審核狀態
    var reviewStatus: String? = "",
    // 建立者
    var creator: String? = "",
    // 生產群組
    var cooperateGroupId: String? = "",
    // 生產人員
    var cooperateUserId: String? = "",
    // 時間類別
    var searchTimeType: String? = "created",
    // 廠區
    var pcIds: ArrayList<String>? = null,
    // 生產線
    var ppiIds: ArrayList<String> = arrayListOf(),
    // 生產機台
    var fpniId: String? = "",
    // 開始時間
    var beginDate: String = DateUtil.getNextDay(-59),
    // 結束時間
    var endDate: String = DateUtil.getNextDay(0),
    // 客戶料號
    var iIds: ArrayList<String>? = null,
    // 表單
    var pcbIds: ArrayList<String>? = null,
    // 標籤
    var labels: ArrayList<String>? = null,
    // 合約號碼
    var contractNo: String? = "",
    // 其它需求
    var remark: String? = "",
    // 來源工單號碼
    var sourceProcessOrderId: String? = "",

    var creatorName: String? = "",
    var fpniIdName: String? = "",
    var supplierNames: String? = "",
    var cooperateGroupName: String? = "",
    var cooperateUserName: String? = "",
    var cusName: String? = ""
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ProcessRequestModel> {
        override fun createFromParcel(parcel: Parcel): ProcessRequestModel {
            // Arguments are matched by position to the write order. The `!!` on the 7th, 14th,
            // 16th and 17th reads matches the non-null status, ppiIds, beginDate and endDate, and
            // it throws if the parcel holds null there.
            return ProcessRequestModel(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList(),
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
                parcel.readString()
            )
        }

        /**
         * Gives the Parcelable machinery an array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<ProcessRequestModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means no flagged contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderName)
        parcel.writeString(iIdName)
        // A null list is written so that createStringArrayList reads it back as null rather than
        // as an empty list.
        parcel.writeStringList(orderSupplierIds)
        parcel.writeStringList(brands)
        parcel.writeStringList(nodeSupplierIds)
        parcel.writeString(cusId)
        parcel.writeString(status)
        parcel.writeString(reviewStatus)
        parcel.writeString(creator)
        parcel.writeString(cooperateGroupId)
        parcel.writeString(cooperateUserId)
        parcel.writeString(searchTimeType)
        parcel.writeStringList(pcIds)
        // ppiIds is never null here, so the matching read always gives a list.
        parcel.writeStringList(ppiIds)
        parcel.writeString(fpniId)
        parcel.writeString(beginDate)
        parcel.writeString(endDate)
        parcel.writeStringList(iIds)
        parcel.writeStringList(pcbIds)
        parcel.writeStringList(labels)
        parcel.writeString(contractNo)
        parcel.writeString(remark)
        parcel.writeString(sourceProcessOrderId)
        // These display-name strings close the parcel and must stay in the same order as the last
        // constructor parameters.
        parcel.writeString(creatorName)
        parcel.writeString(fpniIdName)
        parcel.writeString(supplierNames)
        parcel.writeString(cooperateGroupName)
        parcel.writeString(cooperateUserName)
        parcel.writeString(cusName)
    }

}
