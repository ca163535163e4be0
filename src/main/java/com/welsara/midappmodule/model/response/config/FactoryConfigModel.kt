/*
 * Holds a set of factory configuration switches and text settings in one immutable data class,
 * with no behaviour beyond the generated equals, hashCode, toString, copy and componentN
 * functions.
 */
package com.welsara.midappmodule.model.response.config

/**
 * Every property is nullable but has a default, so an omitted argument gets a non-null value while
 * an explicit null still passes through, and readers must handle null. Each Boolean defaults to
 * false except onlyReportCutbedQty, which defaults to true, so omitting it turns that restriction
 * on while all other switches stay off. Threshold and percentage values are stored as String, so
 * any numeric use needs parsing.
 */
data class FactoryConfigModel(
    val onlyChargePersonLook: Boolean? = false, // 仅负责人可查看
    val allowCancel: Boolean? = false, // 允许取消
    val allowAutoPushNum: Boolean? = false, // 允许一键推数
    val allowAutoPushMaterialRemark: Boolean? = false,  // 允许一键推送物料备注
    val allowPushInBatches: Boolean? = false, // 允许分批推送
    val pcIdType: String? = "",
    val saveWorkPushMsg: Boolean? = false, // 是否保存工单推送记录
    val productRequirement: String? = "", // 要求内容
    val isRequiredProductReq: Boolean? = false, // 要求内容是否必填
    val isShowCusName: Boolean? = false, // 是否展示客户名称
    val mustFillInEndDate: Boolean? = false, // 必须填写结束日期
    val isAutoSaveDesignColorToProduct: Boolean? = false, // 是否自动把设计颜色保存到货品资料中
    val limitReportNum: Boolean? = false, // 是否限制报数数量
    val reportThreshold: String? = "", // 报数阀值
    val notAllowPurchaseOverSkuCostPrice: Boolean? = false, // 不允许采购价超过SKU成本价
    val purchaseOverSkuCostPricePercentage: String? = "", // 采购超过sku成本价占比
    val productSkuToPurchaseQty: Boolean? = false, // 货品SKU数量带入采购数量
    val wechatToNextProcess: Boolean? = false, // 微信扫码送到下一个工序
    val sortReport: Boolean? = false, // 是否分类报数
    val showSupplierPrice: Boolean? = false, // 显示供应商报价
    val allowWorkerFinishProcess: Boolean? = false, // 允许员工自行完结工序
    val wechatShowCostAmount: Boolean? = false, // 微信小程序显示成本金额
    val allowBeforeDeliveryDateIsNull: Boolean? = false, // 是否允许交期为空
    val allowWorkerLookMaterial: Boolean? = false, // 是否允许员工查看物料资料
    val scanBfTicket: Boolean? = false, // 是否扫描BF票据
    val hideZeroConsumeQtyOfBom: Boolean? = false, // 隐藏为0用量的BOM明细
    val onlyPersonLookBindProcess: Boolean? = false, // 只有绑定了工序的人员才能查看
    val onlyReportCutbedQty: Boolean? = true, // 只能报裁床数量
)
