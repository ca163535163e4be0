package com.welsara.basemodule.widget.maxheight

import android.content.Context
import android.util.AttributeSet
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView

/**
 * The HorizontalRecyclerView of the production record screen's layout.
 */
class MRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalRecyclerView(context, attrs, defStyleAttr)
