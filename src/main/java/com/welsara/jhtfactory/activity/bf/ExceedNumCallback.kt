/*
 * Callbacks for the numeric edit box in type 1 rows: one shows a toast when the box reports its
 * maximum is exceeded, the other stores the typed text.
 */
package com.welsara.jhtfactory.activity.bf

import com.jelly.thor.maxnumberet.MaxEditTextView
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.midappmodule.model.model.MulTypeAdapterModel

/**
 *  @description： BfTicketInfoActivity ExceedNumCallback
 */
class ExceedNumCallback(private val activity: BfTicketInfoActivity,
                        private val holder: BaseViewHolder) : MaxEditTextView.IExceedMaxEditNumCall {
    override fun isExceedMaxEditNum() {
        activity.showToast("做工数不能大于裁床数")
    }

    /**
     * Writes the text into the list item at the holder's current adapter position, so the value
     * survives rebinding. That item must be a MulTypeAdapterModel, or the cast throws.
     */
    override fun call(s: String?) {
        (activity.mLeftList[holder.bindingAdapterPosition] as MulTypeAdapterModel).value = s
    }
}
