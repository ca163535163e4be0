/*
 * Holds one production order's detail, including its nested node, status, item, log, day-group and
 * formula lists, and carries it between Android components through a hand-written Parcel format.
 * Two getters read cardState, and also reviewDate or lastCardState and isNotResubmit, to choose
 * which cut states or card-state changes to offer. writeToParcel and the CREATOR companion must
 * walk the fields in exactly the same order. Adding, removing or reordering a constructor property
 * means changing both of them.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable and has a default, so callers may build partial instances.
 * createFromParcel passes all properties positionally in this declaration order, so that order is
 * part of the Parcel format.
 */
data class ProductionOrderDetailModel(
    val pcId: String? = "",  //生产订单Id
    var name: String? = "", //名字
    val iId: String? = "", //款号
    val supplierIId: String? = "", //供应商款号
    val supplierSkuId: String? = "", //供应商Sku
    val pic: String? = "", //原图
    var cusId: String? = "",
    var cusName: String? = "", //客户名字
    var supplierId: String? = "",
    var supplierName: String? = "", //供应商名字
    var planProduceDate: String? = "", //工厂预计出货
    var beforeDeliveryDate: String? = "", //原始最晚交货
    var businessUser: String? = "", //总负责人
    var businessUserName: String? = "", //总负责人姓名
    val creatorName: String? = "",  //开单人
    var cardState: String? = "", //流程卡状态
    var lastCardState: String? = "", //最后一次流程卡状态
    val cutbedStatus: String? = "", //裁剪状态
    val statementStatus: String? = "", //对账状态
    val purchaseStatusText: String? = "", //是否有预采
    var remark: String? = "", //备注
    var remarkPics: ArrayList<String>? = arrayListOf(), //备注附件
    var contractNo: String? = "", //合同号
    var cooperateUserIds: ArrayList<String>? = arrayListOf(), //协同人
    var cooperateUserNames: ArrayList<String>? = arrayListOf(), //协同人
    var cooperateGroupIds: ArrayList<String>? = arrayListOf(), //协同组织
    var cooperateGroupNames: ArrayList<String>? = arrayListOf(), //协同组织
    val created: String? = "", //创建时间
    val processNodes: ArrayList<ProductionOrderDetailNodeModel>? = arrayListOf(), //流程卡节点
    val statusItems: ArrayList<ProductionOrderDetailStatusModel>? = arrayListOf(),
    val productItems: ArrayList<ProductionOrderDetailItemModel>? = arrayListOf(), //子内容
    val description: ProductionOrderDetailDesModel? = null, //描述
    val logs: ArrayList<ProductionOrderDetailLogModel>? = arrayListOf(), //更新日志
    val iIdName: String? = "", //款号名称
    val inputDayItems: ArrayList<ProductionOrderDetailGroupDayModel>? = null,
    val deliveryTimeInfo: ProductionOrderDeliveryTimeInfoModel? = null, //交期信息
    val labels: ArrayList<String>? = arrayListOf(), //标签
    val bedWaves: ArrayList<String>? = arrayListOf(), //床次
    val reviewDate: String? = "", //审核时间
    val poIds: String? = "",  //采购单Id
    val poIdsRemark: String? = "", //采购备注
    val isNotResubmit: Boolean? = false, //外协单不支持重新提交审核
    val customFormulaColumns: ArrayList<CustomFormulaColumnsModel>? = arrayListOf(), //自定义公式
    var inWmsCoId: String? = "", //入库仓Id
    var inWmsCoName: String? = "", //入库仓名字
    var purchaseRunStatus: String? = "" //采购流程状态，Running 表示存在预采
) : Parcelable {

    // Picks the cutting states that may be chosen for the current cardState. For example, "已作废"
    // with a non-empty reviewDate, or cardState "生产中", gives "未裁剪", "裁剪中" and "裁剪完成". A null or
    // unlisted cardState gives an empty list.
    fun getUpdateCutStateList(): ArrayList<String> {
        return when (cardState) {
            "已作废" -> if (reviewDate.isNullOrEmpty()) {
                // isNullOrEmpty treats a null reviewDate like an empty one, so a voided order with
                // no review time offers no cut states.
                arrayListOf()
            } else {
                arrayListOf("未裁剪", "裁剪中", "裁剪完成")
            }

            "生产中", "生产完成" -> arrayListOf("未裁剪", "裁剪中", "裁剪完成")
            else -> {
                arrayListOf()
            }
        }
    }

    // Returns the card-state changes offered for the current cardState as pairs. The first string
    // of each pair is a cardState value and the second is the text that goes with it. A null or
    // unlisted cardState yields an empty list.
    fun getUpdateCardStateList(): ArrayList<Pair<String, String>> {
        return when (cardState) {
            "生产完成" -> {
                arrayListOf(Pair("生产中", "生产中"), Pair("生产完成", "生产完成"))
            }

            "待审核" -> {
                // From "待审核", the pair ("生产中", "审核通过") moves the order straight to "生产中", and
                // ("审核未通过", "打回调整") sends it back. Here the two strings of a pair differ.
                arrayListOf(Pair("待审核", "待审核"), Pair("生产中", "审核通过"), Pair("审核未通过", "打回调整"), Pair("已作废", "作废订单"))
            }

            "审核未通过" -> {
                arrayListOf(Pair("审核未通过", "审核未通过"), Pair("待审核", "重新提交(待审核)"), Pair("已作废", "作废订单"))
            }

            "生产中" -> {
                arrayListOf(Pair("生产中", "生产中"), Pair("生产完成", "生产完成"), Pair("已作废", "作废订单"))
            }

            "已作废" -> {
                // A voided order whose lastCardState is "生产中" and whose isNotResubmit is true can
                // only go back to "生产中" or stay voided. Every other voided case, including
                // isNotResubmit null or false, offers resubmission to "待审核".
                if (lastCardState == "生产中" && isNotResubmit == true) {
                    arrayListOf(Pair("生产中", "生产中(外协订单不支持重新提交审核)"), Pair("已作废", "作废订单"))
                } else {
                    arrayListOf(Pair("待审核", "重新提交(待审核)"), Pair("已作废", "作废订单"))
                }
            }

            else -> {
                ArrayList()
            }
        }
    }

    // 0 declares that no file descriptors are among the written contents.
    override fun describeContents(): Int {
        return 0
    }

    // The read side mirrors each step. A difference in order, or a missing flag or size int, would
    // shift every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pcId)
        dest.writeString(name)
        dest.writeString(iId)
        dest.writeString(supplierIId)
        dest.writeString(supplierSkuId)
        dest.writeString(pic)
        dest.writeString(cusId)
        dest.writeString(cusName)
        dest.writeString(supplierId)
        dest.writeString(supplierName)
        dest.writeString(planProduceDate)
        dest.writeString(beforeDeliveryDate)
        dest.writeString(businessUser)
        dest.writeString(businessUserName)
        dest.writeString(creatorName)
        dest.writeString(cardState)
        dest.writeString(lastCardState)
        dest.writeString(cutbedStatus)
        dest.writeString(statementStatus)
        dest.writeString(purchaseStatusText)
        dest.writeString(remark)
        // writeStringList records a null list with length -1, and createStringArrayList turns that
        // back into null, so string lists need no presence flag.
        dest.writeStringList(remarkPics)
        dest.writeString(contractNo)
        dest.writeStringList(cooperateUserIds)
        dest.writeStringList(cooperateUserNames)
        dest.writeStringList(cooperateGroupIds)
        dest.writeStringList(cooperateGroupNames)
        dest.writeString(created)
        // A nullable object list is written as a presence int (0 for null, 1 otherwise), then a
        // size int, then each element's writeToParcel output in list order. An empty list writes 1
        // then 0 and reads back as an empty list, not as null.
        if (processNodes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(processNodes.size)
            for (i in processNodes) {
                i.writeToParcel(dest, flags)
            }
        }
        if (statusItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(statusItems.size)
            for (i in statusItems) {
                i.writeToParcel(dest, flags)
            }
        }
        if (productItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productItems.size)
            for (i in productItems) {
                i.writeToParcel(dest, flags)
            }
        }
        // A single nested object takes only the presence int, with no size.
        if (description == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            description.writeToParcel(dest, flags)
        }
        if (logs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(logs.size)
            for (i in logs) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeString(iIdName)
        if (inputDayItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(inputDayItems.size)
            for (i in inputDayItems) {
                i.writeToParcel(dest, flags)
            }
        }
        if (deliveryTimeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliveryTimeInfo.writeToParcel(dest, flags)
        }
        dest.writeStringList(labels)
        dest.writeStringList(bedWaves)
        dest.writeString(reviewDate)
        dest.writeString(poIds)
        dest.writeString(poIdsRemark)
        // The Boolean takes two ints, presence and then 1 for true or 0 for false, so null, false
        // and true all survive the round trip.
        if (isNotResubmit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isNotResubmit) 1 else 0)
        }
        if (customFormulaColumns == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(customFormulaColumns.size)
            for (i in customFormulaColumns) {
                i.writeToParcel(dest, flags)
            }
        }
        // These are the last values read back. A new field appended here must also go at the end
        // of the constructor and of the read call.
        dest.writeString(inWmsCoId)
        dest.writeString(inWmsCoName)
        dest.writeString(purchaseRunStatus)
    }


    //预采订单，运行时
    fun getPurchaseRunStatusTip(): String {
        // Builds a prompt from pcId and iId only when purchaseRunStatus is exactly "Running", and
        // returns an empty string otherwise. For example, pcId "P1" and iId "K2" give
        // "生产单P1，款号:K2；存在预采信息，请确认如何处理". A null value appears as the text "null".
        return if (purchaseRunStatus == "Running") "生产单${pcId}，款号:${iId}；存在预采信息，请确认如何处理" else ""
    }

    // This companion is the CREATOR that Android looks up for this Parcelable.
    companion object CREATOR : Parcelable.Creator<ProductionOrderDetailModel> {
        override fun createFromParcel(parcel: Parcel): ProductionOrderDetailModel {
            // Kotlin evaluates these arguments left to right, so the reads happen in the same
            // order as the writes.
            return ProductionOrderDetailModel(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // A presence int of 0 means the list was null when written, so no size int
                    // follows and none is read.
                    null
                } else {
                    val processNodes = arrayListOf<ProductionOrderDetailNodeModel>()
                    // The range end parcel.readInt() is evaluated once, which reads the size that
                    // was written before the elements.
                    for (i in 0 until parcel.readInt()) {
                        processNodes.add(ProductionOrderDetailNodeModel.createFromParcel(parcel))
                    }
                    processNodes
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val statusItems = arrayListOf<ProductionOrderDetailStatusModel>()
                    for (i in 0 until parcel.readInt()) {
                        statusItems.add(ProductionOrderDetailStatusModel.createFromParcel(parcel))
                    }
                    statusItems
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val productItems = arrayListOf<ProductionOrderDetailItemModel>()
                    for (i in 0 until parcel.readInt()) {
                        // Element types are rebuilt through different creator styles (a companion
                        // call, parcelableCreator or a CREATOR object). Each must read exactly
                        // what that element's writeToParcel wrote.
                        productItems.add(parcelableCreator<ProductionOrderDetailItemModel>().createFromParcel(parcel))
                    }
                    productItems
                },
                if (parcel.readInt() == 0) null else ProductionOrderDetailDesModel.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val logs = arrayListOf<ProductionOrderDetailLogModel>()
                    for (i in 0 until parcel.readInt()) {
                        logs.add(parcelableCreator<ProductionOrderDetailLogModel>().createFromParcel(parcel))
                    }
                    logs
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val inputDayItems = arrayListOf<ProductionOrderDetailGroupDayModel>()
                    for (i in 0 until parcel.readInt()) {
                        inputDayItems.add(ProductionOrderDetailGroupDayModel.createFromParcel(parcel))
                    }
                    inputDayItems
                },
                if (parcel.readInt() == 0) null else ProductionOrderDeliveryTimeInfoModel.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any nonzero int reads back as true, which matches the 1 written for true.
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val customFormulaColumns = arrayListOf<CustomFormulaColumnsModel>()
                    for (i in 0 until parcel.readInt()) {
                        customFormulaColumns.add(CustomFormulaColumnsModel.CREATOR.createFromParcel(parcel))
                    }
                    customFormulaColumns
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        }

        /**
         * Returns an array of the requested size filled with nulls, for building typed Parcelable
         * arrays.
         */
        override fun newArray(size: Int): Array<ProductionOrderDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
