/*
 * Puts the chosen bubble option into the TextView and stores it as the first value of the model's
 * bean. The second and third values come from the triple captured at construction.
 */
package com.welsara.jhtfactory.dialog

import android.widget.TextView
import com.welsara.basemodule.popup.bubble.BubblePopupCallback

class TextSelectCallback(private val tv: TextView, private val model: ProductionOrderListFilterSortModel,
                         private val triple: Triple<String, String, String>) : BubblePopupCallback {
    override fun click(name: String) {
        tv.text = name
        model.bean = Triple(name, triple.second, triple.third)
    }
}
