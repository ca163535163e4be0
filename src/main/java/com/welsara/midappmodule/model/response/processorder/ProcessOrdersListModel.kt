/*
 * Holds one process-order row and derives the drawable and color resource IDs and display text
 * that show its status and delivery lead time. The four status getters compare processOrderStatus
 * with four fixed labels, and the four delivery getters read deliveryLeadTimeInfo. The class also
 * implements Parcelable by hand: writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, with the same presence flags, for a row to survive being passed
 * through a Bundle or Intent.
 */
package com.welsara.midappmodule.model.response.processorder

import android.os.Parcel
import android.os.Parcelable
import com.welsara.midappmodule.R
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable and most default to an empty string or false, so a row built from
 * partial data still constructs. The display getters treat null and empty the same way.
 */
data class ProcessOrdersListModel(
    val fiId: String? = "",
    val iId: String? = "",
    val iName: String? = "",
    val pic: String? = "",
    val ppiId: String? = "",
    val processOrderStatus: String? = "", //status 已完成-已拒绝-未接单-生产中
    val pcId: String? = "",
    val fpniName: String? = "",
    val fpniId: String? = "",
    val cusName: String? = "",
    val cusId: String? = "",
    val created: String? = "", //创建时间
    val deliveryLeadTimeInfo: DeliveryLeadTimeInfoModel? = null, //交期
    val dispatchCoId: String?="",
    val fromCoId: String? = "",
    val orderStatus: String? = "",
    val processOrderQty: String? = "", //qty
    val deliveryQty: String? = "", //已交货数量
    val waitDeliveryQty: String? = "", //待交货数量
    val price: String? = "",
    val amount: String? = "",
    val otherFee: String? = "",
    val totalAmount: String? = "",// 整体金额
    val supplierId: String? = "",//当前代工
    val supplierName: String? = "",//当前代工
    val isOurFactory:Boolean?=false,//是否是总代工
    val isOutFactory:Boolean?=false, //是否是总代工的外发
    val isOnlySupplier:Boolean?=false,
    var processProgressInfos : ArrayList<ProcessProgressInfoModel>?=null,
    val reviewStatus: String? = "",
    val hasUpdatePower:Boolean? = false,
    val isProcessReport: Boolean? = false,//是否进度回报
    val fpId: String? = "",
    val propertiesValues:ArrayList<String>?=null,
    val finishedDate: String? = "",
    val orderName: String? = "",
    val fromPpiId: String? = "",
    val hasBackRecord: Boolean? = false,
    val orderSupplierIds:ArrayList<String>?=null,
    val orderSupplierNamesText: String? = "",
    val dispatchPpiId: String? = "",
    val poIdsText: String? = "",//po订单编号拼接
    val affiliatedGroupIds:ArrayList<String>?=null,
    val affiliatedGroupNames:ArrayList<String>?=null,
    val contractNoText: String? = "",
) : Parcelable {

    // Picks the status badge background. A null or empty status gets rectangle_black_2dr. An
    // unknown non-empty status gets bg_status_default, so the two cases are drawn differently.
    fun getStatusBg() = if (processOrderStatus.isNullOrEmpty()) R.drawable.rectangle_black_2dr else
        when (processOrderStatus) {
            "生产中" -> R.drawable.bg_status_blue
            "未接单" -> R.drawable.bg_status_orange
            "已完成" -> R.drawable.bg_status_green
            "已拒绝" -> R.drawable.bg_status_red
            else -> R.drawable.bg_status_default
        }

    // Text color that matches getStatusBg. Unlike the background, null, empty and unknown statuses
    // all map to basic_one.
    fun getStatusTvColor() = if (processOrderStatus.isNullOrEmpty()) com.welsara.basemodule.R.color.basic_one else
        when (processOrderStatus) {
            "生产中" -> com.welsara.basemodule.R.color.accent_blue
            "未接单" -> com.welsara.basemodule.R.color.accent_orange
            "已完成" -> com.welsara.basemodule.R.color.accent_green
            "已拒绝" -> com.welsara.basemodule.R.color.accent_red
            else -> com.welsara.basemodule.R.color.basic_one
        }

    // Uses substring matching, so a lead-time type that contains one of the labels plus extra text
    // still matches. The checks run in order and the first match wins. Null means there is no
    // lead-time info, no type, or no label matched.
    fun getDeliveryDatePng(): Int? {
        deliveryLeadTimeInfo?.deliveryLeadTimeType?.let {
            if (it.contains("即将超期")) {
                return R.drawable.ic_time_fill_orgen
            } else if (it.contains("已超期")) {
                return R.drawable.ic_alert_fill
            } else if (it.contains("未收回")) {
                return R.drawable.ic_time_fill_blue
            } else if (it.contains("按时交付")) {
                return R.drawable.ic_status_success
            }
        }
        return null
    }

    // Applies the same four labels in the same order as getDeliveryDatePng, so an icon and its
    // text color always agree. A null, empty or unmatched type falls back to basic_one.
    fun getDeliveryDateTvColor(): Int {
        deliveryLeadTimeInfo?.deliveryLeadTimeType?.let { str ->
            if (str.isNotEmpty()) {
                return if (str.contains("即将超期")) {
                    com.welsara.basemodule.R.color.accent_orange
                } else if (str.contains("已超期")) {
                    com.welsara.basemodule.R.color.accent_red
                } else if (str.contains("未收回")) {
                    com.welsara.basemodule.R.color.accent_blue
                } else if (str.contains("按时交付")) {
                    com.welsara.basemodule.R.color.accent_green
                } else
                    com.welsara.basemodule.R.color.basic_one
            } else
                return com.welsara.basemodule.R.color.basic_one
        }
        return com.welsara.basemodule.R.color.basic_one
    }

    // Rewrites the bracketed part of the lead-time type. For example, "已超期(3天)" becomes "已超期/3天":
    // each "(" turns into "/" and each ")" is dropped. A missing value gives an empty string.
    fun getDeliveryDateStr() = deliveryLeadTimeInfo?.let { dl ->
        dl.deliveryLeadTimeType?.let { str ->
            if (str.isNotEmpty()) {
                str.replace("(", "/").replace(")", "")
            } else ""
        } ?: ""
    } ?: ""

    // Wraps a non-empty tip in parentheses, so "abc" becomes "(abc)". A missing or empty tip gives
    // an empty string, so the result can be appended without a null check.
    fun getDeliveryDateTip() = deliveryLeadTimeInfo?.let { dl ->
        dl.tip?.let { str ->
            if (str.isNotEmpty()) {
                "($str)"
            } else ""
        } ?: ""
    } ?: ""

    // Reads fields in exactly the order writeToParcel writes them, and any change to one must be
    // mirrored in the other. Each nullable Boolean is a presence int (0 means null) followed by a
    // value int. For example, true is read from 1,1, false from 1,0 and null from 0. Nested
    // objects and the progress list are also preceded by a presence int.
    constructor(parcel: Parcel) : this(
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
        if (parcel.readInt() == 0) null else parcelableCreator<DeliveryLeadTimeInfoModel>().createFromParcel(
            parcel
        ),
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
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else arrayListOf<ProcessProgressInfoModel>().apply {
            // Reads the element count written before the items, then builds that many elements
            // with the ProcessProgressInfoModel creator.
            repeat(parcel.readInt()) {
                add(parcelableCreator<ProcessProgressInfoModel>().createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString()
    )

    // Writes fields in the order the Parcel constructor reads them back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fiId)
        parcel.writeString(iId)
        parcel.writeString(iName)
        parcel.writeString(pic)
        parcel.writeString(ppiId)
        parcel.writeString(processOrderStatus)
        parcel.writeString(pcId)
        parcel.writeString(fpniName)
        parcel.writeString(fpniId)
        parcel.writeString(cusName)
        parcel.writeString(cusId)
        parcel.writeString(created)
        // Writes presence int 1, then lets the nested object write its own fields. The constructor
        // reads these back with the DeliveryLeadTimeInfoModel creator. A missing object writes
        // only 0.
        deliveryLeadTimeInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(dispatchCoId)
        parcel.writeString(fromCoId)
        parcel.writeString(orderStatus)
        parcel.writeString(processOrderQty)
        parcel.writeString(deliveryQty)
        parcel.writeString(waitDeliveryQty)
        parcel.writeString(price)
        parcel.writeString(amount)
        parcel.writeString(otherFee)
        parcel.writeString(totalAmount)
        parcel.writeString(supplierId)
        parcel.writeString(supplierName)
        // Keeps null distinct from false: null writes a single 0, false writes 1,0 and true writes
        // 1,1.
        isOurFactory?.let { parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0) } ?: parcel.writeInt(0)
        isOutFactory?.let { parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0) } ?: parcel.writeInt(0)
        isOnlySupplier?.let { parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0) } ?: parcel.writeInt(0)
        // Writes the layout presence, size, then each item's own fields. For example, a two-item
        // list writes 1, 2 and then two item payloads, while a null list writes only 0.
        processProgressInfos?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { it1-> it1.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        parcel.writeString(reviewStatus)
        hasUpdatePower?.let { parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0) } ?: parcel.writeInt(0)
        isProcessReport?.let { parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(fpId)
        // writeStringList stores null as length -1, which createStringArrayList reads back as
        // null, so no extra presence int is needed for string lists.
        parcel.writeStringList(propertiesValues)
        parcel.writeString(finishedDate)
        parcel.writeString(orderName)
        parcel.writeString(fromPpiId)
        hasBackRecord?.let { parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeStringList(orderSupplierIds)
        parcel.writeString(orderSupplierNamesText)
        parcel.writeString(dispatchPpiId)
        parcel.writeString(poIdsText)
        parcel.writeStringList(affiliatedGroupIds)
        parcel.writeStringList(affiliatedGroupNames)
        parcel.writeString(contractNoText)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up the static CREATOR to rebuild instances from a Parcel, which is why the
    // companion object carries that name.
    companion object CREATOR : Parcelable.Creator<ProcessOrdersListModel> {
        override fun createFromParcel(parcel: Parcel): ProcessOrdersListModel {
            return ProcessOrdersListModel(parcel)
        }

        /**
         * Gives Parcelable arrays null slots that are filled as elements are read.
         */
        override fun newArray(size: Int): Array<ProcessOrdersListModel?> {
            return arrayOfNulls(size)
        }
    }

}
