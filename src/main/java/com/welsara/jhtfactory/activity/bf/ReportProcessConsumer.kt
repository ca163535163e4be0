/*
 * Finishes a successful load of reporting processes. It hides the progress and warns about an
 * empty list only when progress was shown, always clears filled quantities, and then auto-selects
 * a sole process.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.midappmodule.model.response.bf.ProcessReportInfoModel

import io.reactivex.rxjava3.functions.Consumer

/**
 * 加载报工类型成功回调
 */
class ReportProcessConsumer(
    private val showProgress: Boolean?,
    private val activity: BaoGongActivity
) : Consumer<ArrayList<ProcessReportInfoModel>> {
    override fun accept(list: ArrayList<ProcessReportInfoModel>) {
        if (showProgress == true) activity.dismissProgress()
        activity.clearFillQty()
        if (showProgress == true && list.isEmpty()) {
            activity.showToast("当前员工没有配置报工工序")
        }
        // 如果只有一种报工类型，默认选中
        if (activity.mProcessDfModelList.size == 1) {
            val dfModel = activity.mProcessDfModelList[0] as DFModelBeanImpl
            if (!(dfModel.model as ProcessReportInfoModel).isScanReportType()) {
                activity.doChooseProcess(dfModel)
            }
        }
    }
}
