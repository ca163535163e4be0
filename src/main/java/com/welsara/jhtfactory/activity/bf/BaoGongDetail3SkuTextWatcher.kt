/*
 * Keeps a SKU row's reportQty in step with its EditText, reading the model from mShowList at the
 * holder's binding position. Input above localMaxReportQty brings a toast and is replaced by that
 * limit. Any other input is stored and sets the text colour.
 */
package com.welsara.jhtfactory.activity.bf

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.welsara.basemodule.R
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3ItemModel

class BaoGongDetail3SkuTextWatcher(
    private val activity: BaoGongDetail3Activity,
    private val holder: BaseViewHolder,
    private val text: EditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val model = activity.mShowList[holder.bindingAdapterPosition] as ReportInfoDetail3ItemModel
        val newText = s?.toString() ?: ""

        if (NumberUtils.compareTo(newText, model.localMaxReportQty) > 0) {
            activity.showToast("报工数量，不能超过可报数量" + model.localMaxReportQty)
            // setText re-enters onTextChanged with the limit itself, which passes the check, so
            // reportQty ends at the limit.
            text.setText(model.localMaxReportQty)
            text.setSelection(model.localMaxReportQty.length)
            return
        }

        model.reportQty = if (newText.isEmpty()) "" else newText
        // Blue while reportQty stays within localMaxCanReportQty, red beyond it. For example, with
        // 8 and 10 as the two limits, typing 9 is kept but shown red.
        text.setTextColor(
            if (NumberUtils.compareTo(model.localMaxCanReportQty, model.reportQty) >= 0
            )
                text.resources.getColor(R.color.accent_blue)
            else
                text.resources.getColor(R.color.accent_red)
        )
    }

    override fun afterTextChanged(s: Editable?) {
    }


}
