/*
 * Chains a fetched process list into a loss-type config request. Each apply issues a new request,
 * and when that request emits, LossTypeLinker fills lossInfoDetail on every process and the same
 * list is emitted.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.midappmodule.model.response.bf.ProcessReportInfoModel
import com.welsara.midappmodule.netservice.config.ConfigApi

import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

/**
 * 单例 Function，将报工工序列表与损耗类型配置 API 链起来
 */
object LossTypeMapper : Function<ArrayList<ProcessReportInfoModel>, MaybeSource<ArrayList<ProcessReportInfoModel>>> {
    override fun apply(processList: ArrayList<ProcessReportInfoModel>): MaybeSource<ArrayList<ProcessReportInfoModel>> {
        return ConfigApi.getFactoryBasicConfigLossType()
            .map(LossTypeLinker(processList))
    }
}
