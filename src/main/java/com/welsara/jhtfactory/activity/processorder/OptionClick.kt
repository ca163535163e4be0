/*
 * Forwards a click on a row's option view to the fragment with that row's model.
 */
package com.welsara.jhtfactory.activity.processorder

import android.widget.TextView

import com.welsara.midappmodule.model.response.processorder.ProcessOrdersListModel

import io.reactivex.rxjava3.functions.Consumer

/**
 * 選單點擊
 */
class OptionClick(
    private val fragment: ProcessOrderListFragment,
    private val model: ProcessOrdersListModel,
    private val optionTv: TextView,
): Consumer<Unit> {

    @Throws(Exception::class)
    override fun accept(t: Unit) {
        // The cast throws if the option view's tag is null or not a String.
        fragment.doOption(model, optionTv.tag as String)
    }
}
