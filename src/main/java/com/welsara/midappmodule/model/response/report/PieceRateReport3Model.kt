package com.welsara.midappmodule.model.response.report

import java.util.ArrayList

/**
 * 計件結算報表
 * @property totalBundle 總上掛量
 * @property totalQty 總良品數量
 * @property totalSalary 總薪資
 * @property items 配套項目陣列
 */
data class PieceRateReport3Model(
        val totalBundle: String? = "",
        val totalQty: String? = "",
        val totalSalary: String? = "",
        val items: ArrayList<PieceRateItemReport3Model>? = ArrayList()
)
