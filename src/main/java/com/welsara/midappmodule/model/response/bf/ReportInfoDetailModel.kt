/*
 * Carries one report record as nullable strings defaulting to empty and two lists defaulting to
 * null, and reads reviewStatus through two boolean checks.
 */
package com.welsara.midappmodule.model.response.bf

@Deprecated("3.0版本废弃")
data class ReportInfoDetailModel(

    val pcId: String? = "",

    val strPcId: String? = "",

    val reportTime: String? = "",

    val workerId: String? = "",

    val workerName: String? = "",

    val iId: String? = "",

    val salary: String? = "",

    val processId: String? = "",

    val processName: String? = "",

    val pcpId: String? = "",

    /**
    * WaitReview: 待审核 NoReview:不审核
    */
    val reviewStatus: String? = "",

    val linkLossTypes: ArrayList<String>? = null,

    val reportDetail: ArrayList<CardItemsByColorModel>? = null
)
{
    /**
     * @return true:待审核 false:非待审核
     */
    fun isWaitReview():Boolean{
        // Putting the literal first means a null or empty status gives false instead of an
        // exception.
        return "WaitReview" == this.reviewStatus
    }

    /**
     * @return true:不审核 false:非不审核
     */
    fun isNoReview():Boolean{
        // Both checks return false for any status other than these two literals.
        return "NoReview" == this.reviewStatus
    }
}
