/*
 * A dialog fragment that shows a title, a list of hint rows rendered from HTML, and up to two
 * HTML-rendered buttons. Callers go through the companion showNow, which puts the strings into the
 * arguments Bundle, attaches the callback and shows the dialog at once. initView then reads those
 * arguments and binds the views. A button click dismisses the dialog first and then notifies the
 * callback.
 */
package com.welsara.jhtfactory.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R

/**
 * @description 耗损说明弹窗
 */
class DFCreateBaoGongLossHint : DFBase() {

    /**
     * Each argument is read from the Bundle on first access and is null when arguments are absent.
     */
    private val titleStr by lazy {
        arguments?.getString("titleStr")
    }

    private val hintList by lazy {
        arguments?.getStringArrayList("hintList")
    }

    private val leftStr by lazy {
        arguments?.getString("leftStr")
    }

    private val rightStr by lazy {
        arguments?.getString("rightStr")
    }

    /**
     * The callback is kept only in this field, not in the Bundle, so when none is set a click just
     * dismisses.
     */
    private var mCallback: Callback? = null

    override fun createView(): Int {
        return R.layout.appm_df_create_bao_gong_loss_hint
    }

    /**
     * requireView throws before the view exists, so these lazy lookups are only valid from
     * initView onward.
     */
    private val mTitleTv by lazy { requireView().findViewById<TextView>(R.id.title_tv) }

    private val mRv by lazy { requireView().findViewById<RecyclerView>(R.id.rv) }

    private val mLeftTv by lazy { requireView().findViewById<TextView>(R.id.left_tv) }

    private val mV by lazy { requireView().findViewById<View>(R.id.v) }

    private val mRightTv by lazy { requireView().findViewById<TextView>(R.id.right_tv) }

    override fun initView(view: View) {
        mTitleTv.text = titleStr

        mRv.adapter = object :
            BaseRecyclerViewAdapter<String>(R.layout.appm_df_item_create_bao_gong_loss_hint, hintList) {
            override fun convert(
                holder: BaseViewHolder,
                t: String,
                position: Int
            ) {
                // Every hint string is parsed as HTML, so inline markup in the list entries
                // renders as styled text.
                holder.getView<TextView>(R.id.item_tv).text = Html.fromHtml(t)
            }
        }

        // mV is hidden when either button text is empty and is never set visible here, so it keeps
        // its layout state only when both texts are present.
        if (leftStr.isNullOrEmpty()) {
            mLeftTv.setNewVisibility(View.GONE)
            mV.setNewVisibility(View.GONE)
        } else {
            mLeftTv.setNewVisibility(View.VISIBLE)
            mLeftTv.text = Html.fromHtml(leftStr)
        }

        if (rightStr.isNullOrEmpty()) {
            mRightTv.setNewVisibility(View.GONE)
            mV.setNewVisibility(View.GONE)
        } else {
            mRightTv.setNewVisibility(View.VISIBLE)
            mRightTv.text = Html.fromHtml(rightStr)
        }

        // preventMultipoint is bound to the view lifecycle, and dismissal runs before the
        // callback.
        mLeftTv.preventMultipoint(viewLifecycleOwner).subscribe {
            dismissAllowingStateLoss()
            mCallback?.leftClick()
        }


        mRightTv.preventMultipoint(viewLifecycleOwner).subscribe {
            dismissAllowingStateLoss()
            mCallback?.rightClick()
        }
    }


    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    interface Callback {
        /**
         * Both methods have empty defaults, so an implementer overrides only the buttons it needs.
         */
        fun leftClick() {}
        fun rightClick() {}
    }

    companion object {
        fun showNow(
            fm: FragmentManager,
            titleStr: String,
            hintList: ArrayList<String>,
            leftStr: String,
            rightStr: String,
            callback: Callback
        ) {
            // The tag passed to showNow identifies this dialog in the FragmentManager.
            DFCreateBaoGongLossHint().also {
                it.arguments = Bundle().apply {
                    putString("titleStr", titleStr)
                    putStringArrayList("hintList", hintList)
                    putString("leftStr", leftStr)
                    putString("rightStr", rightStr)
                }
            }.apply {
                setCallback(callback)
            }.showNow(fm, "DFCreateBaoGongLossHint")
        }
    }
}
