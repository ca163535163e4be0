/*
 * Keeps an SKU row's fillQty in step with its quantity field and caps entries at the reportable
 * maximum. The maximum is recomputed on every change through owner.getMaxNumberI for the row at
 * the holder's current position.
 */
package com.welsara.jhtfactory.activity.bf

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.bf.CardItemDetailModel

/**
 * SKU 行：数量 EditText 变化监听，同步到 model.fillQty
 */
class SkuQtyWatcher(
    private val activity: BaoGongActivity,
    private val holder: BaseViewHolder,
    private val owner: BaoGongActivity.RowActions,
    private val isNoLossReason: Boolean,
    private val thisApply: EditText
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val model = activity.mShowList[holder.bindingAdapterPosition] as CardItemDetailModel
        // Only the first value of the pair is used; the StringBuilder is a new one whose contents
        // are thrown away.
        val pair = owner.getMaxNumberI(model, isNoLossReason, StringBuilder())
        val maxNumberI = pair.first
        val value = s?.toString()?.let { it.parseInt() } ?: 0
        if (value > maxNumberI) {
            activity.showToast("报工数量，不能超过可报数量$maxNumberI")
            val mString = maxNumberI.toString()
            // setText here fires this watcher again. For example, typing 8 with a maximum of 5
            // resets the text to 5, and the nested call, now within the limit, stores "5".
            thisApply.setText(mString)
            thisApply.setSelection(mString.length)
            return
        }
        model.fillQty = if (s?.toString().isNullOrEmpty()) "" else value.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
