/*
 * Holds one supplementary remark from a report's history, with its creator number and name,
 * creation time and production node name, and is Parcelable so it can be passed between Android
 * components.
 */
package com.welsara.midappmodule.model.response.bf

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryReportRemark3Model(

    val remark: String? = "",            // 补充说明
    val creator: String? = "",           // 创建者编号
    val creatorName: String? = "",       // 创建者名字
    val created: String? = "",           // 创建时间（yyyy-MM-dd HH:mm:ss）
    val processName: String? = ""        // 生产节点名
) : Parcelable
