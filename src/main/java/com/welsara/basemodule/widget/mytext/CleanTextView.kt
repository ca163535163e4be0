/*
 * Turns the end icon of ShowEndIconTextView into a clear button. The two- and three-argument
 * constructors register an icon-click handler. While the view is enabled, that handler empties the
 * text and then calls the optional listener given to setClearListener.
 */
package com.welsara.basemodule.widget.mytext

import android.content.Context
import android.util.AttributeSet

open class CleanTextView : ShowEndIconTextView {
    private var mClearListener: (() -> Unit)? = null

    /**----------------仿IOS 清除按钮-------------------------*/
    fun setClearListener(block: (() -> Unit)) {
        mClearListener = block
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnclickListener()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setOnclickListener()
    }

    private fun setOnclickListener() {
        setIconClick {
            // Taps on the icon do nothing while the view is disabled.
            if (!isEnabled) {
                return@setIconClick
            }
            text = null
            mClearListener?.invoke()
        }
    }
}
