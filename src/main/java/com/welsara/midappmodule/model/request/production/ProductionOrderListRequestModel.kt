/*
 * Holds the filter and sort criteria for one production order list query as a single mutable
 * object. Most criteria come in pairs of an id (or a list of ids) and a display name, and the
 * update methods write each pair together so the two stay in step. The search date type is kept
 * both as a display label and as a query key, and updateSearchDateType derives the key from the
 * label. An instance built with no arguments has empty strings and lists, the label "创建时间" with
 * the key "created", and des set to true.
 */
package com.welsara.midappmodule.model.request.production

import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel

/**
 * As a data class, copy() gives a modified duplicate, but that copy is shallow: the ArrayList
 * fields are shared with the original, so mutating a list in one changes both. des is the only
 * val, so the sort order is fixed once the object is built.
 */
data class ProductionOrderListRequestModel(
    var strPcId: String = "",//	字符串pcId,
    var iId: String = "",//	订单id,
    var bedWave: String = "",//床次，
    var supplierIId: String = "",//被授权供应商,
    var searchDateTypeStr: String = "创建时间",//	订单日期类型名称,
    var searchDateType: String = "created",// 订单日期类型 created，plan_produce_date，before_delivery_date，finish_date，review_date
    var beginDate: String = "",// 订单日期起始,
    var endDate: String = "",//	订单日期结束,
    var statuss: ArrayList<String> = ArrayList(), //	订单状态数组,
    var deliveryStatus: String = "",//	布料交货状态,
    var fpId: String = "",//	面辅料选款fpId,
    var fpName: String = "",//	面辅料选款名称,
    var statusOverTimeFpnId: String = "",
    var statusOverTimeFpnName: String = "",
    var normalFpnId1: String = "",//	订单进度查询fpnId1,
    var statusFpniId1: String = "",//	订单进度查询节点状态1,
    var statusFpnNameStr1: String = "",//订单进度查询节点状态名称1,
    var normalFpnId2: String = "",//	订单进度查询fpnId2,
    var statusFpniId2: String = "",//	订单进度查询节点状态2,
    var statusFpnNameStr2: String = "",//	订单进度查询节点状态名称2,
    var normalFpnId3: String = "",//	订单进度查询fpnId3,
    var statusFpniId3: String = "",//	订单进度查询节点状态3,
    var statusFpnNameStr3: String = "",//	订单进度查询节点状态名称3,
    var statusOverTimeStr:String = "",//订单逾期
    var orderSupplierIds: ArrayList<String> = ArrayList(),//	供应商Id,
    var orderSupplierNames: String = "",//供应商名称,
    var cutbedStatus: String = "",//裁床状态,
    var name: String = "",//	查询条件,
    var nodeSupplierIds: ArrayList<String> = ArrayList(),//	签出外发供应商Id,
    var nodeSupplierNames: String = "",//签出外发供应商名称,
    var cusId: String = "",// 客户Id,
    var cusName: String = "",// 客户名称,
    var statementStatuss: ArrayList<String> = ArrayList(),//	对账单状态,
    var purchaseStatuss: ArrayList<String> = ArrayList(),//采购状态,
    var assignFpnId: String = "",//	任务指派面辅料fpId,
    var assignFpnName: String = "",//	任务指派面辅料名称,
    var assignUserNames: ArrayList<String> = ArrayList(),//	被指派人员名称,
    var assignUserIds: ArrayList<String> = ArrayList(),//	被指派人员Id,
    var userGroups: ArrayList<String> = ArrayList(),//	所属组织Id,
    var userGroupsName: String = "",//	所属组织名称,
    var userIds: ArrayList<String> = ArrayList(),//	经办人Id,
    var usersName: String = "",//	经办人名称,
    var labels: ArrayList<String> = ArrayList(),//	标签Id,
    var notLabels: ArrayList<String> = ArrayList(),//	去除的标签Id,
    var propertiesValue: String = "",//	自定义属性,
    var cId: String = "",//	商品类目Id,
    var categoryIds: ArrayList<String> = ArrayList(),//	商品类目Id,
    var cNames: String = "",//	商品类目名称,
    var brands: ArrayList<String> = ArrayList(),//	品牌,
    var themeId: String = "",// 主题款Id
    var themeName: String = "",// 主题款名称
    var remark: String = "",//	备注,
    var contractNo: String = "",// 客户订单号
    var minTaskQty: String = "",// 最小米数
    var maxTaskQty: String = "",// 最大米数
    var poIds: ArrayList<String> = ArrayList(),
    val des: Boolean = true,// 是否降序排列
    var localDefaultFpId:String = "",
    var localDefaultFpName:String = "",
    var businessUserIds:ArrayList<String> = ArrayList(),// 业务跟单筛选id
    var localBusinessUserNames:ArrayList<DFLeftRightTwoLevelSelectBottomModel> = ArrayList(),//业务跟单筛选名称
    var inWmsCoId:String = "",//入库状态企业ID
    var inWmsCoName:String = "",//入库状态企业名称
    var leaveMsg:String = "",//留言

){
    // Stores the caller's list object itself rather than a copy, so later changes the caller makes
    // to sellerIds also change this request.
    fun updateSellerId(sellerIds: ArrayList<String>, sellerName: String) {
        orderSupplierIds = sellerIds
        orderSupplierNames = sellerName
    }

    // Follows the same pairing rule as updateSellerId, but writes the node supplier fields, which
    // are kept apart from the order supplier fields.
    fun updateNodeSupplier(sellerIds: ArrayList<String>, sellerName: String) {
        nodeSupplierIds = sellerIds
        nodeSupplierNames = sellerName
    }

    // The parameters shadow the properties, which is why this. is needed on the left side of each
    // assignment.
    fun updateCustomer(cusId:String,cusName:String) {
        this.cusId = cusId
        this.cusName = cusName
    }

    // The label is stored before the match, so it is updated even when no branch applies.
    fun updateSearchDateType(searchDateTypeStr: String) {
        this.searchDateTypeStr = searchDateTypeStr
        // Maps the label to its query key; for example, "审核时间" gives "review_date". A label
        // outside these five leaves searchDateType at its previous value, so the label and key can
        // then disagree. The defaults "创建时间" and "created" match the third branch.
        when (searchDateTypeStr) {
            "计划生产时间" -> {
                this.searchDateType = "plan_produce_date"
            }
            "预设交货日期" -> {
                this.searchDateType = "before_delivery_date"
            }
            "创建时间" -> {
                this.searchDateType = "created"
            }
            "完成时间" -> {
                this.searchDateType = "finish_date"
            }
            "审核时间" -> {
                this.searchDateType = "review_date"
            }
        }
    }
}
