/*
 * A dialog fragment that asks for a number with a set count of decimal places and an upper limit,
 * then hands the typed text to a caller's callback. showNow packs every setting into the arguments
 * bundle, and the lazy properties read them back the first time they are used, so arguments must
 * be set before then. initView fills the views, opens the keyboard after a short delay and wires
 * both buttons. The left button notifies the callback and closes the dialog, while the right one
 * closes it only when the callback agrees.
 */
package com.welsara.basemodule.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.R
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.myedittext.clean.MaxCleanEditText

class DfInputNumber : DFBase() {
    /**
     * Kept only as a field and not in the arguments bundle, so it is set solely through
     * setCallback.
     */
    private var mCallback: Callback? = null

    interface Callback {
        fun leftClick() {}
        /**
         * Returning false keeps the dialog open, for example to reject the input, and the default
         * of true lets it close.
         */
        fun rightClick(inputNumber: String): Boolean = true
    }

    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    private val oneContextStr: String by lazy {
        arguments?.getString("oneContextStr") ?: ""
    }
    private val inputHint: String by lazy {
        arguments?.getString("inputHint") ?: ""
    }
    private val hintStr: String by lazy {
        arguments?.getString("hintStr") ?: ""
    }

    /**
     * 小數點後幾位
     */
    private val dot: Int by lazy {
        arguments?.getInt("dot", 2) ?: 2
    }
    private val maxNumber: Double by lazy {
        // Falls back to 0.0 only when the key is absent, whereas showNow passes 99999999.99 unless
        // told otherwise.
        arguments?.getDouble("maxNumber", 0.0) ?: 0.0
    }
    private val inputNumber: String by lazy {
        arguments?.getString("inputNumber") ?: ""
    }

    /**
     * These lookups call requireView, so touching them before the view exists throws
     * IllegalStateException.
     */
    private val mOneContextTv: TextView by lazy {
        requireView().findViewById(R.id.one_context_tv)
    }
    private val mInputEt: MaxCleanEditText by lazy {
        requireView().findViewById(R.id.input_et)
    }
    private val mHintTv: TextView by lazy {
        requireView().findViewById(R.id.hint_tv)
    }
    private val mLeftButtonTv: TextView by lazy {
        requireView().findViewById(R.id.left_button_tv)
    }
    private val mRightButtonTv: TextView by lazy {
        requireView().findViewById(R.id.right_button_tv)
    }

    override fun setOutClick() {
        dialog?.setCanceledOnTouchOutside(false)
    }

    @SuppressLint("CheckResult")
    override fun initView(view: View) {
        if (oneContextStr.isNotEmpty()) {
            mOneContextTv.text = oneContextStr
        } else {
            mOneContextTv.setNewVisibility(View.GONE)
        }
        mInputEt.setModule(dot, maxNumber) {
        }
        mInputEt.setText(inputNumber)
        mInputEt.hint = inputHint
        // The 150 ms delay runs after the view is laid out, and the activity check stops
        // requireActivity from throwing if the fragment was detached meanwhile. Prefilled text
        // such as "12.5" puts the cursor at index 4, its end.
        mInputEt.postDelayed({
            if (null == activity) return@postDelayed
            CommonUtils.showKeyboard(requireActivity(), mInputEt)
            if (inputNumber.isNotEmpty()) mInputEt.setSelection(inputNumber.length)
        }, 150)
        if (hintStr.isEmpty()) {
            mHintTv.setNewVisibility(View.GONE)
        } else {
            mHintTv.setNewVisibility(View.VISIBLE)
            mHintTv.text = hintStr
        }

        mLeftButtonTv.preventMultipoint(viewLifecycleOwner)
            .subscribe {
                if (null == activity) return@subscribe
                CommonUtils.closeKeyboard(requireActivity(), mInputEt)
                mCallback?.leftClick()
                dismiss()
            }

        mRightButtonTv.preventMultipoint(viewLifecycleOwner)
            .subscribe {
                if (null == activity) return@subscribe
                CommonUtils.closeKeyboard(requireActivity(), mInputEt)
                // With no callback, null == true is false, so the dialog stays open and only an
                // explicit true dismisses it.
                if (mCallback?.rightClick(mInputEt.text.toString()) == true) {
                    dismiss()
                }
            }
    }

    override fun createView() = R.layout.bm_df_input_number

    companion object {
        /**
         * @param maxNumber 最大值
         */
        fun showNow(
            fm: FragmentManager,
            inputNumber: String = "",
            oneContextStr: String = "",
            hintStr: String = "",
            inputHint: String = "",
            dot: Int = 2,
            maxNumber: Double = 99999999.99,
            callback: Callback?,
        ): DfInputNumber {
            val bundle = Bundle().apply {
                putString("oneContextStr", oneContextStr)
                putString("hintStr", hintStr)
                putString("inputHint", inputHint)
                putInt("dot", dot)
                putDouble("maxNumber", maxNumber)
                putString("inputNumber", inputNumber)

            }
            // The callback and arguments are attached before the synchronous showNow, so the lazy
            // reads in initView see this bundle.
            val obj = DfInputNumber().apply {
                callback?.let { setCallback(it) }
                arguments = bundle
            }
            obj.showNow(fm, "DfInputNumber")
            return obj
        }
    }
}
