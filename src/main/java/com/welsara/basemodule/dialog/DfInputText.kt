/*
 * Shows a dialog with a message, a text field with an optional length cap and optional hint line,
 * and two buttons. showNow builds an instance through getNew, which puts every text into the
 * arguments Bundle and sets the callback directly on the instance. The fragment reads those
 * arguments through lazy fields, and initView fills the views from them. The left button closes
 * the keyboard and dismisses. The right button passes the trimmed text to the callback and
 * dismisses unless the callback returns false.
 */
package com.welsara.basemodule.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.R
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText

class DfInputText : DFBase() {
    interface Callback {
        /**
         * The default returns true, so an implementation that does not override this lets the
         * dialog dismiss.
         */
        fun rightClick(str: String): Boolean = true
    }

    companion object {
        @JvmStatic
        fun showNow(
            fm: FragmentManager,
            oneContextStr: String,
            inputHint: String,
            hintStr: String = "",
            inputStr: String? = "",
            maxInputLength: Int = -1,
            callback: Callback,
        ): DfInputText = showNow(
            fm,
            oneContextStr,
            inputHint,
            hintStr,
            inputStr,
            maxInputLength,
            "取消",
            "确定",
            callback,
        )

        /**
         * The other overload forwards here with the default button labels; this one lets the
         * caller set both labels.
         */
        @JvmStatic
        fun showNow(
            fm: FragmentManager,
            oneContextStr: String,
            inputHint: String,
            hintStr: String = "",
            inputStr: String? = "",
            maxInputLength: Int = -1,
            leftStr: String = "取消",
            rightStr: String = "确定",
            callback: Callback,
        ): DfInputText = getNew(oneContextStr, hintStr, inputHint, inputStr, maxInputLength, leftStr, rightStr, callback).also {
            // Shows the fragment synchronously under the tag "DfInputNumber".
            it.showNow(fm, "DfInputNumber")
        }

        private fun getNew(
            oneContextStr: String,
            hintStr: String,
            inputHint: String,
            inputStr: String?,
            maxInputLength: Int = -1,
            leftStr: String,
            rightStr: String,
            callback: Callback?,
        ): DfInputText {
            val bundle = Bundle()

            bundle.putString("oneContextStr", oneContextStr)
            bundle.putString("hintStr", hintStr)
            bundle.putString("inputHint", inputHint)
            // A null inputStr is stored as empty, so the lazy inputStr field and the cursor
            // placement in initView always see a string.
            bundle.putString("inputStr", inputStr ?: "")
            bundle.putInt("maxInputLength", maxInputLength)
            bundle.putString("leftStr", leftStr)
            bundle.putString("rightStr", rightStr)

            return DfInputText().also {
                // The callback goes into a plain field, not into the Bundle.
                callback?.let { c -> it.setCallback(c) }
                it.arguments = bundle
            }
        }
    }

    private val oneContextStr: String by lazy { arguments?.getString("oneContextStr") ?: "" }
    private val inputHint: String by lazy { arguments?.getString("inputHint") ?: "" }
    private val hintStr: String by lazy { arguments?.getString("hintStr") ?: "" }
    private val inputStr: String by lazy { arguments?.getString("inputStr") ?: "" }
    /**
     * The -1 fallback means no cap; initView only adds a filter when the value is above 0, so 0
     * also leaves the field uncapped.
     */
    private val maxInputLength: Int by lazy { arguments?.getInt("maxInputLength", -1) ?: -1 }
    private val leftStr: String by lazy { arguments?.getString("leftStr") ?: "取消" }
    private val rightStr: String by lazy { arguments?.getString("rightStr") ?: "确定" }

    private var mCallback: Callback? = null

    /**
     * Each lookup calls requireView, so these fields must only be read once the fragment's view
     * exists, as in initView.
     */
    private val mOneContextTv: TextView by lazy { requireView().findViewById(R.id.one_context_tv) }
    private val mInputEt: CleanEditText by lazy { requireView().findViewById(R.id.input_et) }
    private val mHintTv: TextView by lazy { requireView().findViewById(R.id.hint_tv) }
    private val mLeftButtonTv: TextView by lazy { requireView().findViewById(R.id.left_button_tv) }
    private val mRightButtonTv: TextView by lazy { requireView().findViewById(R.id.right_button_tv) }

    fun setCallback(callback: Callback) {
        this.mCallback = callback
    }

    override fun setOutClick() {
        // Only outside touches are blocked here; nothing in this method touches back-button
        // cancelling.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initView(view: View) {
        mOneContextTv.text = oneContextStr

        mInputEt.setText(inputStr)
        // For example, a value of 10 installs LengthFilter(10), which rejects input past 10
        // characters. Assigning the array replaces any filters already on the field.
        if (maxInputLength > 0) mInputEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxInputLength))
        mInputEt.hint = inputHint
        // After 150 ms the fragment may have lost its activity, so the check stops requireActivity
        // from throwing.
        mInputEt.postDelayed({
            if (activity == null) return@postDelayed
            CommonUtils.showKeyboard(requireActivity(), mInputEt)
            // Places the cursor after the prefilled text, for example at index 3 for "abc".
            if (inputStr.isNotEmpty()) mInputEt.setSelection(inputStr.length)
        }, 150)

        if (hintStr.isEmpty()) {
            mHintTv.setNewVisibility(View.GONE)
        } else {
            mHintTv.setNewVisibility(View.VISIBLE)
            mHintTv.text = hintStr
        }

        mLeftButtonTv.text = leftStr
        mRightButtonTv.text = rightStr

        // The subscription is tied to viewLifecycleOwner, the fragment's view lifecycle.
        mLeftButtonTv.preventMultipoint(viewLifecycleOwner).subscribe {
            if (activity == null) return@subscribe
            CommonUtils.closeKeyboard(requireActivity(), mInputEt)
            this.dismiss()
        }
        mRightButtonTv.preventMultipoint(viewLifecycleOwner).subscribe {
            if (activity == null) return@subscribe
            CommonUtils.closeKeyboard(requireActivity(), mInputEt)
            // Trimming means "  ab " reaches the callback as "ab".
            val inputStr = mInputEt.text.toString().trim()
            // A callback returning false keeps the dialog open
            if (!(mCallback?.rightClick(inputStr) ?: true)) return@subscribe
            // With no callback set, the elvis yields true, so the dialog always dismisses here.
            this.dismiss()
        }
    }

    override fun createView(): Int = R.layout.bm_df_input_text
}
