package com.welsara.basemodule.popup.bubble

import android.view.View
import com.welsara.basemodule.model.BubblePopupModel

/**
 * Pick from a BubblePopup of models whose rows the caller fills in refreshItemView.
 */
interface BubblePopupUiCallback : BubblePopupModelCallback {
    fun refreshItemView(view: View, t: BubblePopupModel)
}
