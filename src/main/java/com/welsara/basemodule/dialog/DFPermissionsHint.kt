/*
 * A non-cancelable dialog that shows a title and description passed through arguments and reports
 * which of its two buttons was pressed. The static showNow builds the Bundle, shows the dialog
 * synchronously and then attaches the Callback. Each button calls the matching Callback method and
 * then dismisses, and the callback reference is dropped when the view is destroyed.
 */
package com.welsara.basemodule.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.R
import com.welsara.basemodule.utils.rxjava.preventMultipoint

class DFPermissionsHint : DFBase() {

    companion object {
        @JvmStatic
        fun showNow(fm: FragmentManager, title: String, des: String, callback: Callback) {
            val dialog = DFPermissionsHint()
            val args = Bundle()
            args.putString("title", title)
            args.putString("des", des)
            dialog.arguments = args
            dialog.showNow(fm, "DFPermissionsHint")
            // The callback is attached after showNow; clicks only arrive later through the
            // subscriptions, so it is set by the time either button fires.
            dialog.setCallback(callback)
        }
    }

    private val mPutTitle by lazy {
        arguments?.getString("title") ?: ""
    }

    private val mPutDes by lazy {
        arguments?.getString("des") ?: ""
    }

    private val mTitleTv: TextView by lazy {
        requireView().findViewById(R.id.title_tv)
    }

    private val mDesTv: TextView by lazy {
        requireView().findViewById(R.id.des_tv)
    }

    private val mCancelTv: TextView by lazy {
        requireView().findViewById(R.id.cancel_tv)
    }

    private val mEnsureTv: TextView by lazy {
        requireView().findViewById(R.id.ensure_tv)
    }

    private var mCallback: Callback? = null

    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it keeps the dialog from holding the caller's Callback after its view is gone.
        mCallback = null
    }

    override fun createView(): Int {
        return R.layout.bm_df_permissions_hint
    }

    override fun setOutClick() {
        // Back presses and outside touches don't close the dialog, so only the two buttons dismiss
        // it.
        setCancelable(false)
    }

    override fun initView(view: View) {
        mTitleTv.text = mPutTitle
        mDesTv.text = mPutDes

        mCancelTv.preventMultipoint(viewLifecycleOwner)
            .subscribe {
                // The callback runs before dismiss, while the dialog is still attached.
                mCallback?.cancel()
                dismiss()
            }

        mEnsureTv.preventMultipoint(viewLifecycleOwner)
            .subscribe {
                mCallback?.ensure()
                dismiss()
            }
    }

    interface Callback {
        fun cancel()
        fun ensure()
    }
}
