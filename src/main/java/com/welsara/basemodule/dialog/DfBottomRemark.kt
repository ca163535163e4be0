/*
 * Shows a bottom-anchored dialog where the user edits a remark of limited length. The caller
 * passes the text, length limit, title and button label as fragment arguments through show, and
 * passes the callback as a plain field. initView fills the views, wires the close and confirm
 * clicks, and sets up the input field. A delayed post then opens the keyboard. Confirm hands the
 * trimmed text to the callback and closes the dialog, while close only dismisses it.
 */
package com.welsara.basemodule.dialog

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputLayout
import com.welsara.basemodule.R
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.basemodule.utils.toast.ToastUtils

/**
 *  desc : 弹框 - 底部备注输入框
 */
class DfBottomRemark : DFBase() {

    /**
     * Stored only in this field and not in the arguments, so it is set through setCallback rather
     * than restored from the bundle.
     */
    private var mCallback: Callback? = null

    companion object {
        fun show(fm: FragmentManager, remarkStr: String?, maxNumber: Int = 100, title: String = "", rightStr: String = "完成",
                 callback: Callback) {
            val remark = DfBottomRemark()
            val bundle = Bundle()
            bundle.putString("remarkStr", remarkStr)
            bundle.putInt("maxNumber", maxNumber)
            bundle.putString("rightStr", rightStr)
            bundle.putString("title", title)
            remark.arguments = bundle
            remark.setCallback(callback)
            // showNow commits the transaction synchronously, so the dialog is added before show
            // returns.
            remark.showNow(fm, "DfBottomRemark")
        }
    }

    fun setCallback(callback: Callback?) {
        mCallback = callback
    }

    /**
     * These lookups call requireView, so they may only be read once the fragment has a view, as in
     * initView and the click handlers.
     */
    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    private val mTitleTv by lazy { requireView().findViewById<TextView>(R.id.title_tv) }
    private val mEnsureTv by lazy { requireView().findViewById<TextView>(R.id.ensure_tv) }
    private val mEtInputLayout by lazy { requireView().findViewById<TextInputLayout>(R.id.etil) }
    private val mEt by lazy { requireView().findViewById<EditText>(R.id.et) }
    private val mTitleStr by lazy { arguments?.getString("title", "") ?: "" }
    private val mRemarkStr by lazy { arguments?.getString("remarkStr", "") ?: "" }
    private val mMaxNumber by lazy { arguments?.getInt("maxNumber", 100) ?: 100 }
    private val mRightStr by lazy { arguments?.getString("rightStr", "完成") ?: "完成" }

    override fun createView() = R.layout.bm_df_bottom_remark

    override fun initView(view: View) {
        // With an empty title the layout's own title text is kept.
        if (mTitleStr.isNotEmpty()) {
            mTitleTv.text = mTitleStr
        }
        mEnsureTv.text = mRightStr
        initEvent()
        initEt()
    }

    /**
     *初始化EditView
     */
    private fun initEt() {
        // This only drives the counter shown by the layout; the actual cap is the filter set
        // below.
        mEtInputLayout.counterMaxLength = mMaxNumber
        // The remark is set as plain text, so line breaks and other characters stay as they are:
        // "a\nb" shows on two lines.
        mEt.setText(mRemarkStr)
        // The 150 ms delay lets the dialog appear before the keyboard is requested. The activity
        // check skips the work if the fragment was detached in the meantime.
        mEt.postDelayed({
            activity ?: return@postDelayed
            CommonUtils.showKeyboard(requireActivity(), mEt)//延迟弹出键盘
            if (mRemarkStr.isEmpty()) {
                return@postDelayed
            }
            // Puts the caret after any prefilled remark so typing continues at the end.
            mEt.setSelection(mEt.text.toString().length)
        }, 150)
        val lengthFilter = mMaxNumber.let {
            object : InputFilter.LengthFilter(it) {
                override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
                    // The resulting length is the old length, minus the replaced span, plus the
                    // new text. For example, with a limit of 100, 98 existing characters, nothing
                    // selected and a 5-character paste, 98 - 0 + 5 = 103, so the toast shows and
                    // the parent filter keeps only the 2 characters that fit.
                    if (dest.length - (dend - dstart) + source.length > mMaxNumber)
                        ToastUtils.show("备注长度不能超过$mMaxNumber")
                    return super.filter(source, start, end, dest, dstart, dend)
                }
            }
        }
        mEt.filters = arrayOf(lengthFilter)
    }

    private fun initEvent() {
        mCloseIv.preventMultipointNo(this).subscribe {
            closeKeyboard()
            dismiss()
        }
        // Any text the user typed reaches the callback only through this button, because closing
        // with the icon discards it.
        mEnsureTv.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            mCallback?.callback(mEt.text.toString().trim())
            dismiss()
        }
    }

    override fun setDialogParams(window: Window) {
        window.attributes = window.attributes.apply {
            // The height is fixed at 285 dp and the width spans the screen, anchored to the bottom
            // edge.
            height = 285.dp2px()
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
            windowAnimations = R.style.anim_bottom_top_250
        }
    }

    private fun closeKeyboard() {
        CommonUtils.closeKeyboard(requireActivity(), mEt)
    }

    interface Callback {
        fun callback(remarkStr: String)
    }

    override fun setOutClick() {
        // Only touches outside the dialog are ignored; this call leaves the back key able to
        // cancel the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
