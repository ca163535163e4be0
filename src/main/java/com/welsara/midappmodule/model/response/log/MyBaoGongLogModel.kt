/*
 * A plain data holder for one log entry, with every field nullable and defaulting to an empty
 * string.
 */
package com.welsara.midappmodule.model.response.log

data class MyBaoGongLogModel(
    val creator: String? = "", // 操作人ID
    val creatorName: String? = "", // 操作人name
    val created: String? = "", // 报工时间
    val friId: String? = "",
    val remark: String? = "" // 备注
)
