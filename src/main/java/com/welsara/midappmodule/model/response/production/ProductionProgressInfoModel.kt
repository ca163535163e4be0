package com.welsara.midappmodule.model.response.production

import com.welsara.midappmodule.model.response.bf.ReportInfoModel

/**
 * 生产进度明细
 */
data class ProductionProgressInfoModel(
    val processName: String? = "",          /** 站位名称 **/
    val processType: String? = "",          /** 站位分类 **/
    val sort: Int? = 0,                     /** 排序代码 **/
    val finishedCount: String? = "",        /** 完成台数 **/
    val finishedRate: String? = "",         /** 完成率 **/
    val hasLossReport: Boolean? = false,    /** 是否有上报不良 **/
    val reportInfos: ArrayList<ReportInfoModel>? = null     /** 上报记录明细 **/
)
