/*
 * Formats phone-number input in place as groups of 3, 4 and the rest, separated by a space, so
 * "13812345678" shows as "138 1234 5678". Each two- and three-argument constructor installs a
 * TextWatcher. The watcher saves the text before each edit and strips the separators. Unless
 * isInputOther is set, it rolls back input that is not all digits. Otherwise it rewrites the whole
 * text through getAddSpaceEditTextStrSb and moves the caret. The watcher removes itself around
 * each rewrite so that its own replace call does not run it again.
 */
package com.welsara.basemodule.widget.myedittext.clean

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

class PhoneNumberEditText : CleanEditText {
    /**
     * When true, the digit-only check is skipped and other characters are kept.
     */
    private var isInputOther = false
    private val inputRule = " "

    fun isInputOther(isInputOther: Boolean) {
        this.isInputOther = isInputOther
    }

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initEt()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initEt()
    }

    /**
     * Text with separators removed, so "138 1234 5678" gives "13812345678".
     */
    val string: String
        get() = text.toString().replace(inputRule, "")

    private fun initEt() {
        // Holds the text as it was before the current change, so a rejected edit can be restored
        // from it.
        val editStr = StringBuilder()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                editStr.clear()
                editStr.append(s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.toString().length == 0) return
                val edit = s.toString().replace(inputRule, "")
                if (!isInputOther) {
                    // 非0-9的数字
                    if (edit.matches("\\d+".toRegex()) == false) {
                        // Restoring the text also fires the watcher, so it is detached first; the
                        // caret goes to the end of the restored text.
                        removeTextChangedListener(this)
                        text?.let { it.replace(0, it.length, editStr.toString()) }
                        setSelection(editStr.toString().length)
                        addTextChangedListener(this)
                        return
                    }
                }
                // 光标不在末尾，说明是在中间编辑
                val isEditText = start + count < s.length
                // Reformat when typing at the end reaches length 4 or 9, where a separator is due
                // (typing the fourth digit of "138" gives "138 4"). Also reformat when more than 3
                // characters have no separator yet, or when a hyphen is leading, trailing or
                // doubled.
                val isAddSpace =
                    if ((!isEditText && s.length > 0 && (s.length == 4 || s.length == 9 || s.length > 3 && !s.toString()
                            .contains(inputRule))) || s.toString().startsWith("-") || s
                            .toString()
                            .endsWith("-") || s.toString().contains("-{2,}".toRegex())
                    ) true else {
                        false
                    }
                if (!isEditText && !isAddSpace) {
                    return
                }
                val newStr = getAddSpaceEditTextStrSb(edit)
                removeTextChangedListener(this)
                text?.let { it.replace(0, it.length, newStr.toString()) }
                if (!isEditText) setSelection(text!!.length) else {
                    // On deletion the caret stays at start, clamped into the new text length.
                    if (before > count) {
                        //删除
                        setSelection(
                            if (start < 0) 0 else if (start > text!!.length) text!!.length else start
                        )
                    } else {
                        val position = start - before + count
                        // When the computed offset is 4 or 9, the caret moves one place further,
                        // capped at the text length, so it steps over a separator added by
                        // reformatting.
                        if (position == 4 || position == 9) {
                            //光标跳过空格
                            setSelection(
                                if (start - before + count + 1 < text!!.length) start - before + count + 1 else text!!.length
                            )
                        } else {
                            setSelection(start - before + count)
                        }
                    }
                }
                addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    //添加间隔符
    fun getAddSpaceEditTextStrSb(newStr: String): StringBuilder {
        // Walks the input in chunks of 3, then 4, then the rest, adding a space after each chunk
        // until the end is reached. For "13812345678", i=0 adds "138 ", i=3 adds "1234 ", and i=7
        // adds "5678" and stops because 11-4=7. "1234" gives "123 4", and 3 or fewer characters
        // get no space.
        val sb = StringBuilder()
        var blankAdd = 3
        var i = 0
        while (i < newStr.length) {
            if (i == 3) {
                blankAdd = 4
            }
            if (i == 0 && newStr.length > 3) {
                sb.append(newStr.substring(0, 3))
            } else if (i == 3 && newStr.length > 7) {
                sb.append(newStr.substring(3, 7))
            } else {
                sb.append(newStr.substring(i, newStr.length))
            }
            // Stops once i falls within the last three characters, or the last four when the input
            // is longer than 4, so no trailing separator is written.
            if (newStr.length - 1 == i || newStr.length - 2 == i || newStr.length - 3 == i || newStr.length > 4 && newStr.length - 4 == i) {
                break
            }
            sb.append(inputRule)
            i += blankAdd
        }
        return sb
    }
}
