package com.welsara.basemodule.widget.myedittext.clean

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Clean edit text for a number with at most dot decimals and no more than maxNumber. After each
 * edit the text is trimmed to those limits and the callback gets the accepted text.
 */
class MaxCleanEditText : CleanEditText {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var mWatcher: TextWatcher? = null

    fun setModule(dot: Int, maxNumber: Double, callback: (String) -> Unit) {
        inputType = if (dot > 0) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        else InputType.TYPE_CLASS_NUMBER
        mWatcher?.let { removeTextChangedListener(it) }
        mWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val str = s.toString()
                var limited = str
                val point = limited.indexOf('.')
                // Decimals beyond dot are cut; with dot 0 the point itself goes.
                if (point >= 0 && limited.length - point - 1 > dot) {
                    limited = limited.substring(0, if (dot > 0) point + 1 + dot else point)
                }
                val value = limited.toBigDecimalOrNull()
                val max = BigDecimal.valueOf(maxNumber)
                if (value != null && value > max) {
                    limited = max.setScale(dot, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                }
                if (limited != str) {
                    // replace runs this watcher again on the trimmed text, which then passes.
                    s.replace(0, s.length, limited)
                    return
                }
                callback(limited)
            }
        }
        addTextChangedListener(mWatcher)
    }
}
