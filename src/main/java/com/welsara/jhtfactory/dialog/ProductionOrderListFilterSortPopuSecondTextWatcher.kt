/*
 * Text watcher for the second of two inputs on a Pair-valued popup row: after each edit it swaps
 * the row's bean for a new Pair keeping the old first value and holding the typed text second.
 */
package com.welsara.jhtfactory.dialog

import android.text.Editable
import android.text.TextWatcher

import com.welsara.basemodule.widget.rv.w.BaseViewHolder

import kotlin.Pair

class ProductionOrderListFilterSortPopuSecondTextWatcher(
    private val holder: BaseViewHolder,
    private val position: Int,
    private val popu: ProductionOrderListFilterSortPopu
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Holders are reused, so once this holder is bound to another row, or to none, its
        // position no longer matches and the edit is not written.
        if (holder.bindingAdapterPosition != position) return
        val bean = popu.showList[holder.bindingAdapterPosition] as ProductionOrderListFilterSortModel

        (bean.bean as Pair<String, String>).let {
            // The first half is copied from the old Pair, so typing here never changes what the
            // first watcher stored.
            bean.bean = Pair<String, String>(
                first = it.first,
                second = s.toString()
            )
        }
    }
}
