package com.welsara.midappmodule.model.response.workreporting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Description: response :回報Item
 */
@Parcelize
data class WorkReportingItemModel(
    val representPcbId: String? = "",
    val fisId: String? = "",
    val bundle: String? = "",
    val bundleNum: String? = "",
    val totalBundle: String? = "",
    val totalBundleNum: String? = "",
    val suiteType: String? = "",
    val suiteTypeId: String? = "",
    val propertiesValue: String? = "",
    val cuttingPieces: String? = "",
    val reportableProcessInfo: ArrayList<WorkReportingProcessInfoModel>? = null,
    var localAllProcessMap: HashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>? = null, // 紀錄以Section為單位切換模式
    var localItems : ArrayList<WorkReportingProcessInfoModel>? = null
): Parcelable
