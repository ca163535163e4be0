/*
 * Lists the production order filter and sort options, each with a type and a description, which
 * are the same string in every constant. LocalTagManager saves a chosen order of these constants
 * as JSON by constant name.
 */
package com.welsara.midappmodule.constant

/**
 * 生产单 筛选排序选项
 */
enum class ProductionOrderFilterSortEnum(
    val type:String,
    val description: String
) {
    TIME("时间","时间"),
    IID("款号","款号"),
    ORDER_NAME("生产单名称","生产单名称"),
    ORDER_MANUFACTURER("订单生产商","订单生产商"),
    PROCESS_PARTNER("环节合作商","环节合作商"),
    CUSTOMER("客户","客户"),
    CUT_STATUS("裁剪状态","裁剪状态"),
    COST_ACCOUNT_STATUS("成本核算状态","成本核算状态"),
    PRE_ORDER_STATUS("预采单状态","预采单状态"),
    PROCESS_SELECTION("进程选择","进程选择"),
    HUANJIE_OVER_DATE("环节超期查询","环节超期查询"),
    STATUS_STEP_NAME("状态环节名称1","状态环节名称1"),
    STATUS_STEP_NAME2("状态环节名称2","状态环节名称2"),
    STATUS_STEP_NAME3("状态环节名称3","状态环节名称3"),
    ASSIGN_STEP("指派","指派"),
    AUTH_OUTSOURCING_GROUP("授权外协用户组","授权外协用户组"),
    AUTH_OUTSOURCING_USER("授权外协用户","授权外协用户"),
    INCLUDE_TAG("包含标签","包含标签"),
    EXCLUDE_TAG("排除标签","排除标签"),
    COLOR_SPEC("颜色规格","颜色规格"),
    PRODUCT_CATEGORY("商品分类","商品分类"),
    PRODUCT_BRAND("商品品牌","商品品牌"),
    PRODUCT_THEME("商品主题","商品主题"),
    PRODUCTION_NOTE("生产单备注","生产单备注"),
    LEAVE_MSG("留言","留言"),
    CONTRACT_NUMBER("合同号","合同号"),
    TASK_MIN_MAX("任务数范围","任务数范围"),
    SOURCE_ORDER_NUMBER("来源单号","来源单号"),
    SUPPLIER_IID("供应商款号","供应商款号"),
    BED("床次","床次"),
    BUSINESS_USER("业务员","业务员"),
    IN_WMS_CO_ID("收货仓","收货仓")
    /**
     * Renaming a constant changes its saved JSON form; a new constant also has to be added to
     * LocalTagManager's default list.
     */
    ;
}
