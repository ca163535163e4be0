/*
 * Holds one selectable option: id, display name, selected flag and its
 * ProductionOrderFilterSortEnum type.
 */
package com.welsara.jhtfactory.dialog

import com.welsara.midappmodule.constant.ProductionOrderFilterSortEnum

data class ProductionOrderListFilterSortMCModel(var id: String, var name: String, var isSelect:Boolean
                                                ,var type: ProductionOrderFilterSortEnum
)
