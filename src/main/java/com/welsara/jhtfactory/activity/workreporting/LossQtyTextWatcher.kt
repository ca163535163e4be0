/*
 * Keeps a loss row's quantity model in step with its EditText. It clamps entries above the row's
 * localMaxQty and refreshes the activity's totals when the process's salary includes losses.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.workreporting.WorkReportingProcessInfoModel

internal class LossQtyTextWatcher(
    private val cT: WorkReportingProcessInfoModel,
    private val lossHolder: BaseViewHolder,
    private val editText: EditText,
    private val activity: WorkReportingActivity,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The row is looked up by the holder's current adapter position, so cT.localLossItem must
        // be in the same order as the adapter's rows.
        val lossReport3Model = cT.localLossItem!![lossHolder.bindingAdapterPosition]
        val obtainMaxQty = lossReport3Model.localMaxQty

        val editT = s?.toString() ?: ""

        // Over the limit, the text is replaced with the max and the caret moves to the end. That
        // setText calls onTextChanged again with the max, which then passes the check and is
        // stored. For example, with max "10", typing "12" stores "10".
        if (NumberUtils.compareTo(editT, obtainMaxQty) > 0) {
            val mayBeLossQty = obtainMaxQty.toString()
            editText.setText(mayBeLossQty)
            editText.setSelection(mayBeLossQty.length)
            return
        } else {
            // The text is stored as typed. An empty field stays an empty string rather than
            // becoming "0".
            lossReport3Model.qty = "".takeIf { editT.isEmpty() } ?: editT
        }

        if (cT.salaryIncludeLoss == true) {
            activity.refreshAllCountUi()
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
