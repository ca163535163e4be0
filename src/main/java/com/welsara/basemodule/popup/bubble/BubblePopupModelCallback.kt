package com.welsara.basemodule.popup.bubble

import com.welsara.basemodule.model.BubblePopupModel

/**
 * Pick from a BubblePopup of models; each row shows the model's name.
 */
interface BubblePopupModelCallback {
    fun click(t: BubblePopupModel)
}
