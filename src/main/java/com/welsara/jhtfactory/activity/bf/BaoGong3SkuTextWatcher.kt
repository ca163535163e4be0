/*
 * Keeps an SKU row's reportQty in step with its edit field. Entries above localMaxReportQty are
 * clamped, and the text turns red once it exceeds localMaxCanReportQty, blue otherwise. The row is
 * looked up through the holder's current adapter position in the activity's shown list, so the
 * watcher follows the row after insertions or removals.
 */
package com.welsara.jhtfactory.activity.bf

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.welsara.basemodule.R
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.bf.CardItemDetail3Model

class BaoGong3SkuTextWatcher(private val activity: BaoGong3Activity, private val holder: BaseViewHolder,
                                          private val thisApply: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val model = activity.mShowList[holder.bindingAdapterPosition] as CardItemDetail3Model
        val newNumber = s?.toString() ?: ""
        val localMaxReportQty = model.localMaxReportQty

        if (NumberUtils.compareTo(newNumber, model.localMaxReportQty) > 0) {
            activity.showToast("报工数量，不能超过可报数量$localMaxReportQty")
            val newS = localMaxReportQty.toString()
            // This setText re-enters onTextChanged with the maximum itself, which no longer
            // exceeds it, so the nested call stores it as reportQty.
            thisApply.setText(newS)
            thisApply.setSelection(newS.length)
            return
        }

        model.reportQty = if (newNumber.isNotEmpty()) {
            newNumber
        } else {
            ""
        }

        thisApply.setTextColor(
            if (NumberUtils.compareTo(model.localMaxCanReportQty, model.reportQty) < 0) {
                thisApply.resources.getColor(R.color.accent_red)
            } else {
                thisApply.resources.getColor(R.color.accent_blue)
            }
        )
    }

    override fun afterTextChanged(s: Editable?) {}
}
