/*
 * Keeps a SKU row's reported quantity in step with its EditText. Values above localMaxQty are
 * rejected with a toast and reset to the max, accepted values are stored with four decimals, and
 * the text colour shows whether the entry is within localMaxCanQty. Every accepted change
 * refreshes the activity's totals.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.welsara.basemodule.R
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.workreporting.WorkReportingItemModel

internal class SkuQtyTextWatcher(
    private val t: WorkReportingItemModel,
    private val skuHolder: BaseViewHolder,
    private val activity: WorkReportingActivity,
    private val editText: EditText,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The SKU model is taken from t.localItems at the holder's adapter position, so that list
        // must match the rows' order.
        val cT = t.localItems!![skuHolder.bindingAdapterPosition]
        val obtainMaxQty = cT.localMaxQty

        val editT = s?.toString() ?: ""

        if (NumberUtils.compareTo(editT, cT.localMaxQty) > 0) {
            // After the reset, setText re-enters this method with the max value, which is then
            // accepted and stored.
            activity.showToast("报工数量，不能超过可报数量$obtainMaxQty")
            val mayBeLossQty = obtainMaxQty.toString()
            editText.setText(mayBeLossQty)
            editText.setSelection(mayBeLossQty.length)
            return
        } else {
            // The model stores the formatted value, while the field keeps exactly what the user
            // typed.
            cT.localQty = if (editT.isEmpty()) "" else editT.formatNumber(4)
        }

        editText.setTextColor(
            editText.resources.getColor(
                if (NumberUtils.compareTo(cT.localMaxCanQty, editT) >= 0) {
                    R.color.accent_blue
                } else {
                    R.color.accent_red
                }
            )
        )

        activity.refreshAllCountUi()
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
