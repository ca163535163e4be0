package com.welsara.midappmodule.model.response.workreporting

/**
 * Description: response :回報
 */
data class WorkReportingReportModel(
    val friIds: ArrayList<String>? = arrayListOf<String>()
)
