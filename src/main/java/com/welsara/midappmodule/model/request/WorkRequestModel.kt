package com.welsara.midappmodule.model.request

/**
 * @description : 工作記錄傳遞變數
 */
@Deprecated("3.0版本废弃")
data class WorkRequestModel(
    var beginDate: String? = null,
    var endDate: String? = null,
    var uIds: ArrayList<String>? = null, // 席位編號
    var iId: String? = null, // 藥品編號
    var strPcId: String? = null,
    var userName: String? = null,

    var workerId: String? = null,
    var suiteTypeId: String? = null,
    var bedWave: String? = null,
    var pcbtIds: ArrayList<String>? = null,// 床號
    var bundle: String? = null, // 搜尋區間

    var isScanUser: Boolean? = false, // 是否以帳號搜尋

    var isAll: Boolean? = false,

    var showSummary: Boolean? = false,

    var types: ArrayList<String>? = null

    )
