/*
 * Deletes a loss entry after the dialog's right button is tapped, removing it from the per-id loss
 * map and the shown list, then updating the list view.
 */
package com.welsara.jhtfactory.activity.bf

import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.midappmodule.model.response.bf.LossReport3Model

class BaoGong3DelLossCallback(private val model: LossReport3Model, private val activity: BaoGong3Activity) : DFIosStyleHint.Callback {
    override fun rightClick() {
        val id = model.localOnlyId

        if (id.isNullOrEmpty()) {
            activity.showToast("错误数据，请重试")
        } else {
            // Captured before removal, because indexOf would then no longer find the model.
            val removeIndex = activity.mShowList.indexOf(model)

            activity.mSkuLossHm[id]?.remove(model)
            activity.mShowList.remove(model)

            activity.mRecyclerView.adapter?.notifyItemRemoved(removeIndex)
            activity.mRecyclerView.adapter?.notifyItemRangeChanged(0, activity.mShowList.size)
        }
    }
}
