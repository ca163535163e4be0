/*
 * Text watcher for single-value popup rows: after each edit it stores the typed text as the row's
 * bean, replacing the value the mapper put there.
 */
package com.welsara.jhtfactory.dialog

import android.text.Editable
import android.text.TextWatcher

import com.welsara.basemodule.widget.rv.w.BaseViewHolder

class ProductionOrderListFilterSortPopuTextWatcher(
    private val holder: BaseViewHolder,
    private val position: Int,
    private val popu: ProductionOrderListFilterSortPopu
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Edits are written only while the holder is still bound to the position this watcher was
        // created for.
        if (holder.bindingAdapterPosition != position) return
        (popu.showList[holder.bindingAdapterPosition] as ProductionOrderListFilterSortModel).bean =
            s.toString()
    }
}
