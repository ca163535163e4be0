/*
 * Holds one reported process: process and fpni ids and names, a quantity kept as text, and
 * attached LossReport3Model entries.
 */
package com.welsara.midappmodule.model.request.workreporting

import com.welsara.midappmodule.model.response.bf.LossReport3Model

data class WorkReportingProcessRequestModel(
    val processId: String?,
    val fpniId: String?,
    val qty: String?,
    val processName: String?,
    val fpniName: String?,
    val fpniAliasName: String?,
    val attachReportInfos: ArrayList<LossReport3Model>?,
)
