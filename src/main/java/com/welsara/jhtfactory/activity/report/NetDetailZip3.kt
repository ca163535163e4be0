/*
 * Acts as an RxJava zip combiner for the period report, the daily trend and the outbound analysis.
 * It feeds each into the fragment's chart builders before passing all three on unchanged. Line
 * chart caches are cleared before the daily series is rebuilt. The monthly series are emptied, so
 * only daily lines remain.
 */
package com.welsara.jhtfactory.activity.report

import com.welsara.midappmodule.model.response.report.OutFactoryAnalysisInfoModel
import com.welsara.midappmodule.model.response.report.ProductPeriodReportModel
import com.welsara.midappmodule.model.response.report.ProductionTrendModel
import com.github.mikephil.charting.data.Entry
import io.reactivex.rxjava3.functions.Function3
import kotlin.Triple

/**
 * 分合请求、处理
 */

class NetDetailZip3 (private val fragment:BusinessAdvisorFragment) : Function3<ProductPeriodReportModel,ProductionTrendModel,OutFactoryAnalysisInfoModel,Triple<ProductPeriodReportModel,ProductionTrendModel,OutFactoryAnalysisInfoModel>>{
    override fun apply(productPeriodReport: ProductPeriodReportModel, productionDayTrend: ProductionTrendModel, outFactoryAnalysisInfo: OutFactoryAnalysisInfoModel): Triple<ProductPeriodReportModel, ProductionTrendModel, OutFactoryAnalysisInfoModel> {
        fragment.doLossInfo(productPeriodReport)
        fragment.clearLineChartCacheData()
        // Null lists become empty ones, so the builders always get a list.
        fragment.doLineChartDayDate(productionDayTrend.dayTrendInfos ?: ArrayList())
        //月为0
        (fragment.mLineChartDataMp["monthY1"] as ArrayList<Entry>).clear()
        (fragment.mLineChartDataMp["monthY2"] as ArrayList<Entry>).clear()
        (fragment.mLineChartDataMp["monthY3"] as ArrayList<Entry>).clear()
        //饼图
        fragment.doPieChart(outFactoryAnalysisInfo.deliveryInfos ?: ArrayList())
        //柱形图
        fragment.doBarChart(outFactoryAnalysisInfo.overTimeFactoryList ?: ArrayList())

        return Triple(productPeriodReport,productionDayTrend,outFactoryAnalysisInfo)
    }
}
