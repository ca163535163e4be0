/*
 * Shows a dialog for editing one decimal number with a text box, minus and plus buttons, and
 * cancel and confirm buttons. showIntNow puts the start value, a maximum, a hint text and an
 * over-limit flag in the arguments, and the lazy properties read them back once initView runs.
 * Typing, plus and minus all write into the same EditText, whose watcher clamps values above the
 * maximum unless going over is allowed, and otherwise turns over-limit text red.
 */
package com.welsara.midappmodule.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.FloatTextWatcher
import com.welsara.midappmodule.R
import com.welsara.midappmodule.utils.toast.ToastUtil

class DFModifyNumber : DFBase() {

    private val mPutInputNumber by lazy { arguments?.getString("inputNumber") ?: "" }//传进的编辑框里的值

    private val mPutMaxNumber by lazy { arguments?.getString("maxNumber") ?: "" }//传进的最大值
    private val mPutMaxHintStr by lazy { arguments?.getString("maxHintStr") ?: "" }//输入框超出最大值时影藏的提示语
    private val mIsCanOver by lazy { arguments?.getBoolean("isCanOver") ?: false }//是否超出最大值时影藏提示

    /**
     * Each lookup calls requireView, so these may only be used from initView onward; lazy keeps
     * the first view found.
     */
    private val mSubIv by lazy { requireView().findViewById<ImageView>(R.id.sub_iv) }
    private val mEt by lazy { requireView().findViewById<EditText>(R.id.edit_et) }
    private val mAddIv by lazy { requireView().findViewById<ImageView>(R.id.add_iv) }
    private val mLeftButtonTv by lazy { requireView().findViewById<TextView>(R.id.left_button_tv) }
    private val mRightButtonTv by lazy { requireView().findViewById<TextView>(R.id.right_button_tv) }

    //获取编辑框的输入数值
    private val inputNumber: String
        get() {
            // Read fresh on every call, so plus, minus and confirm use whatever is in the box now,
            // including unformatted typed text.
            return mEt.text.toString()
        }

    private var onConfirm: ((inputNumberStr: String) -> Unit)? = null

    private fun setCallback(onConfirm: (String) -> Unit) {
        this.onConfirm = onConfirm
    }

    companion object {
        fun showIntNow(
            fm: FragmentManager,
            inputNumber: String,//传进的编辑框里的值
            maxNumber: String,//传进的最大值
            onConfirm: (String) -> Unit,
            maxHintStr: String = "",//输入框超出最大值时影藏的提示语
            isCanOver: Boolean = false//是否超出最大值时影藏提示
        ) {
            DFModifyNumber().let { dialog ->
                dialog.arguments =
                    Bundle().apply {
                        putString("inputNumber", inputNumber)
                        putString("maxNumber", maxNumber)
                        putString("maxHintStr", maxHintStr)
                        putBoolean("isCanOver", isCanOver)
                    }
                dialog.show(fm, DFModifyNumber::class.java.simpleName)
                dialog.setCallback(onConfirm)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initView(view: View) {
        mEt.addTextChangedListener(FloatTextWatcher(8, 4))//监听输入的是否是数字
        //取消
        mLeftButtonTv.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            dismissAllowingStateLoss()
        }
        //确定
        mRightButtonTv.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            // The callback gets the raw text, not reformatted; the keyboard is closed before
            // dismissing, while the EditText still exists.
            onConfirm?.invoke(inputNumber)
            dismissAllowingStateLoss()
        }
        //减
        mSubIv.setOnClickListener {
            closeKeyboard()
            NumberUtils.sub(inputNumber, "1").formatNumber(4).let {
                // Any negative result becomes 0, e.g. "0.5" minus 1 gives "-0.5", which contains
                // "-", so the box shows "0".
                mEt.setText(if (it.contains("-")) "0" else it) //结果是负数 不可以
            }
        }
        //加
        mAddIv.setOnClickListener {
            closeKeyboard()
            var addValue = NumberUtils.add(inputNumber, "1").formatNumber(4)
            if (!mIsCanOver) {
                // With max "10" and "9.5" in the box, the sum 10.5 compares greater, so a toast
                // shows and the box gets "10".
                if (NumberUtils.compareTo(addValue, mPutMaxNumber) > 0) {
                    ToastUtil.getInstance().showToast(mPutMaxHintStr)
                    addValue = mPutMaxNumber
                }
            }
            mEt.setText(addValue)
        }
        //输入内容
        mEt.apply {
            // The start value is set before the watcher below is added, so a start value above the
            // maximum is not clamped here, only shown in red.
            setText(mPutInputNumber.formatNumber(4))
            setTextColor(
                if (NumberUtils.compareTo(mPutMaxNumber, inputNumber) >= 0) resources.getColor(com.welsara.basemodule.R.color.basic_one)
                else resources.getColor(com.welsara.basemodule.R.color.accent_red)
            )
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    (charSequence?.toString() ?: "").let { chaStr ->
                        if (!mIsCanOver && NumberUtils.compareTo(chaStr, mPutMaxNumber) > 0) {
                            ToastUtil.getInstance().showToast(mPutMaxHintStr)
                            // Writing the maximum re-enters onTextChanged with a value equal to
                            // it, which is not greater, so there is no loop and that nested call
                            // resets the color; return skips coloring the rejected text.
                            setText(mPutMaxNumber)
                            setSelection(mPutMaxNumber.length)
                            return
                        }
                        // Within the maximum keeps the normal color; above it, possible only when
                        // going over is allowed, turns red.
                        setTextColor(
                            if (NumberUtils.compareTo(mPutMaxNumber, chaStr) >= 0) resources.getColor(com.welsara.basemodule.R.color.basic_one)
                            else resources.getColor(com.welsara.basemodule.R.color.accent_red)
                        )
                    }
                }

                override fun afterTextChanged(p0: Editable?) {}
            })
        }
        //打开输入法
        mEt.postDelayed({
            CommonUtils.showKeyboard(context, mEt)
            // Runs 150 ms after initView; selecting all lets the first keystroke replace the start
            // value.
            mEt.selectAll()
        }, 150)
    }

    private fun closeKeyboard() {
        CommonUtils.closeKeyboard(context, mEt)
    }

    override fun createView(): Int {
        return R.layout.midm_df_modify_number
    }
}
