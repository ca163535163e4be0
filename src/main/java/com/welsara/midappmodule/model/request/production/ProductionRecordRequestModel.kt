package com.welsara.midappmodule.model.request.production

/**
 * Amounts, quantities and dates are all held as strings, and most fields default to an empty value
 * rather than null.
 */
class ProductionRecordRequestModel {
    /** 为复合制程 */
    var isManageProcess: Boolean? = false

    /** 制程id */
    var pcId: String? = ""
    var pcIds: ArrayList<String>? = ArrayList()
    var ppiId: String? = ""

    /** pofpni id  */
    var fpniId: String? = ""
    /** pofpni name  */
    var fpniName: String? = ""

    /** 仓库id */
    var whId: String? = ""
    /** 发工序状态 */
    var cutbedStatus: String? = ""

    /** 報價單 ID */
    var fpId: String? = ""
    var wmsCoId: String? = ""

    /** 是否关联节点 */
    var onlyRecordNode: Boolean? = false
    /** 是否自动确认入库 */
    var autoConfirmInout: Boolean? = false
    /** 開單 */
    var originalOrderDate: String? = ""
    /** 產品供應商 id */
    var productSupplierId: String? = ""
    /**
     * Defaults to null, unlike the other lists here, so check for null before iterating.
     */
    var affiliatedGroupIds: ArrayList<String>? = null
    var nodeSupplierId: String? = ""
    /** 交單日期 */
    var dispatchDate: String? = ""
    /** 備註 */
    var remark: String? = ""
    /** 圖片備註 */
    var remarkPics = arrayListOf<String>()
    /** 更新品號相關集合 */
    var items: ArrayList<Item>? = arrayListOf()

    /** 是单价模式or总额模式 true/false */
    var isUnitPriceBased: Boolean? = true
    /** 数量 */
    var qtyForTotalMode: String? = ""
    /** 单价 */
    var priceForTotalMode: String? = ""
    /** 加工费 */
    var otherFee: String? = ""
    /** 总额（含加工费） */
    var amount: String? = ""
    /** 需要产品日期 */
    var requiredDeliveryDate:String? = ""
}
