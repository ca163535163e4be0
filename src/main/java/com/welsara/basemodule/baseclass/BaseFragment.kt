/*
 * Base fragment that reports page start and end to MobclickAgent, logs lifecycle events through
 * Timber, and runs a one-time lazy-load hook once its view exists and it is visible. The flags
 * isPreparedView and isLazyLoaded are shared state: onViewCreated sets the first, lazyLoad sets
 * the second, and onDestroyView clears both so a recreated view loads again. The progress helpers
 * forward to a hosting BaseActivity, and showToast goes through DialogJst.
 */
package com.welsara.basemodule.baseclass

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.welsara.basemodule.widget.DialogJst
import com.umeng.analytics.MobclickAgent
import timber.log.Timber

open class BaseFragment : Fragment() {
    var isPreparedView = false
    var isLazyLoaded = false

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.tag("123===").d(javaClass.simpleName + "：onHiddenChanged====" + hidden)
        // Hide and show events report page end and start here, in addition to onPause and
        // onResume, so a page switched by hide/show without a resume still gets reported.
        if (hidden) MobclickAgent.onPageEnd(javaClass.name)
        else MobclickAgent.onPageStart(javaClass.name)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Timber.tag("123===").d(javaClass.simpleName + "：setUserVisibleHint====" + isVisibleToUser)
        // Only a change to visible triggers loading; becoming invisible does not undo an earlier
        // load.
        if (!isVisibleToUser) return
        lazyLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag("123===").d(javaClass.simpleName + "：onViewCreated")
        isPreparedView = true
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(javaClass.name)
        Timber.tag("123===").d(javaClass.simpleName + "：onResume")
        lazyLoad()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.tag("123===").d(javaClass.simpleName + "：onDestroyView")
        // Clearing both flags lets onLazyLoad run again for the next view once it is created and
        // visible.
        isPreparedView = false
        isLazyLoaded = false
    }

    private fun lazyLoad() {
        // All four conditions must hold: for example, setUserVisibleHint(true) arriving before
        // onViewCreated does nothing, and the later onResume performs the load.
        if (userVisibleHint && activity != null && isPreparedView && !isLazyLoaded) {
            Timber.tag("123===").d(javaClass.simpleName + "：lazyLoad")
            onLazyLoad()
            isLazyLoaded = true
        }
    }

    open fun onLazyLoad() {}

    open fun doCommon() {}

    open fun doCommon2(arg: Any?) {}

    open fun showProgress() {
        val activity = activity
        if (activity is BaseActivity) {
            activity.showProgress()
        }
    }

    open fun dismissProgress() {
        val activity = activity
        if (activity is BaseActivity) {
            activity.dismissProgress()
        }
    }

    open fun isKeyEnter(actionId: Int, event: KeyEvent?): Boolean {
        // Example: a hardware Enter press arrives as ACTION_DOWN with KEYCODE_ENTER and returns
        // true; the matching ACTION_UP with IME_ACTION_UNSPECIFIED returns false, so one press is
        // handled once.
        return if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && (event == null || event.action == KeyEvent.ACTION_DOWN)) ||
            (event != null && event.action == KeyEvent.ACTION_DOWN && (event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER))
        ) {
            true
        } else false
    }

    open fun showToast(message: String?) {
        // A null message is shown as an empty string.
        DialogJst.showError(activity as Activity?, message ?: "", 1)
    }
}
