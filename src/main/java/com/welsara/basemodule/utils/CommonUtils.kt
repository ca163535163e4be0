/*
 * Small helpers for detecting the main process and for showing or hiding the soft keyboard. Each
 * keyboard method gets the InputMethodManager from the given context and acts on a window token or
 * a focused field. Both closeKeyboard overloads also clear focus and selection on the fields they
 * close.
 */
package com.welsara.basemodule.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.welsara.basemodule.baseclass.BaseActivity
import timber.log.Timber

object CommonUtils {

    /**
     * 判断是否是主进程
     */
    @JvmStatic
    fun isMainProcess(application: Application?): Boolean {
        if (application == null) {
            return false
        }
        val packageName: String = application.packageName
        Timber.d("当前packageName=$packageName")
        val pid = Process.myPid()
        val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.runningAppProcesses.forEach {
            // A process counts as main when its pid is ours and its name equals the package name,
            // which is the default name of the app's main process; a null application gives false.
            if (it.pid == pid && packageName == it.processName) {
                return true
            }
        }
        return false
    }


    fun closeKeyboard(activity: BaseActivity) {
        // 关闭软键盘
        val v = activity.currentFocus ?: View(activity)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        //失去焦点,并不期望背选中
        if (v is EditText) {
            v.clearFocus()
            v.isSelected = false
        }
    }


    /**
     * 关闭键盘事件
     */
    @JvmStatic
    fun closeKeyboard(context: Context?, vararg editText: EditText) {
        if (context == null) return
        val imm: InputMethodManager? = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        editText.forEach { edt ->
            if (imm != null && imm!!.isActive(edt)) {
                imm!!.hideSoftInputFromWindow(edt.windowToken, 0)
                edt.clearFocus()
                edt.isSelected = false
            }
        }

    }

    /**
     * 显示虚拟键盘
     */
    @JvmStatic
    fun showKeyboard(context: Context?, editText: EditText?) {
        if (context == null || editText == null)
            return
        // Focus comes first so that the keyboard shown next targets this field.
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        //大部分的手机软键盘不自动弹起，显示键盘
        imm?.showSoftInput(editText, 0)
    }
}
