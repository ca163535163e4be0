/*
 * Keeps a loss row's qty in step with its EditText. On each change it fetches the model from
 * mShowList at the holder's current binding position, replaces input above localMaxQty with that
 * limit, and otherwise stores the text as qty.
 */
package com.welsara.jhtfactory.activity.bf

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.response.bf.LossReport3Model

class BaoGongDetail3LossTextWatcher(
    private val activity: BaoGongDetail3Activity,
    private val holder: BaseViewHolder,
    private val text: EditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val model = activity.mShowList[holder.bindingAdapterPosition] as LossReport3Model
        val newText = s?.toString() ?: ""

        if (NumberUtils.compareTo(newText, model.localMaxQty) > 0) {
            val localMaxQty = model.localMaxQty
            // setText re-enters onTextChanged with the limit, which is not greater than itself, so
            // that second pass stores the limit as qty.
            text.setText(localMaxQty)
            text.setSelection(localMaxQty?.length ?: 0)
            return
        }

        model.qty = if (newText.isEmpty()) "" else newText
    }

    override fun afterTextChanged(s: Editable?) {
    }


}
