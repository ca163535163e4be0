/*
 * Shows a dialog with one line of text, a single input field and two buttons, and reports which
 * button the user pressed. showNow puts the texts and an optional length limit into the arguments
 * and attaches the callback directly, then initView reads them into the views. A delayed post
 * opens the keyboard. The left button always dismisses. The right button passes the trimmed input
 * to the callback and dismisses only if the callback returns true or no callback was set.
 */
package com.welsara.basemodule.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.R
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText

/**
 *  desc : 弹框 - 单行文字 + 输入框
 */
class DfInputIntText : DFBase() {

    private var mCallback: Callback? = null

    companion object {
        fun showNow(fm: FragmentManager, oneContextStr: String,
                    inputStr: String? = "", inputHint: String? = "", maxInputLength: Int = -1, leftStr: String = "取消", rightStr: String = "确定", callback: Callback? = null
        ) {
            val bundle = Bundle()
            bundle.putString("oneContextStr", oneContextStr)
            bundle.putString("inputHint", inputHint)
            // A null initial input becomes an empty string, so the stored argument is never null.
            bundle.putString("inputStr", inputStr ?: "")
            bundle.putInt("maxInputLength", maxInputLength)
            bundle.putString("leftStr", leftStr)
            bundle.putString("rightStr", rightStr)
            val text = DfInputIntText()
            if (callback != null) {
                text.setCallback(callback)
            }
            text.arguments = bundle
            // The dialog is shown under the tag "DfInputNumber".
            text.showNow(fm, "DfInputNumber")
        }
    }

    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    private val oneContextStr by lazy { arguments?.getString("oneContextStr") ?: "" } //单行文字
    private val inputHint by lazy { arguments?.getString("inputHint") ?: "" }// 输入框的提示
    private val inputStr by lazy { arguments?.getString("inputStr") ?: "" }//  输入框的内容
    private val maxInputLength by lazy { arguments?.getInt("maxInputLength", -1) ?: -1 } //  输入框的长度
    private val leftStr by lazy { arguments?.getString("leftStr") ?: "取消" } //左按钮文字
    private val rightStr by lazy { arguments?.getString("rightStr") ?: "确定" } //右按钮文字

    private val mOneContextTv by lazy { requireView().findViewById<TextView>(R.id.one_context_tv) } //单行文字
    private val mInputEt by lazy { requireView().findViewById<CleanEditText>(R.id.input_et) } //输入框
    private val mLeftButtonTv by lazy { requireView().findViewById<TextView>(R.id.left_button_tv) } //左按钮
    private val mRightButtonTv by lazy { requireView().findViewById<TextView>(R.id.right_button_tv) } //右按钮

    override fun createView(): Int = R.layout.bm_df_input_int_text

    override fun setOutClick() {
        // Unlike touch-outside settings alone, this also stops the back key from closing the
        // dialog, so the buttons are the only way out.
        setCancelable(false)
    }

    override fun initView(view: View) {
        mOneContextTv.text = oneContextStr
        // The text is set before the length filter is applied, so a prefilled value longer than
        // maxInputLength is not shortened.
        mInputEt.setText(inputStr)
        // The default of -1, and any other value of 0 or less, means no length limit.
        if (maxInputLength > 0) {
            mInputEt.filters = arrayOf(InputFilter.LengthFilter(maxInputLength))
        }

        mInputEt.hint = inputHint
        mInputEt.postDelayed({
            activity ?: return@postDelayed
            CommonUtils.showKeyboard(requireActivity(), mInputEt)
            // The caret goes to the end of the prefilled text. Using inputStr.length matches the
            // field because the filter never shortened it.
            if (inputStr.isNotEmpty()) {
                mInputEt.setSelection(inputStr.length)
            }
        }, 150)
        mLeftButtonTv.text = leftStr
        mRightButtonTv.text = rightStr

        mLeftButtonTv.preventMultipoint(viewLifecycleOwner).subscribe {
            activity ?: return@subscribe
            // The keyboard is closed before the callback runs, so it is also hidden when
            // rightClick keeps the dialog open.
            CommonUtils.closeKeyboard(requireActivity(), mInputEt)
            mCallback?.leftClick()
            this.dismiss()
        }
        mRightButtonTv.preventMultipoint(viewLifecycleOwner).subscribe {
            activity ?: return@subscribe
            CommonUtils.closeKeyboard(requireActivity(), mInputEt)
            val inputNumberStr = mInputEt.text.toString().trim()
            (mCallback?.rightClick(inputNumberStr) ?: true).let {
                if (it) this.dismiss()
            }
        }
    }

    /**
     * Both methods have default bodies, so callers override only what they need: leftClick does
     * nothing and rightClick accepts any input.
     */
    interface Callback {
        fun leftClick() {

        }

        fun rightClick(str: String): Boolean {
            return true
        }
    }
}
