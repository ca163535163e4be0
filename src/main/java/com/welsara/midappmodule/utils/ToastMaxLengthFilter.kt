package com.welsara.midappmodule.utils

import android.text.InputFilter
import android.text.Spanned
import com.welsara.midappmodule.utils.toast.ToastUtil

/**
 * 限制输入长度，超出时提示「name长度不能超过max」并截断
 */
class ToastMaxLengthFilter(private val name: String, private val max: Int) : InputFilter.LengthFilter(max) {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (dest.length - (dend - dstart) + (end - start) > max) {
            ToastUtil.getInstance().showToast("${name}长度不能超过$max")
        }
        return super.filter(source, start, end, dest, dstart, dend)
    }
}
