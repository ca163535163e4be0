package com.welsara.midappmodule.model.response.report

/**
出库-分析資訊 Model
 */
data class OutFactoryAnalysisInfoModel(
    val deliveryInfos : ArrayList<OutFactoryAnalysisDeliveryInfoModel>? = arrayListOf(),
    val overTimeFactoryList:ArrayList<OutFactoryAnalysisOverTimeFactoryModel>? = arrayListOf()
)
