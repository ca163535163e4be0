/*
 * Combines responses like NetDetailZip3 but takes a fourth one, the monthly trend. That trend
 * fills the monthly line series instead of leaving them empty.
 */
package com.welsara.jhtfactory.activity.report

import com.welsara.midappmodule.model.response.report.OutFactoryAnalysisInfoModel
import com.welsara.midappmodule.model.response.report.ProductPeriodReportModel
import com.welsara.midappmodule.model.response.report.ProductionTrendModel
import io.reactivex.rxjava3.functions.Function4
import kotlin.Triple

class NetDetailZip4 (private val fragment:BusinessAdvisorFragment)  : Function4<ProductPeriodReportModel, ProductionTrendModel, ProductionTrendModel, OutFactoryAnalysisInfoModel, Triple<ProductPeriodReportModel, ProductionTrendModel, OutFactoryAnalysisInfoModel>>{
    override fun apply(productPeriodReport: ProductPeriodReportModel, productionDayTrend: ProductionTrendModel, productionMonthTrend: ProductionTrendModel, outFactoryAnalysisInfo: OutFactoryAnalysisInfoModel): Triple<ProductPeriodReportModel, ProductionTrendModel, OutFactoryAnalysisInfoModel> {
        fragment.doLossInfo(productPeriodReport)
        fragment.clearLineChartCacheData()
        fragment.doLineChartDayDate(productionDayTrend.dayTrendInfos ?: ArrayList())
        // This runs after the cache clear above, so the month series are rebuilt from an empty
        // state. Null lists are replaced with empty ones.
        fragment.doLineChartMonthDate(productionMonthTrend.monthTrends ?: ArrayList())
        //饼图
        fragment.doPieChart(outFactoryAnalysisInfo.deliveryInfos ?: ArrayList())
        //柱形图
        fragment.doBarChart(outFactoryAnalysisInfo.overTimeFactoryList ?: ArrayList())
        //合并为三组数据
        return Triple(productPeriodReport,productionDayTrend,outFactoryAnalysisInfo)
    }
}
