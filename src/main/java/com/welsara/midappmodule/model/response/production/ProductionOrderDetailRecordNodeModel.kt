/*
 * Holds one production work-order record from a response and carries it between Android components
 * through a Parcel. writeToParcel emits every field in declaration order, and the secondary
 * constructor reads them back in exactly that order, so adding, removing or reordering a field
 * means changing both in step. Nullable Int and Boolean fields and the three nested model lists go
 * through a presence flag: 0 for null, or 1 followed by the value. Strings rely on Parcel's own
 * null handling. The computed properties turn auditStatus, reviewStatus and linkInoutStatus into
 * edit and cancel blocking messages.
 */
package com.welsara.midappmodule.model.response.production

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter has a default, so a caller can omit any of them; most default to empty strings,
 * false, 0 or empty lists. auditStatus alone defaults to null, which leaves isFinalPassed false.
 */
data class ProductionOrderDetailRecordNodeModel(
    val pcId:String?="",
    var ppiId: String? = "", //工单单号
    val name: String? = "", //工单名称
    val cusName: String? = "", //客户名称
    val contractNo: String? = "", //合同号
    val beforeDeliveryDate: String? = "", //交货日期
    val iId: String? = "", //客户公司编号
    val supplierIId: String? = "", //供应商公司编号
    val supplierSkuId: String? = "", //供应商编码
    val pcName: String? = "", //客户产品名称
    val pic: String? = "", //图片
    val supplierId: Int? = 0, //供应商Id
    val supplierName: String? = "", //供应商名称
    val isFinishCutbed: Boolean? = false, //是否完成打卡配
    val remark: String? = "", //备注
    val processOrderStatus: String? = "", //状态
    val amount: String? = "", //成品版报价
    val otherFee: String? = "", //其他费用
    val remarkPics:ArrayList<String>?=ArrayList(),//备注图片
    // 非工序管理订单数据
    val productProcessNodeItems: ArrayList<InputNodeModel>? = ArrayList(),
    //工序订单数据
    val curFpniId: String? = "", // 当前节点
    val curFpniName: String? = "", // 当前节点名称
    val curNodeSupplierId: String? = "", // 当前节点供应商Id
    val curNodeSupplierName: String? = "", // 当前节点供应商名称
    val cardItems: ArrayList<CardItem>? = ArrayList(),
    // 工序数据
    val productProcessNodes: ArrayList<ProductionOrderDetailRecordNodeProcessNodeModel>? = ArrayList(),

    val wmsCoId:String?="",
    val whId:String?="",//仓库id
    val forbidEdit:Boolean?=false,//是否禁止编辑
    val linkInoutStatus:String?="",//关联出入库状态
    val originalOrderDate:String?="",//下单日期
    val cardState:String?="",//切单状态
    val requiredDeliveryDate:String?="",//要求交货日期
    val dispatchDate:String?="",//派单日期 逗号隔开

    val isDispatchMaterial:Boolean?=false,//是否派发物料
    val isUnitPriceBased:Boolean?=false,//是否成品版计价
    val isManageProcess:Boolean?=false,//是否工序管理
    val reviewStatus:String?="",//工单审核状态
    val status:String?="",//工单状态
    val label:String?="",//标记
    val cutbedStatus:String?="",//打卡配状态
    val inWmsCoId:String?="",//入库仓库公司Id
    val inWmsCoName:String?="",//入库仓库公司名字
    val judgeCutStatusOnSku:Boolean?=false,//是否判断卡次开禁状态在sku上

    val recordCreator:String?="",//创建人名
    val recordCreated:String?="",//创建时间
    val recordModified:String?="",//修改时间

    val wmsAndWhName:String?="",//工序仓库和仓位名字 逗号隔开

    val auditStatus:String?=null,//审核状态，判断财务是否终审 AuditStatus: FinalPassed
) : Parcelable {

    // 判断是否是财务终审状态（FinalPassed）
    val isFinalPassed: Boolean
        get() = "FinalPassed".equals(auditStatus,true)

    // 获取不可编辑提示信息
    val canEditTip: String
        get() {
            // The branches are checked top to bottom, so a record that is both FinalPassed and
            // Approved gets only the finance message. Both checks ignore case, so "approved" also
            // matches. The result is an empty string when neither status applies.
            return when {
                isFinalPassed->"记录id:$ppiId"+"已财务终审不允许编辑。"
                "Approved".equals(reviewStatus,true)->"记录id:$ppiId"+"已审核不允许编辑。"
                else -> ""
            }
        }

    // 获取不可作废提示信息
    val forbidCancelTip: String
        get() {
            // This uses the same precedence as canEditTip, plus a third check. A linkInoutStatus
            // of "confirmed", in any case, blocks cancelling even when both status checks pass,
            // and that message does not include ppiId.
            return when{
                isFinalPassed->"记录id:$ppiId"+"已财务终审不允许作废。"
                "Approved".equals(reviewStatus,true)->"记录id:$ppiId"+"已审核不允许作废。"
                "confirmed".equals(linkInoutStatus,true)->"出库单已审核，不允许作废。"
                else -> ""
            }
        }

    // 判断是否待入库（linkInoutStatus == WaitConfirm）
    val isWaitPurchaseIn: Boolean
        get() = "WaitConfirm".equals(linkInoutStatus,true)


    // 可空值先读一个存在标记（0 表示 null），与 writeToParcel 的写入顺序一致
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
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else ArrayList<InputNodeModel>().apply {
            // The size written before the items sets how many times InputNodeModel.CREATOR reads
            // from the same parcel. Each item must consume exactly what its writeToParcel wrote,
            // or every field after this list is read from the wrong position.
            repeat(parcel.readInt()) { add(InputNodeModel.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<CardItem>().apply {
            // CardItem's creator is obtained through kotlinx.parcelize's parcelableCreator rather
            // than a direct CREATOR reference. The item layout still has to match what each
            // CardItem's writeToParcel produced.
            repeat(parcel.readInt()) { add(parcelableCreator<CardItem>().createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else ArrayList<ProductionOrderDetailRecordNodeProcessNodeModel>().apply {
            // This mirrors the two lists above: a presence flag, then the size, then that many
            // nodes rebuilt in order from the shared parcel.
            repeat(parcel.readInt()) { add(ProductionOrderDetailRecordNodeProcessNodeModel.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Fields are written in the same order as the primary constructor's parameters and the reading
    // constructor. For example, supplierId = 42 writes 1 then 42. supplierId = null writes only 0,
    // which the reader turns back into null without reading a second int.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pcId)
        parcel.writeString(ppiId)
        parcel.writeString(name)
        parcel.writeString(cusName)
        parcel.writeString(contractNo)
        parcel.writeString(beforeDeliveryDate)
        parcel.writeString(iId)
        parcel.writeString(supplierIId)
        parcel.writeString(supplierSkuId)
        parcel.writeString(pcName)
        parcel.writeString(pic)
        if (supplierId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(supplierId)
        }
        parcel.writeString(supplierName)
        // Booleans go out as a presence flag plus 1 or 0. So isFinishCutbed = false writes 1, 0
        // and reads back as false, which stays distinct from null, written as a single 0.
        if (isFinishCutbed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFinishCutbed) 1 else 0)
        }
        parcel.writeString(remark)
        parcel.writeString(processOrderStatus)
        parcel.writeString(amount)
        parcel.writeString(otherFee)
        // writeStringList marks a null list with -1, and createStringArrayList returns null for
        // that marker, so remarkPics needs no separate flag.
        parcel.writeStringList(remarkPics)
        // Lists write the flag, then the size, then each item inline. An empty list writes 1, 0
        // and reads back as an empty ArrayList, not null.
        if (productProcessNodeItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productProcessNodeItems.size)
            productProcessNodeItems.forEach {
                // The same flags value received here is passed to every nested item.
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(curFpniId)
        parcel.writeString(curFpniName)
        parcel.writeString(curNodeSupplierId)
        parcel.writeString(curNodeSupplierName)
        // cardItems uses the same flag, size and items layout that the reading constructor expects
        // at this position.
        if (cardItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cardItems.size)
            cardItems.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // productProcessNodes is written right after cardItems, matching the read order, so these
        // two list blocks cannot be swapped on one side only.
        if (productProcessNodes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productProcessNodes.size)
            productProcessNodes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(wmsCoId)
        parcel.writeString(whId)
        // forbidEdit and the later Boolean fields repeat the flag-then-0-or-1 pattern; the reader
        // checks the flag before reading the value.
        if (forbidEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (forbidEdit) 1 else 0)
        }
        parcel.writeString(linkInoutStatus)
        parcel.writeString(originalOrderDate)
        parcel.writeString(cardState)
        parcel.writeString(requiredDeliveryDate)
        parcel.writeString(dispatchDate)
        if (isDispatchMaterial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDispatchMaterial) 1 else 0)
        }
        if (isUnitPriceBased == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUnitPriceBased) 1 else 0)
        }
        if (isManageProcess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isManageProcess) 1 else 0)
        }
        parcel.writeString(reviewStatus)
        parcel.writeString(status)
        parcel.writeString(label)
        parcel.writeString(cutbedStatus)
        parcel.writeString(inWmsCoId)
        parcel.writeString(inWmsCoName)
        // judgeCutStatusOnSku is the last flagged field; the five strings after it are read
        // without flags.
        if (judgeCutStatusOnSku == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (judgeCutStatusOnSku) 1 else 0)
        }
        parcel.writeString(recordCreator)
        parcel.writeString(recordCreated)
        parcel.writeString(recordModified)
        parcel.writeString(wmsAndWhName)

        // auditStatus is written last and read last. Its null default goes through writeString,
        // which preserves null for readString.
        parcel.writeString(auditStatus)
    }

    // Returns 0, so no special contents such as file descriptors are declared for this parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Android's Parcel machinery looks up the companion named CREATOR to rebuild instances.
    // createFromParcel delegates to the reading constructor, and newArray returns a null-filled
    // array of the requested size.
    companion object CREATOR : Parcelable.Creator<ProductionOrderDetailRecordNodeModel> {
        override fun createFromParcel(parcel: Parcel): ProductionOrderDetailRecordNodeModel {
            return ProductionOrderDetailRecordNodeModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductionOrderDetailRecordNodeModel?> {
            return arrayOfNulls(size)
        }
    }

}
