/*
 * A yes/no dialog fragment: commit reports through the callback whether the yes radio button is
 * checked, and cancel just closes.
 */
package com.welsara.jhtfactory.dialog

import android.view.View
import android.widget.RadioGroup
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.model.OnCallBack
import com.welsara.jhtfactory.R

class YNDialog : DFBase() {

    /**
     * Optional; without it, commit simply dismisses.
     */
    private var callBack: OnCallBack? = null

    fun setCallBack(callBack: OnCallBack) { this.callBack = callBack }

    private var mCancelBtn: View? = null
    private var mCommitBtn: View? = null
    private var mGroup: RadioGroup? = null
    override fun initView(view: View) {
        mGroup = view.findViewById(R.id.group)
        mCancelBtn = view.findViewById(R.id.btn_cancel)
        mCommitBtn = view.findViewById(R.id.btn_commit)
        mCancelBtn?.setOnClickListener { dismiss() }
        mCommitBtn?.setOnClickListener { doCommit() }
    }

    override fun createView(): Int {
        return R.layout.dialog_yes_or_no
    }

    private fun doCommit() {
        val checkedId = mGroup?.checkedRadioButtonId
        // Any other state counts as no, including nothing checked (-1) or a missing group (null).
        val isY = checkedId == R.id.btn_yes
        // The second argument is always null.
        callBack?.onCallBack(isY, null)
        dismiss()
    }
}
