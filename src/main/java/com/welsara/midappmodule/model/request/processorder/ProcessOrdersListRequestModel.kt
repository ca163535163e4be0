package com.welsara.midappmodule.model.request.processorder

import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel

/**
 * 工序单-入参
 */
data class ProcessOrdersListRequestModel(
    //外加工类型
    var processOrderType: String = "",
    //外加工单id
    var iId: String? = null,
    //状态
    var processOrderStatuss: ArrayList<String> = arrayListOf(),
    //厂商ID
    var ppiIds: ArrayList<String>? = null,
    //供应商ID
    var supplierIds: ArrayList<String>? = null,
    //原材料id
    var fpniIds: ArrayList<String>? = null,
    var poIds: ArrayList<String>? = null,
    //成品id
    var pcIds: ArrayList<String>? = null,
    //成品规格(属性值)
    var propertiesValue: String? = null,
    //床波段
    var bedWave: String? = null,
    //回厂回仓 本地自用(Bottom)
    var localHjhzs: DFLeftRightTwoLevelSelectBottomModel? = null,
    //品复胚胎 本地自用(Bottom)
    var localPfhj: DFLeftRightTwoLevelSelectBottomModel? = null
)
