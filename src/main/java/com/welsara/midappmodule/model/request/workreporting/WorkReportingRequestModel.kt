/*
 * Top-level work report: pcb, worker, remark, suite and cutting fields, wrapping a list of
 * WorkReportingProcessRequestModel process entries.
 */
package com.welsara.midappmodule.model.request.workreporting

data class WorkReportingRequestModel(
    val pcbId: String?,
    val remark: String?,
    val workerId: String?,
    val reportProcessList: ArrayList<WorkReportingProcessRequestModel>?,
    val propertiesValue: String?,
    val suiteType: String?,
    val cuttingPieces: String?,
)
