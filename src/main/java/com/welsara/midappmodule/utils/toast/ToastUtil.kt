package com.welsara.midappmodule.utils.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import com.welsara.basemodule.BaseApp

/**
 * 全局提示：任意线程调用都切到主线程显示，新提示替换旧提示；空内容不提示
 */
class ToastUtil private constructor() {

    private val mHandler = Handler(Looper.getMainLooper())
    private var mToast: Toast? = null

    /**
     * 居中提示
     */
    fun showToast(msg: String?) = show(msg, Gravity.CENTER)

    /**
     * 系统默认位置的短提示
     */
    fun showShort(msg: String?) = show(msg, null)

    /**
     * 底部短提示
     */
    fun showBottomShort(msg: String?) = show(msg, Gravity.BOTTOM)

    /**
     * 操作成功提示
     */
    fun showSuccess(msg: String?) = show(msg, Gravity.CENTER)

    private fun show(msg: String?, gravity: Int?) {
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post { show(msg, gravity) }
            return
        }
        mToast?.cancel()
        mToast = Toast.makeText(BaseApp.app, msg, Toast.LENGTH_SHORT).apply {
            if (gravity != null) setGravity(gravity, 0, 0)
            show()
        }
    }

    companion object {
        private val INSTANCE by lazy { ToastUtil() }

        @JvmStatic
        fun getInstance(): ToastUtil = INSTANCE
    }
}
