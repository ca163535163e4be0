/*
 * Holds report totals as strings plus item rows; items defaults to an empty list, not null, and
 * @Parcelize generates its Parcelable code.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportRecord3Model(

    val totalSalary: String? = "",

    val totalQty: String? = "",

    val totalBundle: String? = "",


    val items: ArrayList<ReportRecordItem3Model>? = arrayListOf()

) : Parcelable
