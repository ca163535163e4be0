package com.welsara.basemodule.widget.myedittext.clean

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.welsara.basemodule.R
import com.welsara.basemodule.utils.kotlin.dp2px

/**
 * Edit text with an end icon, shown while it is enabled and holds text. A tap on the
 * icon clears the text and then calls the clear listener; setIconClick replaces that action.
 */
open class CleanEditText : AppCompatEditText {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private var mShowDrawable: Drawable? = null
    private var mShowIcWidth = 0
    private var mShowIcHeight = 0
    private var mClearListener: (() -> Unit)? = null
    private var mIconClick: (() -> Unit)? = null

    fun setIconClick(block: () -> Unit) {
        mIconClick = block
    }

    fun setClearListener(block: () -> Unit) {
        mClearListener = block
    }

    private fun init(attrs: AttributeSet?) {
        // The same end-icon attributes as ShowEndIconTextView: a missing icon falls back to
        // ic_close_circle and a missing size to 20dp.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShowEndIconEditText)
        mShowDrawable = array.getDrawable(R.styleable.ShowEndIconEditText_end_ic)
            ?: context.resources.getDrawable(R.drawable.ic_close_circle)
        mShowIcWidth = array.getDimension(R.styleable.ShowEndIconEditText_end_ic_width, 20.dp2px().toFloat()).toInt()
        mShowIcHeight = array.getDimension(R.styleable.ShowEndIconEditText_end_ic_height, 20.dp2px().toFloat()).toInt()
        array.recycle()
        mIconClick = {
            if (isEnabled) {
                setText("")
                mClearListener?.invoke()
            }
        }
        showIcon()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        showIcon()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        showIcon()
    }

    private fun showIcon() {
        // Called from the super constructor before the icon is read.
        val drawable = mShowDrawable ?: return
        drawable.setBounds(0, 0, mShowIcWidth, mShowIcHeight)
        val show = isEnabled && !text.isNullOrEmpty()
        val d = compoundDrawables
        setCompoundDrawables(d[0], d[1], if (show) drawable else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A tap on the icon, the right compound padding, is consumed at ACTION_UP.
        if (event?.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null
            && event.x >= width - compoundPaddingRight && event.x <= width
        ) {
            mIconClick?.invoke()
            return true
        }
        return super.onTouchEvent(event)
    }
}
