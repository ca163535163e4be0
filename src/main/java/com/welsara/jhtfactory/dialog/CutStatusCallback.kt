/*
 * Applies a popup choice to one CardItem and its label. Only the exact text 裁剪完成 sets isFinishCut
 * to true; any other text sets it to false.
 */
package com.welsara.jhtfactory.dialog

import android.widget.TextView
import com.welsara.basemodule.popup.bubble.BubblePopupCallback
import com.welsara.midappmodule.model.response.production.CardItem

internal class CutStatusCallback(
    private val item: CardItem,
    private val itemCutStatusTv: TextView,
) : BubblePopupCallback {
    override fun click(text: String) {
        item.isFinishCut = text == "裁剪完成"
        itemCutStatusTv.text = text
    }
}
