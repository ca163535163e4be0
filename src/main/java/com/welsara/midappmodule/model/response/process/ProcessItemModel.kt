/*
 * Holds one process record as returned in a response, with every field except cusIds defaulting to
 * an empty string or null. Only isSelect and hasWaitConfirmInout can change after construction.
 * The methods use audit status, review status and label to decide whether the record may be voided
 * and which tip to show.
 */
package com.welsara.midappmodule.model.response.process

data class ProcessItemModel(
    val ppiId: String? = "",
    val pcId: String? = "",
    val cardState: String? = "",
    val iId: String? = "",
    val pic: String? = "",
    val iIdName: String? = "",
    val fpniId: String? = "",
    val fpniName: String? = "",
    val nodeSupplierName:String? = "",
    val nodeSupplierId:String? = "",
    val supplierName: String? = "",
    val qty: String? = "",
    val status: String? = "",
    val reviewStatus: String? = "",
    val recorder: String? = "",
    val created: String? = "",
    val modified: String? = "",
    val amount: String? = "",
    val otherFee: String? = "",
    val remark: String? = "",
    val remarkPics: ArrayList<String>? = null,//备注图片
    val hasUpdatePower:Boolean = false,
    val type: String? = "",
    val printCount: String? = "",
    val label: String? = "",
    val originalOrderDate: String? = "",
    val processOrderStatus: String? = "",
    val orderName: String? = "",
    val linkPoId: String? = "",//关联采购单Id
    val linkPoStatus: String? = "",//关联采购单状态
    val cusIds:ArrayList<String>,
    val cusNameText: String? = "",
    val reportWmsWarehouseName: String? = "",//仓库名
    val sourceProcessOrderId:String? = "",//来源工序单号
    val auditStatus: String?="",  /** 审核状态 */
    val auditStatusText: String? = "",
    val contractNo: String? = "", /** 合同代码 */
    val labels:ArrayList<String>? =null,
    var isSelect:Boolean = false,/* 是否选中 */
    var hasWaitConfirmInout:Boolean = false,/* 是否存在待确认的出入库 */
){
    fun isFinalPassed(): Boolean {
        // The comparison ignores case, and a null auditStatus yields false.
        return "FinalPassed".equals(auditStatus,true)
    }
    fun getForbidCancelTip(): String {
        // Final audit is checked first, so a record that is both final-passed and approved gets
        // the final-audit tip. An empty result means neither status blocks voiding.
        return when {
            isFinalPassed() -> {
                "记录id:$ppiId"+ "已财务终审不允许作废。"
            }
            "Approved".equals(reviewStatus,true) -> {
                "记录id:$ppiId"+ "已审核不允许作废。"
            }
            else -> {
                ""
            }
        }
    }

    /* 是否有不可作废的标签：工序单协同收回、加工进仓、质检退货 */
    fun hasUnCancelLabel(): Boolean {
        // This is a substring match, so a label that holds one of these terms among other text
        // also counts. A null label yields false.
        return (label?.contains("工序单协同收回") == true) || (label?.contains("加工进仓") == true) || (label?.contains("质检退货") == true)
    }
}
