/*
 * Picks the row layout for each filter and sort item by its ProductionOrderFilterSortEnum type.
 * The types fall into six groups: time, text input, click, single radio, multi radio and min and
 * max. Each group maps to one layout resource. A null item, or any type not listed, gets the empty
 * layout.
 */
package com.welsara.jhtfactory.dialog

import androidx.annotation.LayoutRes
import com.welsara.basemodule.widget.rv.w.MultiTypeSupport
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.constant.ProductionOrderFilterSortEnum

class ProductionOrderListFilterSortMultiTypeSupport : MultiTypeSupport<ProductionOrderListFilterSortModel> {

    @LayoutRes
    override fun getLayoutId(item: ProductionOrderListFilterSortModel?, position: Int): Int {
        // For a null item, item?.type is null, which matches no branch and falls through to else.
        return when (item?.type) {
            // TIME is the only type that uses the time layout.
            ProductionOrderFilterSortEnum.TIME -> {
                R.layout.appm_item_production_order_filter_sort_time
            }
            // These nine text-entry types share the input layout, so a new free-text filter only
            // needs to be added to this branch.
            ProductionOrderFilterSortEnum.ORDER_NAME,
            ProductionOrderFilterSortEnum.IID,
            ProductionOrderFilterSortEnum.BED,
            ProductionOrderFilterSortEnum.SUPPLIER_IID,
            ProductionOrderFilterSortEnum.COLOR_SPEC,
            ProductionOrderFilterSortEnum.PRODUCTION_NOTE,
            ProductionOrderFilterSortEnum.LEAVE_MSG,
            ProductionOrderFilterSortEnum.CONTRACT_NUMBER,
            ProductionOrderFilterSortEnum.SOURCE_ORDER_NUMBER -> {
                R.layout.appm_item_production_order_filter_sort_input
            }
            // This is the largest group and shares the click layout. It includes process
            // selection, HUANJIE_OVER_DATE, step names, tags, category, brand and user fields.
            ProductionOrderFilterSortEnum.ORDER_MANUFACTURER,
            ProductionOrderFilterSortEnum.PROCESS_PARTNER,
            ProductionOrderFilterSortEnum.CUSTOMER,
            ProductionOrderFilterSortEnum.PROCESS_SELECTION,
            ProductionOrderFilterSortEnum.HUANJIE_OVER_DATE,
            ProductionOrderFilterSortEnum.STATUS_STEP_NAME,
            ProductionOrderFilterSortEnum.STATUS_STEP_NAME2,
            ProductionOrderFilterSortEnum.STATUS_STEP_NAME3,
            ProductionOrderFilterSortEnum.ASSIGN_STEP,
            ProductionOrderFilterSortEnum.AUTH_OUTSOURCING_GROUP,
            ProductionOrderFilterSortEnum.AUTH_OUTSOURCING_USER,
            ProductionOrderFilterSortEnum.INCLUDE_TAG,
            ProductionOrderFilterSortEnum.EXCLUDE_TAG,
            ProductionOrderFilterSortEnum.PRODUCT_CATEGORY,
            ProductionOrderFilterSortEnum.PRODUCT_BRAND,
            ProductionOrderFilterSortEnum.PRODUCT_THEME,
            ProductionOrderFilterSortEnum.BUSINESS_USER,
            ProductionOrderFilterSortEnum.IN_WMS_CO_ID -> {
                R.layout.appm_item_production_order_filter_sort_click
            }
            // CUT_STATUS alone uses the single radio layout.
            ProductionOrderFilterSortEnum.CUT_STATUS -> {
                R.layout.appm_item_production_order_filter_sort_radio
            }
            // Both of these statuses share the multi-radio layout.
            ProductionOrderFilterSortEnum.COST_ACCOUNT_STATUS,
            ProductionOrderFilterSortEnum.PRE_ORDER_STATUS  -> {
                R.layout.appm_item_production_order_filter_sort_multi_radio
            }
            // TASK_MIN_MAX is the only type that uses the min and max layout.
            ProductionOrderFilterSortEnum.TASK_MIN_MAX -> {
                R.layout.appm_item_production_order_filter_sort_min_max
            }
            else -> {
                // Any type not matched above, including values added to the enum later, renders
                // the empty layout rather than throwing.
                R.layout.layout_empty
            }
        }
    }

}
