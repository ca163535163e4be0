/*
 * Keeps a loss row's qty in step with its edit text as the user types, and caps the typed value at
 * the row's localMaxQty.
 */
package com.welsara.jhtfactory.activity.bf

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.bf.LossReport3Model

internal class ItemLossTextWatcher(private val activity: BaoGong3Activity, private val holder: BaseViewHolder, private val editText: EditText) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The row is looked up by the holder's current adapter position in the activity's
        // mShowList, so the cast assumes that slot holds a LossReport3Model.
        val model = activity.mShowList[holder.bindingAdapterPosition] as LossReport3Model
        // 限制输入的数量不能大于最大可报废数
        val maxCanBadNum = model.localMaxQty
        val lossNumStr = s?.toString() ?: ""
        // For example, typing "12" against a max of 10 replaces the text with "10" and moves the
        // cursor to the end. That setText fires this watcher again, and the qty is stored on that
        // second pass.
        if (NumberUtils.compareTo(lossNumStr, maxCanBadNum) > 0) {
            val maxCanStr = maxCanBadNum.toString()
            editText.setText(maxCanStr)
            editText.setSelection(maxCanStr.length)
            return
        }
        model.qty = lossNumStr.ifEmpty { "" }
    }

    override fun afterTextChanged(s: Editable?) {}
}
