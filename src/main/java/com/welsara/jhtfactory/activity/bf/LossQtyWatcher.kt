/*
 * Copies each edit of a loss row's quantity field back into the LossReportModel found at the
 * holder's current adapter position in activity.mShowList.
 */
package com.welsara.jhtfactory.activity.bf

import android.text.Editable
import android.text.TextWatcher

import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.bf.LossReportModel

/**
 * 损耗面板：数量 EditText 变化监听，同步到 model.lossQty
 */
class LossQtyWatcher(
    private val activity: BaoGongActivity,
    private val holder: BaseViewHolder
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val value = s?.toString()?.let { it.parseInt() } ?: 0
        // The row is looked up by position at edit time rather than captured at bind time, so a
        // recycled holder writes to the row it now shows.
        val model = activity.mShowList[holder.bindingAdapterPosition] as LossReportModel
        // Empty text stores "" rather than "0", so a cleared field stays blank; any other text is
        // stored as the parsed number.
        model.lossQty = if (s?.toString().isNullOrEmpty()) "" else value.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
