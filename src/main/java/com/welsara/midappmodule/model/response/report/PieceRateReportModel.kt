package com.welsara.midappmodule.model.response.report

import java.util.ArrayList

/**
 * 計件結算報表
 * @property totalBundle 總上掛量
 * @property totalQty 總良品數量
 * @property totalSalary 總薪資
 * @property itemList 配套項目陣列
 */
@Deprecated("3.0版本废弃")
data class PieceRateReportModel(
        val totalBundle:String? = "",
        val totalQty:String?    = "",
        val totalSalary:String? = "",
        val itemList:ArrayList<PieceRateItemReportModel>? = ArrayList()
)
