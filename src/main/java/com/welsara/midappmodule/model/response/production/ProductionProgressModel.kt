package com.welsara.midappmodule.model.response.production

/**
 * 生产进度
 */
data class ProductionProgressModel(
    val id: String? = "",                   /** ProductionOrder > MaskNo(#PPI) **/
    val iId: String? = "",                  /** ProductionOrder > I_ID **/
    val searchType: String? = "",           /** 查询类型 **/
    val isSuite: Boolean? = false,          /** 是否套开 **/
    val progressInfos: List<ProductionProgressInfoModel>? = ArrayList(),        /** 生产进度明细[不套开] **/
    val progressGroupInfos: List<ProductionProgressGroupInfoModel>? = ArrayList()       /** 生产进度明细[套开依组显示] **/
)
