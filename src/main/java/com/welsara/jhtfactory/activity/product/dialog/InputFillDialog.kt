/*
 * Dialog that collects a quantity and an amount for an already filled document and passes both
 * strings to a callback set in advance, with no further validation.
 */
package com.welsara.jhtfactory.activity.product.dialog

import android.view.View
import android.widget.EditText

import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.jhtfactory.R

/**
 * desc   : 对于已填充了信息的单据补充一次收货数量、金额（暂不做二次校验）
 */
class InputFillDialog : DFBase() {

    private var mQtyEdit: EditText? = null
    private var mPriceEdit: EditText? = null

    /**
     * Set through setCallBack before commit is tapped; if it is unset, commit just closes the
     * dialog.
     */
    private var callBack: ((String, String) -> Unit)? = null

    /**
     * 参数1： 收货数量
     * 参数2： 收货金额
     */
    fun setCallBack(block: (String, String) -> Unit) {
        this.callBack = block
    }

    override fun initView(view: View) {
        mQtyEdit = view.findViewById(R.id.ed_qty)
        mPriceEdit = view.findViewById(R.id.ed_price)
        mPriceEdit?.addTextChangedListener(FloatTextWatcher(8, 4))
        mQtyEdit?.addTextChangedListener(FloatTextWatcher(8, 4))
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btn_commit).setOnClickListener {
            // Passes the raw texts, possibly empty, in quantity-then-amount order, then closes the
            // dialog.
            callBack?.invoke(mQtyEdit?.text.toString(), mPriceEdit?.text.toString())
            dismiss()
        }
    }

    override fun createView(): Int {
        return R.layout.dialog_input_fill
    }
}
