/*
 * Shows a dialog for typing a ticket number by hand, with two tabs. mShowType 0 is for this
 * factory's tickets and uses one field. mShowType 1 is for another factory's tickets and uses a
 * company number plus a ticket number. A tab click sets mShowType, and refreshTab then swaps the
 * tab backgrounds and which input group is visible. Confirm checks only the active tab's fields,
 * passes (company, ticket) or (null, ticket) to the right callback, and dismisses. The left button
 * calls the left callback and dismisses.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.utils.toast.ToastUtil

/**
 * 扫描手动输入菲票号，[mRightCallback]--第一个参数外厂公司号；第二个参数菲票号
 */
class DFScanWorkReportingInput : DFBase() {

    companion object {

        fun showNow(
            fm: FragmentManager,
            leftCallback: () -> Unit,
            rightCallback: (String?, String?) -> Unit
        ) {
            val df = DFScanWorkReportingInput()
            df.showNow(fm, "DFScanWorkReportingInput")
            // The callbacks are stored in plain fields, not arguments, so an instance the system
            // recreates has none, and the invoke calls then do nothing.
            df.setCallback(leftCallback, rightCallback)
        }
    }

    private var mLeftCallback: (() -> Unit)? = null
    private var mRightCallback: ((String?, String?) -> Unit)? = null

    private fun setCallback(leftCallback: () -> Unit, rightCallback: (String?, String?) -> Unit) {
        mLeftCallback = leftCallback
        mRightCallback = rightCallback
    }

    /**
     * 默认展示 0 本厂货票；1外厂货票
     */
    private var mShowType = 0

    private val mTabMeTv: TextView by lazy { requireView().findViewById(R.id.tab_me_tv) }
    private val mTabOtherTv: TextView by lazy { requireView().findViewById(R.id.tab_other_tv) }
    private val mMeLl: LinearLayout by lazy { requireView().findViewById(R.id.me_ll) }
    private val mMeEt: EditText by lazy { requireView().findViewById(R.id.me_et) }
    private val mOtherLl: LinearLayout by lazy { requireView().findViewById(R.id.other_ll) }
    private val mOtherCoIdEt: EditText by lazy { requireView().findViewById(R.id.other_co_id_et) }
    private val mOtherIdEt: EditText by lazy { requireView().findViewById(R.id.other_id_et) }

    private val mLeftButtonTv: TextView by lazy { requireView().findViewById(R.id.left_button_tv) }
    private val mRightButtonTv: TextView by lazy { requireView().findViewById(R.id.right_button_tv) }

    override fun initView(view: View) {

        // Applies the default tab 0 before any click.
        refreshTab()

        mTabMeTv.setOnClickListener {
            mShowType = 0
            refreshTab()
            // The keyboard opens on an empty field; if the field already has text, the keyboard
            // closes.
            if (mMeEt.text.isNullOrEmpty()) {
                CommonUtils.showKeyboard(context, mMeEt)
            } else {
                closeKeyboard()
            }
        }

        mTabOtherTv.setOnClickListener {
            mShowType = 1
            refreshTab()
            // Only when both fields are empty does focus go to the company field first.
            if (mOtherCoIdEt.text.isNullOrEmpty() && mOtherIdEt.text.isNullOrEmpty()) {
                CommonUtils.showKeyboard(context, mOtherCoIdEt)
            } else {
                closeKeyboard()
            }
        }

        // Opens the keyboard on the own-factory field 150 ms after setup, matching the default
        // tab.
        mTabMeTv.postDelayed({
            CommonUtils.showKeyboard(context, mMeEt)
        }, 150)

        mLeftButtonTv.setOnClickListener {
            closeKeyboard()
            mLeftCallback?.invoke()
            dismissAllowingStateLoss()
        }

        mRightButtonTv
            .preventMultipoint(viewLifecycleOwner)
            .subscribe {
                closeKeyboard()
                // Example: with tab 1, company "A1" and an empty ticket, the ticket toast appears,
                // no callback runs and the dialog stays open.
                if (mShowType == 0) {
                    if (mMeEt.text.isNullOrEmpty()) {
                        ToastUtil.getInstance().showToast("请输入菲票号")
                        return@subscribe
                    }
                    // Own-factory tickets pass null as the company number.
                    mRightCallback?.invoke(null, mMeEt.text.toString())
                } else {
                    if (mOtherCoIdEt.text.isNullOrEmpty()) {
                        ToastUtil.getInstance().showToast("请输入外厂公司号")
                        return@subscribe
                    }
                    if (mOtherIdEt.text.isNullOrEmpty()) {
                        ToastUtil.getInstance().showToast("请输入菲票号")
                        return@subscribe
                    }
                    mRightCallback?.invoke(
                        mOtherCoIdEt.text.toString(),
                        mOtherIdEt.text.toString()
                    )
                }
                // Reached only after the input passes the checks and the callback has been called.
                dismissAllowingStateLoss()
            }
    }

    private fun closeKeyboard() {
        // Closes the keyboard for all three fields, since which one has focus is not tracked.
        CommonUtils.closeKeyboard(context, mMeEt, mOtherCoIdEt, mOtherIdEt)
    }

    override fun setOutClick() {
        // Back presses and outside taps do not dismiss the dialog, so it closes only through the
        // two buttons.
        isCancelable = false
    }

    private fun refreshTab() {
        // Any value other than 0 is treated as the other-factory tab.
        if (mShowType == 0) {
            mTabMeTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.rectangle_accentblue_ecf1fe_2d0d0d2dr_05w)
            mTabOtherTv.background = null
            mMeLl.setNewVisibility(View.VISIBLE)
            mOtherLl.setNewVisibility(View.GONE)
        } else {
            mTabMeTv.background = null
            mTabOtherTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.rectangle_accentblue_ecf1fe_0d2d2d0dr_05w)
            mMeLl.setNewVisibility(View.GONE)
            mOtherLl.setNewVisibility(View.VISIBLE)
        }
    }

    override fun createView(): Int {
        return R.layout.appm_df_scan_work_reporting_input
    }
}
