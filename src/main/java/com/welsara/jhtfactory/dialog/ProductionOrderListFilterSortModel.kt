/*
 * Pairs a filter/sort type with an untyped payload and a local lock flag and detail, unlocked by
 * default.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.midappmodule.constant.ProductionOrderFilterSortEnum

data class ProductionOrderListFilterSortModel constructor(
    val type: ProductionOrderFilterSortEnum,
    var bean: Any?, //需要变更的数据
    var localIsLock: Boolean = false //是否本地锁定操作
    , var localLockDetail: String = ""
)
