/*
 * Lets an adapter choose a row layout resource for each item and position.
 */
package com.welsara.basemodule.widget.rv.w

import androidx.annotation.LayoutRes

interface MultiTypeSupport<T> {
    @LayoutRes
    fun getLayoutId(item: T?, position: Int) : Int
}
