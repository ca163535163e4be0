package com.welsara.basemodule.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Lays children out in rows, wrapping to a new row when one is full. Spacing comes from the
 * itemSpacing and lineSpacing attributes of the FlowLayout styleable.
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : com.google.android.material.internal.FlowLayout(context, attrs, defStyleAttr)
