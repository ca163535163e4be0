/*
 * Shows a confirmation dialog with a title, a list of HTML-formatted hint lines, up to two
 * HTML-formatted buttons and an optional print toggle. showNow packs every setting into the
 * arguments Bundle, attaches the callback and shows the dialog; lazy properties read those
 * arguments and find views once the view exists, and initView wires them together. A button click
 * first dismisses the dialog, then reports to Callback. The right button also passes the toggle
 * state, which is forced to false when the print row is hidden.
 */
package com.welsara.jhtfactory.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.utils.print.PrintManager
import com.welsara.midappmodule.utils.print.PrintTypeEnum

/**创建报工确认弹出框*/
class DFCreateBaoGongLossHintAndPrint : DFBase() {

    companion object {

        /**
         * Settings travel in the Bundle so a recreated fragment can read them back, but the
         * callback is only held in a field, so a system-recreated dialog has a null mCallback and
         * its clicks report nothing.
         */
        fun showNow(
            fm: FragmentManager,
            titleStr: String,
            hintList: ArrayList<String>,
            isShowPrint: Boolean,
            isBf: Boolean,
            leftStr: String,
            rightStr: String,
            callback: Callback
        ) {
            val print = DFCreateBaoGongLossHintAndPrint()
            val bundle = Bundle()
            bundle.putString("titleStr", titleStr)
            bundle.putStringArrayList("hintList", hintList)
            bundle.putBoolean("isShowPrint", isShowPrint)//是否显示打印机
            bundle.putBoolean("isBf", isBf)
            bundle.putString("leftStr", leftStr)
            bundle.putString("rightStr", rightStr)
            print.arguments = bundle
            print.setCallback(callback)
            print.showNow(fm, "DFCreateBaoGongLossHintAndPrint")
        }

    }

    private var mCallback: Callback? = null
    private val titleStr: String? by lazy { arguments?.getString("titleStr") }
    private val isShowPrint: Boolean by lazy { arguments?.getBoolean("isShowPrint") ?: false }//是否显示打印机
    /**
     * Falls back to true only when arguments is null; with arguments present but no "isBf" key,
     * getBoolean returns false.
     */
    private val isBf: Boolean by lazy { arguments?.getBoolean("isBf") ?: true }
    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    private val hintList: ArrayList<String>? by lazy { arguments?.getStringArrayList("hintList") }
    private val leftStr: String? by lazy { arguments?.getString("leftStr") }
    private val rightStr: String? by lazy { arguments?.getString("rightStr") }

    /**
     * Each lookup calls requireView, so these must first be read while the fragment has a view, or
     * requireView throws.
     */
    private val mTitleTv: TextView by lazy { requireView().findViewById(R.id.title_tv) }
    private val mRv: RecyclerView by lazy { requireView().findViewById(R.id.rv) }
    private val mLeftTv: TextView by lazy { requireView().findViewById(R.id.left_tv) }
    private val mV: View by lazy { requireView().findViewById(R.id.v) }
    private val mRightTv: TextView by lazy { requireView().findViewById(R.id.right_tv) }
    private val mPrintLl: LinearLayout by lazy { requireView().findViewById(R.id.print_ll) }
    private val mPrintSelectLl: LinearLayout by lazy { requireView().findViewById(R.id.print_select_ll) }
    private val mPrintSelectTv: TextView by lazy { requireView().findViewById(R.id.print_select_tv) }
    private val mPrintSetTv: TextView by lazy { requireView().findViewById(R.id.print_set_tv) }
    /**
     * Starts selected, so with the print row shown the right button reports true unless the user
     * taps the row.
     */
    private var isSelectPrint = true//是否选择去打印

    override fun createView() = R.layout.appm_df_create_bao_gong_loss_hint_print

    override fun initView(view: View) {
        mTitleTv.text = titleStr
        mPrintSelectTv.text = if(isBf) "需要打印子菲票" else "需要打印报工码"
        mRv.adapter = object :
            BaseRecyclerViewAdapter<String>(R.layout.appm_df_item_create_bao_gong_loss_hint, hintList) {
            override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                (holder.getView(R.id.item_tv) as TextView).text = Html.fromHtml(t)
            }
        }

        // The divider mV is hidden when either button is missing, so it only shows between two
        // buttons; for example, leftStr "" and rightStr "OK" leaves a lone right button with no
        // divider.
        if (leftStr.isNullOrEmpty()) {
            setNewVisibility(mLeftTv, View.GONE)
            setNewVisibility(mV, View.GONE)
        } else {
            setNewVisibility(mLeftTv, View.VISIBLE)
            mLeftTv.text = Html.fromHtml(leftStr)
        }

        if (rightStr.isNullOrEmpty()) {
            setNewVisibility(mRightTv, View.GONE)
            setNewVisibility(mV, View.GONE)
        } else {
            setNewVisibility(mRightTv, View.VISIBLE)
            mRightTv.text = Html.fromHtml(rightStr)
        }

        // Dismissal runs before the callback, and dismissAllowingStateLoss avoids an exception if
        // the state was already saved.
        mLeftTv.preventMultipoint(viewLifecycleOwner).subscribe {
            dismissAllowingStateLoss()
            mCallback?.leftClick()
        }

        mRightTv.preventMultipoint(viewLifecycleOwner).subscribe {
            dismissAllowingStateLoss()
            // When isShowPrint is false the row is never visible, so false is sent even though
            // isSelectPrint starts as true.
            mCallback?.rightClick(
                if (isShowPrint) isSelectPrint else false
            )
        }

        if (isShowPrint) {
            setNewVisibility(mPrintLl, View.VISIBLE)
            mPrintSelectLl.isSelected = isSelectPrint
        } else {
            setNewVisibility(mPrintLl, View.GONE)
        }

        // Each tap flips the flag and mirrors it onto the row's selected state, so what the user
        // sees matches what rightClick receives.
        mPrintSelectLl.preventMultipointNo(viewLifecycleOwner).subscribe {
            isSelectPrint = !isSelectPrint
            mPrintSelectLl.isSelected = isSelectPrint
        }

        mPrintSetTv.preventMultipoint(viewLifecycleOwner).subscribe {
            // The printer list follows isBf: BF_TICKET when true and PRODUCTION_PROCESSES
            // otherwise, matching the label chosen in initView.
            PrintManager(if(isBf) PrintTypeEnum.BF_TICKET else PrintTypeEnum.PRODUCTION_PROCESSES).showPrintersDialog()
        }
    }

    /**
     * Both methods have empty default bodies, so a caller overrides only the button it cares
     * about.
     */
    interface Callback {
        fun leftClick() {}
        fun rightClick(isSelectPrint: Boolean) {}
    }

}
