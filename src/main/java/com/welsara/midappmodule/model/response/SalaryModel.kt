/*
 * Groups quantity and salary totals with an optional list of per-worker items.
 */
package com.welsara.midappmodule.model.response

import java.util.ArrayList

class SalaryModel(
    var totalQty:String? = "",
    var totalSalary:String? = "",
    var totalUserQty:String? = "",
    val itemList:ArrayList<SalaryItemModel>? = null
)
