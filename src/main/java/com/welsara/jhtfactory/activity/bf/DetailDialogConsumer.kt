/*
 * Click handler for button rows that opens one of four detail dialogs. The dialog is chosen by the
 * row's name label and receives an id from the activity's loaded mModel.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.jhtfactory.dialog.DFMaterialDetails
import com.welsara.jhtfactory.dialog.DFProcessDescription
import com.welsara.jhtfactory.dialog.DFProductionRequirements
import com.welsara.jhtfactory.dialog.DFSizeChart
import com.welsara.midappmodule.model.model.MulTypeAdapterModel

import io.reactivex.rxjava3.functions.Consumer

/**
 *  @description： BfTicketInfoActivity DetailDialogConsumer
 */
class DetailDialogConsumer(private val activity: BfTicketInfoActivity,
                           private val model: MulTypeAdapterModel) : Consumer<Unit> {
    override fun accept(it: Unit) {
        // Without loaded data there is no id to pass, so the user only gets a toast and no dialog
        // opens.
        if (activity.mModel == null) {
            activity.showToast("请先下拉刷新获取到最新数据")
            return
        }
        // The name must match a label exactly. A null name becomes empty and, like any unmatched
        // name, opens nothing. Two of the labels both pass pcbId.
        when (model.name ?: "") {
            "尺码对照" -> DFSizeChart.showNow(activity.supportFragmentManager, activity.mModel?.pcbId)
            "工艺说明" -> DFProcessDescription.showNow(activity.supportFragmentManager, activity.mModel?.iId)
            "生产要求" -> DFProductionRequirements.showNow(activity.supportFragmentManager, activity.mModel?.pcId)
            "用料明细" -> DFMaterialDetails.showNow(activity.supportFragmentManager, activity.mModel?.pcbId)
            else -> {}
        }
    }

}
