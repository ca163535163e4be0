/*
 * Toasts are shown on the main thread. show cancels the previous toast, then builds the next one
 * from the style set by setStyle, or a plain short toast when no style is set. init must run
 * before the first show, since every toast is built from mApplication.
 */
package com.welsara.basemodule.utils.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.welsara.basemodule.utils.toast.impl.style.CustomViewToastStyle

/**
 * App-wide toasts: a new text replaces the one showing, from any thread.
 */
object ToastUtils {

    private lateinit var mApplication: Application
    private var mStyle: CustomViewToastStyle? = null
    private var mToast: Toast? = null
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(application: Application) {
        mApplication = application
    }

    @JvmStatic
    fun setStyle(style: CustomViewToastStyle) {
        mStyle = style
    }

    /**
     * Empty text shows nothing.
     */
    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        val showRunnable = Runnable {
            mToast?.cancel()
            mToast = (mStyle?.createToast(mApplication, text)
                ?: Toast.makeText(mApplication, text, Toast.LENGTH_SHORT)).apply { show() }
        }
        // Off the main thread, the runnable is posted to the main looper's handler, so mToast is
        // only read and written on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) showRunnable.run() else mHandler.post(showRunnable)
    }
}
