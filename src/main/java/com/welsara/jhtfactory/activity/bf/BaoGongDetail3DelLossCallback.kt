/*
 * Confirm action for deleting one loss entry: a missing or empty localOnlyId only shows a toast,
 * otherwise the model is removed from its list in mSkuLossHm and from mShowList, and the adapter
 * is told.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.midappmodule.model.response.bf.LossReport3Model

class BaoGongDetail3DelLossCallback(
    private val model: LossReport3Model,
    private val activity: BaoGongDetail3Activity
) : DFIosStyleHint.Callback {
    override fun rightClick() {
        if (model.localOnlyId?.isEmpty() != false) {
            activity.showToast("错误数据，请重试")
            return
        }

        // Read before removal, since notifyItemRemoved needs the row's old position.
        val pos = activity.mShowList.indexOf(model)
        val list = activity.mSkuLossHm[model.localOnlyId] as ArrayList<LossReport3Model>?
        if (list != null) {
            list.remove(model)
        }

        activity.mShowList.remove(model)
        activity.mRv.adapter?.notifyItemRemoved(pos)
        activity.mRv.adapter?.notifyItemRangeChanged(0, activity.mShowList.size)
    }
}
