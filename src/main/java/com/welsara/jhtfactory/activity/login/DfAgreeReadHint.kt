/*
 * Shows a dialog that asks the user to agree to the service and privacy documents before going on.
 * The companion showNow builds the dialog, shows it at once and only then stores the callback.
 * Confirm runs that callback and then dismisses, while the close icon and cancel only dismiss. The
 * two text links open each document in a web view page. preventMultipoint, bound to the view
 * lifecycle, throttles repeated taps on them.
 */
package com.welsara.jhtfactory.activity.login

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.activity.JstWebViewActivity
import com.welsara.midappmodule.constant.CommonUrlConstant

class DfAgreeReadHint : DFBase() {

    /**
     * Read only at tap time, so setting it after showNow has already displayed the dialog still
     * takes effect; when null, confirm just dismisses.
     */
    private var mEnsureCallback: (() -> Unit)? = null

    /**
     * Each view is looked up from requireView() on first use, so these may only be touched once
     * the view exists, as they are in initView.
     */
    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    private val mServiceTv by lazy { requireView().findViewById<TextView>(R.id.service_tv) }
    private val mPrivacyTv by lazy { requireView().findViewById<TextView>(R.id.privacy_tv) }
    private val mCancelTv by lazy { requireView().findViewById<TextView>(R.id.cancel_tv) }
    private val mEnsureTv by lazy { requireView().findViewById<TextView>(R.id.ensure_tv) }

    private fun setCallback(ensureCallback: () -> Unit) {
        this.mEnsureCallback = ensureCallback
    }

    override fun initView(view: View) {
        mCloseIv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mCancelTv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mEnsureTv.setOnClickListener {
            mEnsureCallback?.invoke()
            dismissAllowingStateLoss()
        }
        mServiceTv.preventMultipoint(viewLifecycleOwner).subscribe {
            JstWebViewActivity.startActivity(requireContext(), CommonUrlConstant.get服务协议(), "云帆协作服务协议")
        }
        mPrivacyTv.preventMultipoint(viewLifecycleOwner).subscribe {
            JstWebViewActivity.startActivity(requireContext(), CommonUrlConstant.get隐私协议(), "云帆协作隐私政策")
        }
    }

    override fun createView() = R.layout.appm_df_agree_read_hint

    companion object {

        @JvmStatic
        fun showNow(fm: FragmentManager, ensureCallback: () -> Unit) {
            val dfAgreeReadHint = DfAgreeReadHint()
            dfAgreeReadHint.showNow(fm, "DfAgreeReadHint")
            dfAgreeReadHint.setCallback(ensureCallback)
        }
    }
}
