/*
 * Parcelable greeting with a required title and optional begin and end dates.
 */
package com.welsara.midappmodule.model.response.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GreetingDateItem(
    val title :String , //標題
    val beginDate :String? , //開始時間
    val endDate :String? //結束時間
):Parcelable
