/*
 * String extensions that build permission-denied messages and classify report-type and label-type
 * ids by case-insensitive comparison.
 */
package com.welsara.midappmodule.utils.kotlin

import com.welsara.midappmodule.constant.ReportTypeEnum

/**
 * Null or empty input yields an empty string, so callers can test isEmpty to mean no message.
 */
fun String?.parsePermission():String{
    return if(!isNullOrEmpty()) "您没有「$this」权限，请联系管理员开通！"
    else ""
}

/**
 * Uses the same wording as the message built in MenuConfigManager, for a menu name passed in
 * directly.
 */
fun String?.parseMenuPermission():String{
    return if(!isNullOrEmpty()) "您无访问「$this」的权限，请联系管理员开通！"
    else ""
}

/**
 * 含有多场景扫码类
 */
fun String?.isReportTypeScan()=
    equals(ReportTypeEnum.SCAN_BF.id, true)|| equals(ReportTypeEnum.FULL_BED_SCAN.id, true)||
    equals(ReportTypeEnum.FULL_BED_SAME_ITEM.id, true)|| equals(ReportTypeEnum.FULL_BED_SAME_SKU.id, true)||
    equals(ReportTypeEnum.FULL_BED_SAME_COLOR.id, true)

/**
 * 含有单包扫码类的
 */

fun String?.isReportTypeSingleScan() =  equals(ReportTypeEnum.SCAN_BF.id, true)

//标签打印中选择了BfTicket类型的标签打印
val String?.isPrintBf get() = equals("BfTicket", true)
//标签打印中选择了ProductionProcesses类型的标签打印
val String?.isPrintProductionProcesses get() = equals("ProductionProcesses", true)
