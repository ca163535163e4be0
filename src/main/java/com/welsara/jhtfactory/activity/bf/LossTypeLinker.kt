/*
 * Attaches to each reporting process the loss entries linked to it, building fresh LossReportModel
 * rows from the loss-type config list.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.midappmodule.model.response.bf.LossReportModel
import com.welsara.midappmodule.model.response.bf.ProcessReportInfoModel
import com.welsara.midappmodule.model.response.config.FactoryBasicConfigModel

import io.reactivex.rxjava3.functions.Function

/**
 * 将工序的 linkLossTypes 映射到具体损耗类型列表
 */
class LossTypeLinker(
    private val processList: ArrayList<ProcessReportInfoModel>
) : Function<ArrayList<FactoryBasicConfigModel>, ArrayList<ProcessReportInfoModel>> {
    override fun apply(lossTypeList: ArrayList<FactoryBasicConfigModel>): ArrayList<ProcessReportInfoModel> {
        // Processes are changed in place. A config entry is kept when linkLossTypes contains its
        // fbcId, and a null linkLossTypes keeps none.
        processList.forEach { process ->
            val thisList = lossTypeList
                .filter { process.linkLossTypes?.contains(it.fbcId) == true }
                .map { LossReportModel(it.fbcId ?: "", it.name ?: "") }
            process.lossInfoDetail = ArrayList(thisList)
        }
        // The same list instance that was passed to the constructor is returned.
        return processList
    }
}
