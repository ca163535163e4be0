package com.welsara.midappmodule.model.response.report

/**
出库-逾期工厂 Model
 */
data class OutFactoryAnalysisOverTimeFactoryModel(
    val supplierName:String? = "",   //逾期供应商名称
    val supplierId:String? = "",   //逾期供应商iId
    val overTimeCount:String? = "", //逾期笔数
)
