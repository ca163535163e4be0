/*
 * Shows a drawable at the right end of a text view while it has text, and runs a callback when
 * that area is tapped. init reads the icon and its size from the ShowEndIconEditText styleable,
 * falling back to ic_close_circle at 20dp square. Text and focus changes call showClear, which
 * sets the icon as the right compound drawable only while it should show and the view is enabled.
 * onTouchEvent treats a down event inside the right compound padding as an icon tap, but only
 * while that drawable is set.
 */
package com.welsara.basemodule.widget.mytext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import com.welsara.basemodule.R
import com.welsara.basemodule.utils.kotlin.dp2px

open class ShowEndIconTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr) {
        init(attrs)
    }

    lateinit var mShowDrawable: Drawable
    private var mShowIcWidth = 20.dp2px()
    private var mShowIcHeight = 20.dp2px()
    /**
     * When false, the icon never shows, whatever the text.
     */
    private var showEndIcon = true

    /**
     * 设置是否可以显示清除图标
     */
    fun showEndIcon(showClear: Boolean) {
        showEndIcon = showClear
    }

    /**
     * Called on a down event inside the icon area; setIconClick replaces it.
     */
    var mIconClick: (() -> Unit)? = null
    fun setIconClick(block: () -> Unit) {
        mIconClick = block
    }

    /**
     * 初始化属性、图标
     */
    private fun init(attrs: AttributeSet?) {
        // Width and height default to 20dp converted to pixels when the attributes are absent.
        val array = context!!.obtainStyledAttributes(attrs, R.styleable.ShowEndIconEditText)
        mShowDrawable = array.getDrawable(R.styleable.ShowEndIconEditText_end_ic)
            ?: context.resources.getDrawable(R.drawable.ic_close_circle)
        mShowIcWidth = array.getDimension(
            R.styleable.ShowEndIconEditText_end_ic_width, 20.dp2px().toFloat()
        ).toInt()
        mShowIcHeight = array.getDimension(
            R.styleable.ShowEndIconEditText_end_ic_height, 20.dp2px().toFloat()
        ).toInt()
        // The TypedArray must not be read after recycle.
        array.recycle()
    }


    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        // The icon is requested only while showEndIcon is set and the text is non-empty.
        showClear(showEndIcon && text != null && text.isNotEmpty())
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为TextView绘制上去
     */
    private fun showClear(show: Boolean) {
        // 父类构造过程中回调时图标尚未初始化
        if (!::mShowDrawable.isInitialized) return
        mShowDrawable.setBounds(0, 0, mShowIcWidth, mShowIcHeight)
        setCompoundDrawables(null,
            null,
            if (show && isEnabled) mShowDrawable else null,
            null)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        showClear(showEndIcon && isFocusable && text != null && text.isNotEmpty())
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only the down event is tested; returning true consumes it, so super does not handle it.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            if (isClickClear(event.x)) {
                mIconClick?.invoke()
                return true
            }
        }
        return super.onTouchEvent(event)
    }


    /**
     * 是不是点了清除按钮
     */
    private fun isClickClear(x: Float): Boolean {
        // The tap zone is the rightmost compoundPaddingRight pixels of the view, which hold the
        // drawable; with width 300 and padding 60, x from 240 to 300 counts.
        val isInnerWidth: Boolean = x >= width - compoundPaddingRight && x <= width
        // Index 2 is the right drawable, which showClear sets to null while the icon is hidden, so
        // a hidden icon ignores taps.
        return compoundDrawables[2] != null && isInnerWidth
    }
}
