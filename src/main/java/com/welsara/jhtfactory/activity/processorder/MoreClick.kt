/*
 * Forwards a click on a row's more view to the fragment with that row's model.
 */
package com.welsara.jhtfactory.activity.processorder

import android.widget.TextView

import com.welsara.midappmodule.model.response.processorder.ProcessOrdersListModel

import io.reactivex.rxjava3.functions.Consumer

/**
 * 「更多」點擊
 */
class MoreClick(
    private val fragment: ProcessOrderListFragment,
    private val model: ProcessOrdersListModel,
    private val moreTv: TextView,
): Consumer<Unit> {

    @Throws(Exception::class)
    override fun accept(t: Unit) {
        // The cast throws if the view's tag is null or not a String.
        fragment.doMore(model, moreTv.tag as String)
    }
}
