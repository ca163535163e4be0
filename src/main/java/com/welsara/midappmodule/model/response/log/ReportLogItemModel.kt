/*
 * A plain data holder for one report log record, naming an operator, an optional substitute, and
 * process ids. Every field is nullable, and the defaults are empty strings or false.
 */
package com.welsara.midappmodule.model.response.log

data class ReportLogItemModel(
    val type: String? = "", // 操作类型
    val operatorId: String? = "", // 报工人ID
    val operatorName: String? = "", // 报工人Name
    val substituteId: String? = "", // 代班操作人id
    val substituteName: String? = "", // 代班操作人name
    val isSubstitute: Boolean? = false, // 是否代班
    val remark: String? = "", // 备注
    val pcbId: String? = "", // PCB工单ID
    val pcpId: String? = "",
    val processId: String? = "",
    val processName: String? = "",
)
