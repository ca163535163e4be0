/*
 * Shows a blocking re-login dialog, at most one at a time, whose button logs the user out and
 * closes it. A companion flag is set when showing starts and cleared on every failure path and in
 * onDismiss, so later calls can show the dialog again.
 */
package com.welsara.midappmodule.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.midappmodule.R
import com.welsara.midappmodule.utils.LoginUtil
import com.welsara.midappmodule.utils.toast.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import java.util.concurrent.TimeUnit

class DFLoginTint : DFBase() {

    companion object {
        @Volatile
        private var isShow = false

        fun showNow() {
            // Calls made while the flag is set are ignored.
            if (isShow) return
            isShow = true
            var df: DFLoginTint? = null
            // The wait ends on the main thread, where the fragment transaction must run.
            Maybe.timer(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val activity = ActivityUtils.getCurrentActivity()
                        // With no activity to host the dialog, a toast is shown instead.
                        if (activity == null) {
                            ToastUtil.getInstance().showToast("用户登录信息已失效，请重新登录")
                            isShow = false
                            return@subscribe
                        }
                        if (activity.isFinishing || activity.isDestroyed) {
                            isShow = false
                            return@subscribe
                        }
                        df = DFLoginTint()
                        try {
                            // showNow commits synchronously and can throw, for example after state
                            // is saved. The catch clears the flag so later calls are not blocked.
                            df?.showNow(activity.supportFragmentManager, "DFLoginTint")
                        } catch (e: Throwable) {
                            isShow = false
                            df = null
                        }
                    }, {
                        isShow = false
                        df?.dismissAllowingStateLoss()
                        df = null
                    })
        }
    }

    /**
     * Lazy because requireView only works once the view exists. The first access is in initView.
     */
    private val mRightButtonTv: TextView by lazy { requireView().findViewById(R.id.right_button_tv) }

    override fun setOutClick() {
        super.setOutClick()
        // Back presses and outside touches cannot close it, so only the button dismisses it.
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShow = false
    }

    override fun initView(view: View) {
        mRightButtonTv.preventMultipoint(viewLifecycleOwner).subscribe {
            // The logout runs before the dismiss, and dismissAllowingStateLoss still works after
            // the state is saved.
            LoginUtil.loginOut(context)
            dismissAllowingStateLoss()
        }
    }

    override fun createView() = R.layout.midm_df_login_tint

}
