package com.welsara.basemodule.popup.bubble

/**
 * Pick from a BubblePopup of texts. A long press returning true is consumed and closes the bubble.
 */
interface BubblePopupCallback {
    fun click(name: String)

    fun longClick(name: String): Boolean = false
}
