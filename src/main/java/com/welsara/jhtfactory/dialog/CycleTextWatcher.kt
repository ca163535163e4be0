/*
 * Copies each edit of a row's monitor-days field into owner.mInfoList. The entry is found by the
 * holder's current adapter position at the moment of the change, so one watcher serves whatever
 * node the recycled holder shows.
 */
package com.welsara.jhtfactory.dialog

import android.text.Editable
import android.text.TextWatcher
import com.welsara.basemodule.widget.rv.w.BaseViewHolder

internal class CycleTextWatcher(
    private val owner: DFProductionOrderDetailUpdateStatus,
    private val holder: BaseViewHolder
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        owner.mInfoList[holder.bindingAdapterPosition].cycle = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
