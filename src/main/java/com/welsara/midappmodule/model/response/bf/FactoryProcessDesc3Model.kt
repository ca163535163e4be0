/*
 * One process print code record with names and remarks; remarks default to an empty list, but null
 * can still be passed.
 */
package com.welsara.midappmodule.model.response.bf

import java.util.ArrayList

data class FactoryProcessDesc3Model(
    val fpniId: String? = "",//製程打印碼ID
    val fiId: String? = "",//廠商ID
    val suiteTypeId: String? = "",//抬套類型
    val processId: String? = "",//製程ID
    val fpniName: String? = "",//製程打印碼名稱
    val fpniAliasName: String? = "",//別名
    val processName: String? = "",//製程名稱
    val remarks : ArrayList<FactoryProcessDescItem3Model>? = arrayListOf(),//备注
    )
