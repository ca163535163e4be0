/*
 * Builds a weekly or monthly production report screen with a summary block, a production-trend
 * line chart and a processing-plant pie/bar pair. netDetail drives each load: getXData computes
 * the day axis and the twelve-month axis into mLineChartDataMp, getDatePair turns the day axis
 * into a request range, and the report, trend and factory-analysis requests are zipped. On success
 * the stored report and the cached chart entries are rendered by the refresh methods. The do*
 * methods rebuild the lists that the refresh methods, axis formatters and click handlers read,
 * while the tab listeners only switch which cache is drawn, fetching monthly trends when they are
 * missing. Picking a month in the date dialog replaces the selected year and month and reruns
 * netDetail.
 */
package com.welsara.jhtfactory.activity.report

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.date.DFDateSelect
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.parseFloat
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.other2Main
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.report.LossReportSummaryInfoModel
import com.welsara.midappmodule.model.response.report.OutFactoryAnalysisDeliveryInfoModel
import com.welsara.midappmodule.model.response.report.OutFactoryAnalysisOverTimeFactoryModel
import com.welsara.midappmodule.model.response.report.ProductPeriodReportModel
import com.welsara.midappmodule.model.response.report.ProductionDayTrendModel
import com.welsara.midappmodule.model.response.report.ProductionMonthTrendModel
import com.welsara.midappmodule.netservice.report.ReportApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import java.util.Calendar
import java.util.Date

class BusinessAdvisorFragment : BaseFragment() {
    /**
     * Report type from the arguments; a missing value means WEEK, and any value other than WEEK
     * takes the monthly paths in onViewCreated and getXData.
     */
    private val mPutType by lazy { arguments?.getString("type") ?: WEEK }
    /**
     * Requested day as year-month-day text. For monthly reports getXData moves its year and month
     * into the selection fields and clears it, so later reloads rely on mSelectYearStr and
     * mSelectMonthStr.
     */
    private var mPutDate: String = ""

    /**
     * Every view field is looked up lazily through requireView, so none may be touched before
     * onCreateView has returned the inflated layout.
     */
    private val mInfoWeekDataTv by lazy { requireView().findViewById<TextView>(R.id.info_week_data_tv) }
    private val mInfoMonthDataLl by lazy { requireView().findViewById<LinearLayout>(R.id.info_month_data_ll) }
    private val mInfoMonthDataTv by lazy { requireView().findViewById<TextView>(R.id.info_week_month_tv) }
    private val mNewProductLl by lazy { requireView().findViewById<LinearLayout>(R.id.new_product_ll) }
    private val mNewProductTv by lazy { requireView().findViewById<TextView>(R.id.new_product_tv) }
    private val mSingleProductLl by lazy { requireView().findViewById<LinearLayout>(R.id.single_product_ll) }
    private val mSingleProductTv by lazy { requireView().findViewById<TextView>(R.id.single_product_tv) }
    private val mProductionScheduleTv by lazy { requireView().findViewById<TextView>(R.id.production_schedule_tv) }
    private val mStockInTv by lazy { requireView().findViewById<TextView>(R.id.stock_in_tv) }
    private val mQtyStrTv by lazy { requireView().findViewById<TextView>(R.id.qty_str_tv) }
    private val mQtyTv by lazy { requireView().findViewById<TextView>(R.id.qty_tv) }
    private val mLossQtyLl by lazy { requireView().findViewById<LinearLayout>(R.id.loss_qty_ll) }
    private val mLossQtyTv by lazy { requireView().findViewById<TextView>(R.id.loss_qty_tv) }
    private val mProductionTrendsTabLayout by lazy { requireView().findViewById<SegmentTabLayout>(R.id.production_trends_tab_layout) }
    /**
     * Selected production-trend tab: 0 is by day, 1 is by month; read through isLineChartTypeDay.
     */
    private var mProductionTrendsTabLayoutIndex: Int = 0
    private val mProductionTrendsLineChart by lazy { requireView().findViewById<LineChart>(R.id.production_trends_chart) }
    private val mProcessingPlantAnalysisTabLayout by lazy { requireView().findViewById<SegmentTabLayout>(R.id.processing_plant_analysis_tab_layout) }
    private val mProcessingPlantAnalysisPieChart by lazy { requireView().findViewById<PieChart>(R.id.processing_plant_analysis_pie_chart) }
    private val mProcessingPlantAnalysisBarChart by lazy { requireView().findViewById<BarChart>(R.id.processing_plant_analysis_bar_chart) }

    //dayData/monthData 日期数据，dayDataX/monthDataX x轴日期
    //Day/Month Y1 计划排产数量 Y2 生产入库数量 Y3 销售数量
    internal val mLineChartDataMp = hashMapOf<String, Serializable>(
        "dayData" to ArrayList<Triple<String, String, String>>(),
        "dayDataX" to ArrayList<Triple<String, String, String>>(),
        "monthData" to ArrayList<Triple<String, String, String>>(),
        "monthDataX" to ArrayList<Triple<String, String, String>>(),
        "dayIndex" to 0,
        "monthIndex" to 0,
        "dayY1" to ArrayList<Entry>(),
        "dayY2" to ArrayList<Entry>(),
        "dayY3" to ArrayList<Entry>(),
        "monthY1" to ArrayList<Entry>(),
        "monthY2" to ArrayList<Entry>(),
        "monthY3" to ArrayList<Entry>(),
    )

    /**
     * Selected processing-plant tab: 0 shows the pie chart, any other index the bar chart.
     */
    private var mProcessingPlantAnalysisTabLayoutIndex: Int = 0

    /**
     * Pie slices rebuilt by doPieChart and read by refreshPieChartView, which also sizes its
     * colour list from this list.
     */
    private val mPieChartData = arrayListOf<PieEntry>()
    /**
     * Bar entries rebuilt by doBarChart; each entry's data holds the supplier name that the bar
     * x-axis formatter casts back to String.
     */
    private val mBarChartData = arrayListOf<BarEntry>()

    /**
     * Latest period report from netDetail; null until the first successful load, which the
     * new-product and single-product clicks check before opening their dialogs.
     */
    private var mProductPeriodReportModel: ProductPeriodReportModel? = null
    /**
     * Year and month of the monthly report as text. They stay empty for weekly reports, are set by
     * getXData or the date dialog, and decide which month both axes are rebuilt around on every
     * reload.
     */
    private var mSelectYearStr = ""
    private var mSelectMonthStr = ""
    /**
     * Loss records grouped by process name in first-appearance order, rebuilt by doLossInfo and
     * handed to the loss dialog.
     */
    private val mLossInfoList = arrayListOf<Pair<String, ArrayList<LossReportSummaryInfoModel>>>()

    companion object {
        // Type values passed to newInstance and compared with mPutType.
        const val WEEK = "周报"
        const val MONTH = "月报"
        // Stores type and date in the arguments; a date that doesn't split on '-' into three parts
        // makes getXData fall back to today.
        fun newInstance(type: String, date: String): BusinessAdvisorFragment {
            return BusinessAdvisorFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("date", date)
                }
            }
        }
    }

    /**
     * Rereading the argument here restores the date that getXData clears for monthly reports
     * before the full load starts.
     */
    override fun onLazyLoad() {
        mPutDate = arguments?.getString("date") ?: ""
        netDetail()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.appm_f_business_advisor, container, false)
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Weekly reports show a date-range label and plain sales. Monthly reports show the month
        // picker, total sales and the day/month trend tabs, which stay hidden for weekly reports
        // so their trend is always by day.
        if (mPutType == WEEK) {
            mInfoWeekDataTv.setNewVisibility(View.VISIBLE)
            mQtyStrTv.text = "销量"
        } else {
            mInfoMonthDataLl.setNewVisibility(View.VISIBLE)
            mQtyStrTv.text = "总销量"
            mProductionTrendsTabLayout.setNewVisibility(View.VISIBLE)
        }
        mProductionTrendsTabLayout.setTabData(arrayOf("按日", "按月"))
        // Day series exist after every netDetail, so the day tab only redraws; the month tab
        // redraws from cache or fetches first.
        mProductionTrendsTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mProductionTrendsTabLayoutIndex = position
                // Drops the highlighted point, since its index belongs to the series being
                // replaced.
                mProductionTrendsLineChart.highlightValue(null)
                if (isLineChartTypeDay()) {
                    refreshProductionTrendsLineChart()
                } else {
                    // Monthly series are filled either by netDetail run with the month tab open or
                    // by netProductionTrends; an empty monthY1 means neither has filled them yet.
                    val monthData = mLineChartDataMp["monthY1"] as ArrayList<Entry>
                    if (monthData.isEmpty()) {
                        netProductionTrends()
                    } else {
                        refreshProductionTrendsLineChart()
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Only toggles visibility; both charts already hold their data from the last netDetail.
        mProcessingPlantAnalysisTabLayout.setTabData(arrayOf("交货时差", "超期加工厂"))
        mProcessingPlantAnalysisTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mProcessingPlantAnalysisTabLayoutIndex = position
                refreshProcessingPlantAnalysisChartView()
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // initLineChartView must run before any refresh, because it creates the LineData that
        // addLineDataSet appends to.
        initEvent()
        initLineChartView()
        initPieChartView()
        initBarChartView()
    }

    /**
     * Only the x-label lists are emptied; the y series and the indexes stay. Every list in
     * mLineChartDataMp is created once and then cleared and refilled in place, and each read casts
     * by key, so keys and value types must match the initializer.
     */
    internal fun clearLineChartCacheData() {
        val dayX = mLineChartDataMp["dayDataX"] as ArrayList<Triple<String, String, String>>
        dayX.clear()
        val monthX = mLineChartDataMp["monthDataX"] as ArrayList<Triple<String, String, String>>
        monthX.clear()
    }

    /**
     * Loads monthly trends for the twelve-month window already built by getXData; monthData must
     * be non-empty, because first() throws on an empty list.
     */
    private fun netProductionTrends() {
        showProgress()
        val monthData = mLineChartDataMp["monthData"] as ArrayList<Triple<String, String, String>>
        val monthDataFirst = monthData.first()
        val monthDataLast = monthData.last()
        val firstStr =
            "${monthDataFirst.first}-${monthDataFirst.second}-${monthDataFirst.third}"
        val lastStr =
            "${monthDataLast.first}-${monthDataLast.second}-${monthDataLast.third}"
        // Dates are sent as year-month-day without zero padding, e.g. month 6 and day 1 become '6'
        // and '1', not '06' and '01'.
        Pair(firstStr, lastStr).run {
            ReportApi.getProductionTrend(first, second)
                .autoDispose2MainE(viewLifecycleOwner)
                .map { productionTrendModel ->
                    val monthTrends = productionTrendModel.monthTrends ?: arrayListOf()
                    // The caches are filled inside map, so they are ready before subscribe redraws
                    // the chart.
                    doLineChartMonthDate(monthTrends)
                    return@map productionTrendModel
                }
                .subscribe({ productionTrendModel ->
                    dismissProgress()
                    // Redraws whichever series the tab now selects, which is the monthly one when
                    // this was triggered by the tab listener.
                    refreshProductionTrendsLineChart()
                }, { error ->
                    dismissProgress()
                    DFIosStyleHint.showIKnow(childFragmentManager, error.message)
                })
        }
    }

    /**
     * Full reload: rebuilds both axes, then zips the report, the day-range trend and the factory
     * analysis, adding a month-range trend only when the month tab is active. A failure of any
     * request dismisses the progress and shows its message in a dialog.
     */
    private fun netDetail() {
        showProgress()
        // Starting from a dummy value makes getXData and getDatePair run when the chain is
        // subscribed, on the computation scheduler chosen by subscribeOn.
        Maybe.just("")
            .map {
                getXData()
                return@map getDatePair()
            }
            .other2Main()
            .flatMap { timeRange ->
                if (isLineChartTypeDay()) {
                    // Weekly reports, and monthly ones with the day tab open, request trends only
                    // for the day range.
                    return@flatMap Maybe.zip(
                        ReportApi.getProductPeriodReport(timeRange.first, timeRange.second),
                        ReportApi.getProductionTrend(timeRange.first, timeRange.second),
                        ReportApi.getFactoryAnalysis(timeRange.first, timeRange.second),
                        NetDetailZip3(this)
                    )
                } else {
                    // With the month tab open, the twelve-month range from monthData is requested
                    // as a fourth call, so the visible monthly chart is redrawn for the new
                    // selection.
                    val monthData = mLineChartDataMp["monthData"]
                            as ArrayList<Triple<String, String, String>>
                    val monthDataFirst = monthData.first()
                    val monthDataLast = monthData.last()
                    val firstStr =
                        "${monthDataFirst.first}-${monthDataFirst.second}-${monthDataFirst.third}"
                    val lastStr =
                        "${monthDataLast.first}-${monthDataLast.second}-${monthDataLast.third}"
                    val dayTimeRange = Pair(firstStr, lastStr)
                    return@flatMap Maybe.zip(
                        ReportApi.getProductPeriodReport(timeRange.first, timeRange.second),
                        ReportApi.getProductionTrend(timeRange.first, timeRange.second),
                        ReportApi.getProductionTrend(dayTimeRange.first, dayTimeRange.second),
                        ReportApi.getFactoryAnalysis(timeRange.first, timeRange.second),
                        NetDetailZip4(this)
                    )
                }
            }
            .subscribeOn(Schedulers.computation())
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({ zipList ->
                dismissProgress()
                // zipList.first is taken as the period report; the refresh calls below read it
                // together with the chart caches.
                mProductPeriodReportModel = zipList.first
                refreshInfo()
                refreshProductionTrendsLineChart()
                refreshPieChartView()
                refreshBarChartView()
                // Reapplies the pie/bar visibility for the current tab.
                refreshProcessingPlantAnalysisChartView()
            }, { error ->
                dismissProgress()
                DFIosStyleHint.showIKnow(childFragmentManager, error.message)
            })
    }

    /**
     * Request range for the day axis: the first and last entries of dayData, which are Monday and
     * Sunday for weekly reports or the first and last day of the month for monthly ones. Throws if
     * getXData hasn't filled dayData.
     */
    private fun getDatePair(): Pair<String, String> {
        val dayData = mLineChartDataMp["dayData"] as ArrayList<Triple<String, String, String>>
        val dayDataFirst = dayData.first()
        val dayDataLast = dayData.last()
        val firstStr =
            "${dayDataFirst.first}-${dayDataFirst.second}-${dayDataFirst.third}"
        val lastStr =
            "${dayDataLast.first}-${dayDataLast.second}-${dayDataLast.third}"
        return Pair(firstStr, lastStr)
    }

    /**
     * Clearing first means a report without loss records leaves the list empty, which makes the
     * loss click show a toast instead of the dialog.
     */
    internal fun doLossInfo(productPeriodReportModel: ProductPeriodReportModel) {
        mLossInfoList.clear()
        productPeriodReportModel.lossInfos?.let { list ->
            if (list.isNotEmpty()) {
                // groupBy keeps groups in the order their keys first appear; records without a
                // process name share the empty-string group.
                val groupedMap = list.groupBy { it.processName ?: "" }
                // Each group is copied into an ArrayList, the value type mLossInfoList stores.
                val newList = ArrayList(groupedMap.map { (key, value) ->
                    key to ArrayList(value)
                })
                mLossInfoList.addAll(newList)
            }
        }
    }

    /**
     * Bar x values are list positions 0, 1, 2 and so on, which the x-axis formatter maps back to
     * supplier names; overTimeCount gives the bar height.
     */
    internal fun doBarChart(list: ArrayList<OutFactoryAnalysisOverTimeFactoryModel>) {
        mBarChartData.clear()
        list.forEachIndexed { index, item ->
            val text = item.supplierName ?: ""
            mBarChartData.add(BarEntry(index.toFloat(), item.overTimeCount.parseFloat(), text))
        }
    }

    /**
     * Slice value is occupyRatio and label deliveryLabel; the pie chart is set to percent values,
     * so each slice is shown as its share of the total of all ratios.
     */
    internal fun doPieChart(list: ArrayList<OutFactoryAnalysisDeliveryInfoModel>) {
        mPieChartData.clear()
        list.forEach { supplierSaleModel ->
            mPieChartData.add(
                PieEntry(
                    supplierSaleModel.occupyRatio.parseFloat(),
                    supplierSaleModel.deliveryLabel
                )
            )
        }
    }

    /**
     * Rebuilds the monthly series: for item i, x is i and y1, y2, y3 are taskQty, productInQty and
     * saleQty. The x label is the item's year and month, with the day fixed to 1.
     */
    internal fun doLineChartMonthDate(monthList: ArrayList<ProductionMonthTrendModel>) {
        val y1 = mLineChartDataMp["monthY1"] as ArrayList<Entry>
        y1.clear()
        val y2 = mLineChartDataMp["monthY2"] as ArrayList<Entry>
        y2.clear()
        val y3 = mLineChartDataMp["monthY3"] as ArrayList<Entry>
        y3.clear()
        val xList = mLineChartDataMp["monthDataX"] as ArrayList<Triple<String, String, String>>
        xList.clear()
        monthList.forEachIndexed { i, item ->
            xList.add(
                Triple(item.year ?: "", item.month ?: "", "1")
            )
            y1.add(Entry(i.toFloat(), item.taskQty.parseFloat()))
            y2.add(Entry(i.toFloat(), item.productInQty.parseFloat()))
            y3.add(Entry(i.toFloat(), item.saleQty.parseFloat()))
        }
    }

    /**
     * Daily counterpart of doLineChartMonthDate with the same x and y mapping.
     */
    internal fun doLineChartDayDate(dayList: ArrayList<ProductionDayTrendModel>) {
        val y1 = mLineChartDataMp["dayY1"] as ArrayList<Entry>
        y1.clear()
        val y2 = mLineChartDataMp["dayY2"] as ArrayList<Entry>
        y2.clear()
        val y3 = mLineChartDataMp["dayY3"] as ArrayList<Entry>
        y3.clear()
        val xList = mLineChartDataMp["dayDataX"] as ArrayList<Triple<String, String, String>>
        xList.clear()
        dayList.forEachIndexed { i, item ->
            val dateList = item.dateStr?.split("-") ?: arrayListOf()
            // A label is added only when dateStr splits on '-' into exactly three parts, while the
            // three y entries are added for every item.
            if (dateList.size == 3) {
                xList.add(
                    Triple(dateList[0], dateList[1], dateList[2])
                )
            }
            y1.add(Entry(i.toFloat(), item.taskQty.parseFloat()))
            y2.add(Entry(i.toFloat(), item.productInQty.parseFloat()))
            y3.add(Entry(i.toFloat(), item.saleQty.parseFloat()))
        }
    }

    /**
     * Index 0 is the delivery time-difference pie; other indices show the overdue-plant bar chart.
     */
    private fun refreshProcessingPlantAnalysisChartView() {
        if (mProcessingPlantAnalysisTabLayoutIndex == 0) {
            mProcessingPlantAnalysisPieChart.setNewVisibility(View.VISIBLE)
            mProcessingPlantAnalysisBarChart.setNewVisibility(View.GONE)
        } else {
            mProcessingPlantAnalysisPieChart.setNewVisibility(View.GONE)
            mProcessingPlantAnalysisBarChart.setNewVisibility(View.VISIBLE)
        }
    }

    /**
     * The description caption set in initBarChartView is shown only when there are bars.
     */
    private fun refreshBarChartView() {
        mProcessingPlantAnalysisBarChart.description.isEnabled = mBarChartData.isNotEmpty()
        val lineDataSet = BarDataSet(mBarChartData, "加工厂分析")
        lineDataSet.let {
            it.color = Color.parseColor("#04BFDA")
            it.valueTextSize = 11f
            it.setDrawValues(false)
        }
        mProcessingPlantAnalysisBarChart.data = BarData(lineDataSet)
        mProcessingPlantAnalysisBarChart.animateY(1000)
        // Minimum and maximum are both 7, so seven bar slots are visible at once and further bars
        // are reached by dragging, which initBarChartView enables.
        mProcessingPlantAnalysisBarChart.setVisibleXRangeMaximum(7f)
        mProcessingPlantAnalysisBarChart.setVisibleXRangeMinimum(7f)
        // Notifies both the data and the chart so axis ranges are recomputed before invalidate
        // redraws.
        mProcessingPlantAnalysisBarChart.data.notifyDataChanged()
        mProcessingPlantAnalysisBarChart.notifyDataSetChanged()
        mProcessingPlantAnalysisBarChart.invalidate()
    }

    private fun initBarChartView() {
        mProcessingPlantAnalysisBarChart.setNoDataText("暂无数据")
        mProcessingPlantAnalysisBarChart.run {
            //额外空间
            setExtraTopOffset(30f)
            //启用/禁用图表的背景矩形
            setDrawGridBackground(false)
            //允许在图表上进行触摸手势
            setTouchEnabled(true)
            //禁用缩放
            setScaleEnabled(false)
            //拖拽启用,true: 启用移动图表
            isDragEnabled = true
            setPinchZoom(false)
            setDrawBorders(false)
            // Borders are off, so this width and colour only take effect if setDrawBorders is
            // turned on.
            setBorderWidth(0.5f)
            setBorderColor(Color.parseColor("#b3b3b3"))
        }
        mProcessingPlantAnalysisBarChart.xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM
            axisLineColor = Color.TRANSPARENT
            setDrawGridLines(false)
            // Granularity 1 keeps labels off fractional x values, so each label lines up with one
            // bar index.
            isGranularityEnabled = true
            granularity = 1f
            setLabelCount(7)
            labelRotationAngle = 45f

            // Maps x back to the supplier name stored in the bar entry. Indexes past the list give
            // an empty label, and names longer than 7 characters are cut, e.g. a 10-character name
            // shows its first 7 characters followed by '...'.
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val i = value.toInt()
                    if (i >= mBarChartData.size) {
                        return ""
                    }
                    var text = mBarChartData[i].data as String
                    if (text.length > 7) {
                        text = text.substring(0, 7) + "..."
                    }
                    return text
                }

            }
        }
        val yAxisRight = mProcessingPlantAnalysisBarChart.axisRight
        val yAxisLeft = mProcessingPlantAnalysisBarChart.axisLeft

        yAxisRight.isEnabled = false

        yAxisLeft.run {
            axisLineColor = Color.TRANSPARENT
            setDrawGridLines(true)
            setGridDashedLine(DashPathEffect(floatArrayOf(2f, 3f), 1f))
            gridColor = Color.parseColor("#E1E3E8")
            // true forces exactly eight evenly spaced labels; with axisMinimum 0 and spaceTop 15,
            // the axis starts at zero and leaves 15 percent headroom above the tallest bar.
            setLabelCount(8, true)
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            spaceTop = 15f
            axisMinimum = 0f
        }
        mProcessingPlantAnalysisBarChart.description.run {
            isEnabled = true
            text = "超期次数"
            textSize = 11f
            // Places the caption near the top left; dp values are converted to pixels first.
            setPosition(50.dp2px().toFloat(), 20.dp2px().toFloat())
        }
        mProcessingPlantAnalysisBarChart.legend.isEnabled = false
        // Marker for a tapped bar: it shows that bar's value and is drawn centred above the touch
        // point.
        val customMarkerView = object : MarkerView(
            context,
            R.layout.app_f_business_advisor_bar_markview
        ) {
            private val tv_1 = findViewById<TextView>(R.id.tv_1)
            override fun refreshContent(e: Entry?, highlight: Highlight?) {
                //自定义绘制的内容
                //获得Entry的值
                val entryIndex = e?.x ?: 0f
                // getEntryForXValue with NaN as the closest-to hint finds the entry nearest the
                // highlighted x in the first dataset; its y is formatted with formatNumber(4) like
                // the summary figures.
                val entryY =
                    (mProcessingPlantAnalysisBarChart.data.dataSets[0] as IBarDataSet).getEntryForXValue(
                        entryIndex,
                        Float.NaN
                    )
                tv_1.text = "${entryY.y}".formatNumber(4)
                super.refreshContent(e, highlight)
            }

            override fun getOffset(): MPPointF {
                // Shifts the marker left by half its width and up by its full height, centring it
                // above the point.
                return MPPointF(-(width / 2).toFloat(), -height.toFloat())
            }
        }
        mProcessingPlantAnalysisBarChart.marker = customMarkerView
    }

    /**
     * Builds a new dataset from mPieChartData on each refresh, so slice colours and value-line
     * styling are reapplied every time.
     */
    private fun refreshPieChartView() {
        val lineDataSet = PieDataSet(mPieChartData, "加工厂分析")
        //颜色
        val cInt1 = Color.parseColor("#04BFDA")
        val cInt2 = Color.parseColor("#FFA84A")
        val cInt3 = Color.parseColor("#9B88ED")
        val cInt4 = Color.parseColor("#FB67CA")
        val c2DataInt = arrayListOf(cInt1, cInt2, cInt3, cInt4)
        val c1Int = arrayListOf<Int>()
        // Colours cycle through the four values by slice index, e.g. five slices get the 1st, 2nd,
        // 3rd, 4th and then the 1st colour again.
        mPieChartData.forEachIndexed { index, data ->
            c1Int.add(c2DataInt[index % c2DataInt.size])
        }
        lineDataSet.colors = c1Int
        //数据项间距
        lineDataSet.sliceSpace = 1f
        //弹出点击效果
        lineDataSet.selectionShift = 5f

        lineDataSet.valueTypeface = Typeface.DEFAULT_BOLD

        //可视点 Line1
        lineDataSet.valueLinePart1Length = 0.3f
        //可视点 Line2
        lineDataSet.valueLinePart2Length = 0.2f
        //可视点 Line1 的映射 百分比
        lineDataSet.valueLinePart1OffsetPercentage = 100f
        // Value lines take each slice's colour and lead to the labels, which are placed outside
        // the slices for both value and name.
        lineDataSet.isUsingSliceColorAsValueLineColor = true

        lineDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        lineDataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE

        val pieData = PieData(lineDataSet)
        pieData.setValueFormatter(PieValueFormatter())
        pieData.setValueTextSize(11f)
        pieData.setValueTextColor(Color.BLACK)
        mProcessingPlantAnalysisPieChart.data = pieData
        mProcessingPlantAnalysisPieChart.data.notifyDataChanged()
        mProcessingPlantAnalysisPieChart.notifyDataSetChanged()
        mProcessingPlantAnalysisPieChart.invalidate()
    }

    private fun initPieChartView() {
        mProcessingPlantAnalysisPieChart.run {
            // 设置背景的颜色
            setBackgroundColor(Color.TRANSPARENT)
            // 设置初始旋转角度
            rotationAngle = -90f
            // 不允许点击旋转
            isRotationEnabled = false
            //启用点击突出
            isHighlightPerTapEnabled = true
            //使用百分比值
            setUsePercentValues(true)
            //描述
            description.isEnabled = false
            //legend
            legend.isEnabled = false
            // Wide side offsets leave room for the labels drawn outside the slices.
            setExtraOffsets(35f, 15f, 35f, 15f)
            //摩擦系数
            dragDecelerationFrictionCoef = 0.95f
            //显示中间空心部分
            isDrawHoleEnabled = true
            // Hole at 58 percent of the radius, with a translucent white ring out to 61 percent.
            holeRadius = 58f
            setHoleColor(Color.WHITE)
            transparentCircleRadius = 61f
            setTransparentCircleColor(Color.WHITE)
            setTransparentCircleAlpha(110)
            setDrawCenterText(false)
            setDrawEntryLabels(true)
            setEntryLabelColor(Color.BLACK)
            setEntryLabelTextSize(11f)
            animateY(1400, Easing.EaseInOutQuad)
        }
    }

    /**
     * Builds the day axis into dayData and the twelve-month axis into monthData from the requested
     * or current date, and records the highlight positions dayIndex and monthIndex.
     */
    private fun getXData() {

        val calendar = Calendar.getInstance()
        // Start from today when no date was given or the given one doesn't split into three parts;
        // otherwise start from the given year, month and day.
        if (mPutDate.isEmpty()) {
            calendar.time = Date()
        } else {
            val dateList = mPutDate.split("-")
            if (dateList.size == 3) {
                // A monthly date is consumed here: its year and month move into the selection
                // fields and mPutDate is cleared, so the selected-month branch below uses them and
                // later reloads don't reread the argument.
                if (mPutType == MONTH) {
                    mSelectYearStr = dateList[0]
                    mSelectMonthStr = dateList[1]
                    mPutDate = ""
                }
                calendar.set(Calendar.YEAR, dateList[0].parseInt())
                calendar.set(Calendar.MONTH, dateList[1].parseInt() - 1)
                calendar.set(Calendar.DAY_OF_MONTH, dateList[2].parseInt())
            } else {
                calendar.time = Date()
            }
        }
        // year, month and dayOfMonth hold the target day that the loops below compare each
        // generated day against.
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH) + 1
        var dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        val dayData = mLineChartDataMp["dayData"] as ArrayList<Triple<String, String, String>>
        dayData.clear()
        val monthData = mLineChartDataMp["monthData"] as ArrayList<Triple<String, String, String>>
        monthData.clear()

        var dayIndex = 0
        var monthIndex = 0
        // Both indexes start at 0, so a target that no loop reaches leaves them at 0.
        mLineChartDataMp["dayIndex"] = dayIndex
        mLineChartDataMp["monthIndex"] = monthIndex

        // Weekly: seven consecutive days starting on Monday, with weeks counted from Monday.
        if (mPutType == WEEK) {
            //周：每周一至周日，并x轴highlight本周
            calendar.firstDayOfWeek = Calendar.MONDAY //第一天为周一
            // Without a date the calendar first steps back one week from today, so the target day
            // (today) lies outside the generated week.
            if (mPutDate.isEmpty()) {
                calendar.add(Calendar.WEEK_OF_YEAR, -1) //上一周
            }
            calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            for (i in 0 until 7) {
                val year2Week = calendar[Calendar.YEAR]
                val month2Week = calendar[Calendar.MONTH] + 1
                val dayOfMonth2Week = calendar[Calendar.DAY_OF_MONTH]
                // The target day's position becomes dayIndex = i - 5 clamped at 0: positions 0 to
                // 5 give 0, and the seventh day (i = 6) gives 1.
                if (year2Week == year && month2Week == month && dayOfMonth2Week == dayOfMonth) {
                    dayIndex = i - 5
                    if (dayIndex <= 0) {
                        dayIndex = 0
                    }
                    mLineChartDataMp["dayIndex"] = dayIndex
                }
                dayData.add(
                    Triple(
                        "$year2Week",
                        "$month2Week",
                        "$dayOfMonth2Week"
                    )
                )
                // Adding to DAY_OF_WEEK steps to the next calendar day, rolling over into the next
                // month or year as needed.
                calendar.add(Calendar.DAY_OF_WEEK, 1) //日期加1
            }
        } else {
            //月：当前天数且x轴highlight当前天
            if (mSelectYearStr.isNotEmpty()) {
                // The day is set to 1 before changing year and month, so a day such as 31 cannot
                // roll into the following month. The original day is then restored, clamped to the
                // new month's length, e.g. day 31 in a 30-day month becomes 30.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.YEAR, mSelectYearStr.parseInt())
                calendar.set(Calendar.MONTH, mSelectMonthStr.parseInt() - 1)
                calendar.set(
                    Calendar.DAY_OF_MONTH,
                    minOf(dayOfMonth, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                )
                year = calendar.get(Calendar.YEAR)
                month = calendar.get(Calendar.MONTH) + 1
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            }
            // Monthly: every day of the target month from day 1, so the loop runs getActualMaximum
            // times, between 28 and 31.
            calendar.set(
                Calendar.DAY_OF_MONTH,
                1
            )
            val maximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (i in 0 until maximum) {
                val year2Month = calendar[Calendar.YEAR]
                val month2Month = calendar[Calendar.MONTH] + 1
                val dayOfMonth2Month = calendar[Calendar.DAY_OF_MONTH]
                // The target day always lies in this month, so this sets the selection strings and
                // dayIndex = i - 5 clamped at 0, e.g. day 20 is i = 19 and gives 14.
                if (year2Month == year && month2Month == month && dayOfMonth2Month == dayOfMonth) {
                    mSelectYearStr = "${year2Month}"
                    mSelectMonthStr = "${month2Month}"
                    dayIndex = i - 5
                    if (dayIndex <= 0) {
                        dayIndex = 0
                    }
                    mLineChartDataMp["dayIndex"] = dayIndex
                }
                dayData.add(
                    Triple(
                        "$year2Month",
                        "$month2Month",
                        "$dayOfMonth2Month"
                    )
                )
                // After the loop the calendar sits on day 1 of the following month.
                calendar.add(Calendar.DATE, 1) //日期加1
            }
        }


        //月：最近12个月，并x轴highlight当前月
        if (mSelectYearStr.isNotEmpty()) {
            // The calendar is on day 1 here, so setting year and month cannot roll into another
            // month; the month window then ends at the selected month.
            calendar.set(Calendar.YEAR, mSelectYearStr.parseInt())
            calendar.set(Calendar.MONTH, mSelectMonthStr.parseInt() - 1)
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH) + 1
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        }
        // Back eleven months, then twelve steps forward, covering the window oldest first. Weekly
        // reports have no selection, so their window ends in the month the calendar reached after
        // the week loop.
        calendar.add(Calendar.MONTH, -11)
        for (i in 0 until 12) {
            val year2Month = calendar[Calendar.YEAR]
            val month2Month = calendar[Calendar.MONTH] + 1
            // monthIndex = i - 5 clamped at 0; for a monthly report the selected month is the last
            // one, i = 11, which gives 6.
            if (year2Month == year && month2Month == month) {
                monthIndex = i - 5
                if (monthIndex <= 0) {
                    monthIndex = 0
                }
                mLineChartDataMp["monthIndex"] = monthIndex
            }
            // The last month uses its final day and the others day 1, so the first and last
            // entries of monthData span the whole window when used as a request range.
            if (i == 11) {
                //默认最近一月末天
                val maximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                monthData.add(
                    Triple(
                        "$year2Month",
                        "$month2Month",
                        "$maximum"
                    )
                )
            } else {
                monthData.add(
                    Triple(
                        "$year2Month",
                        "$month2Month",
                        "1"
                    )
                )
            }

            calendar.add(Calendar.MONTH, 1) //月份加1
        }
    }

    /**
     * Draws the three series of the active type. The call order decides their colours, because
     * addLineDataSet picks a colour from the current dataset count.
     */
    private fun refreshProductionTrendsLineChart() {
        val isLineChartTypeDay = isLineChartTypeDay()
        val y1 = mLineChartDataMp[if (!isLineChartTypeDay) {
            "monthY1"
        } else {
            "dayY1"
        }] as ArrayList<Entry>
        val y2 = mLineChartDataMp[if (!isLineChartTypeDay) {
            "monthY2"
        } else {
            "dayY2"
        }] as ArrayList<Entry>
        val y3 = mLineChartDataMp[if (!isLineChartTypeDay) {
            "monthY3"
        } else {
            "dayY3"
        }] as ArrayList<Entry>

        //清除旧数据
        mProductionTrendsLineChart.clearValues()
        // clearValues empties the existing LineData rather than dropping it, so addLineDataSet
        // still finds data; fitScreen resets any zoom or offset left from the previous series.
        mProductionTrendsLineChart.data?.notifyDataChanged()
        mProductionTrendsLineChart.notifyDataSetChanged()
        mProductionTrendsLineChart.fitScreen()

        addLineDataSet(y1, "排产量")
        addLineDataSet(y2, "生产入库")
        addLineDataSet(y3, "销量")
    }

    /**
     * Appends one series and redraws; returns without drawing if the chart has no LineData, which
     * initLineChartView provides.
     */
    private fun addLineDataSet(entryList: ArrayList<Entry>, dataSetName: String) {
        //颜色
        val mStudyDataInt = arrayOf(
            Color.parseColor("#04BFDA"),
            Color.parseColor("#FFA84A"),
            Color.parseColor("#FB67CA")
        )
        val lineData = mProductionTrendsLineChart.data ?: return
        // The new series' position picks its colour: the first, second and third entries of
        // mStudyDataInt, repeating every three.
        val index = lineData.dataSetCount
        val lineDataSet = LineDataSet(entryList, dataSetName)
        //线粗
        lineDataSet.lineWidth = 1.5f
        //设置圆
        lineDataSet.setDrawCircles(true)
        //加大点
        lineDataSet.circleRadius = 1.5f
        //颜色
        val color = mStudyDataInt[index % 3]
        lineDataSet.color = color
        lineDataSet.setCircleColor(color)
        lineDataSet.highLightColor = color
        lineDataSet.setDrawValues(false)
        lineDataSet.valueTextSize = 11f
        lineDataSet.valueTextColor = color
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f)
        lineDataSet.setDrawFilled(false)
        lineDataSet.fillColor = color
        //是否启用交叉的y线
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        lineData.addDataSet(lineDataSet)
        lineData.notifyDataChanged()
        mProductionTrendsLineChart.notifyDataSetChanged()
        // The visible range is fixed to the number of points, so the whole series fits without
        // scrolling; dragging is turned off in initLineChartView.
        mProductionTrendsLineChart.setVisibleXRangeMaximum(entryList.size.toFloat())
        mProductionTrendsLineChart.setVisibleXRangeMinimum(entryList.size.toFloat())
        mProductionTrendsLineChart.invalidate()
    }

    private fun initLineChartView() {
        mProductionTrendsLineChart.run {
            //启用/禁用图表的背景矩形
            setDrawGridBackground(false)
            //允许在图表上进行触摸手势
            setTouchEnabled(true)
            //禁用缩放
            setScaleEnabled(false)
            //拖拽启用,true: 启用移动图表
            isDragEnabled = false
            setPinchZoom(false)
            setExtraBottomOffset(20f)
        }
        //图例
        val legend = mProductionTrendsLineChart.legend
        legend.textSize = 13f
        //图例形状
        legend.form = Legend.LegendForm.CIRCLE
        //对齐中
        legend.horizontalAlignment =
            Legend.LegendHorizontalAlignment.CENTER
        //图例项间距
        legend.xEntrySpace = 20f

        //不显示右下角说明
        mProductionTrendsLineChart.description = null
        mProductionTrendsLineChart.setDrawBorders(false)
        mProductionTrendsLineChart.setBorderWidth(0.5f)
        mProductionTrendsLineChart.setBorderColor(Color.parseColor("#b3b3b3"))
        //设置最小x轴间隔size
        mProductionTrendsLineChart.xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM
            axisLineColor = Color.TRANSPARENT
            // Up to seven labels, not forced, with granularity 1 so labels fall only on whole
            // indexes.
            setLabelCount(7, false)
            setDrawGridLines(false)
            isGranularityEnabled = true
            granularity = 1f
            // Looks up the x-label list of the active type at each index. By day it prints month
            // and day joined by a dot, by month it prints the month followed by 月, and indexes
            // past the list return an empty label.
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val isLineChartTypeDay = isLineChartTypeDay()
                    val xList = if (isLineChartTypeDay) {
                        mLineChartDataMp["dayDataX"] as ArrayList<Triple<String, String, String>>
                    } else {
                        mLineChartDataMp["monthDataX"] as ArrayList<Triple<String, String, String>>
                    }
                    val i = value.toInt()
                    if (i >= xList.size) {
                        return ""
                    }
                    val xValue = xList[i]
                    return if (isLineChartTypeDay) {
                        "${xValue.second}.${xValue.third}"
                    } else {
                        "${xValue.second}月"
                    }
                }
            }
            textSize = 12f
        }
        mProductionTrendsLineChart.axisRight.isEnabled = false//禁用右侧Y轴
        val axisLeft = mProductionTrendsLineChart.axisLeft
        axisLeft.axisLineColor = Color.TRANSPARENT//左侧Y轴颜色
        axisLeft.setDrawGridLines(true)
        axisLeft.setGridDashedLine(DashPathEffect(floatArrayOf(2f, 3f), 1f))
        axisLeft.gridColor = Color.parseColor("#E1E3E8")
        // Eight forced, evenly spaced labels from 0 with 15 percent headroom, matching the bar
        // chart's left axis.
        axisLeft.setLabelCount(8, true)
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisLeft.spaceTop = 15f
        axisLeft.axisMinimum = 0f

        // Empty LineData that refreshProductionTrendsLineChart clears and addLineDataSet fills;
        // without it addLineDataSet returns early.
        mProductionTrendsLineChart.data = LineData()

        // The marker view receives the chart, and setChartView links it so the marker can read the
        // chart's size when placing itself.
        val customMarkerView =
            BusinessAdvisorMarkerView(mProductionTrendsLineChart, requireContext(), R.layout.app_f_business_advisor_line_markview)
        mProductionTrendsLineChart.marker = customMarkerView
        customMarkerView.setChartView(mProductionTrendsLineChart)
    }

    /**
     * Weekly reports are always by day; monthly ones follow the trend tab, where 0 means by day.
     */
    private fun isLineChartTypeDay(): Boolean {
        //默认日周报，月不同
        return mPutType == WEEK || mProductionTrendsTabLayoutIndex == 0
    }

    /**
     * Writes the summary texts from the stored report and does nothing before the first load. The
     * period label comes from dayData, so getXData must have run.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshInfo() {
        val productPeriodReportModelT = mProductPeriodReportModel ?: return
        val dayData = mLineChartDataMp["dayData"] as ArrayList<Triple<String, String, String>>
        val dayDataFirst = dayData.first()
        val dayDataLast = dayData.last()
        if (mPutType == WEEK) {
            // The weekly label spans the first and last days as month and day; the monthly label
            // shows the year and month of the last day.
            mInfoWeekDataTv.text =
                "${dayDataFirst.second}月${dayDataFirst.third}日-${dayDataLast.second}月${dayDataLast.third}日"
        } else {
            mInfoMonthDataTv.text = "${dayDataLast.first}年${dayDataLast.second}月"
        }
        // Product figures are list sizes; paired figures below are shown as 'first/second' text.
        mNewProductTv.text = mProductPeriodReportModel?.newIIds?.size?.toString().formatNumber(4)
        mSingleProductTv.text =
            mProductPeriodReportModel?.productIIds?.size?.toString().formatNumber(4) +
                    "/" + mProductPeriodReportModel?.productFirstIIds?.size?.toString().formatNumber(4)
        // taskQty is paired with firstIIdTaskQty, and productInQty with defectiveInQty.
        mProductionScheduleTv.text =
            productPeriodReportModelT.taskQty.formatNumber(4) +
                    "/" + productPeriodReportModelT.firstIIdTaskQty.formatNumber(4)
        mStockInTv.text =
            productPeriodReportModelT.productInQty.formatNumber(4) +
                    "/" + productPeriodReportModelT.defectiveInQty.formatNumber(4)
        mQtyTv.text = productPeriodReportModelT.saleQty.formatNumber(4)
        mLossQtyTv.text = productPeriodReportModelT.totalLossQty.formatNumber(4)
    }


    /**
     * Click handlers for the month picker and the three detail blocks; each subscription goes
     * through preventMultipoint with viewLifecycleOwner.
     */
    private fun initEvent() {
        mInfoMonthDataLl.preventMultipoint(viewLifecycleOwner).subscribe {
            showDfData()
        }
        mNewProductLl.preventMultipoint(viewLifecycleOwner).subscribe {
            // The detail dialogs need a loaded report; until netDetail succeeds, a toast asks the
            // user to refresh.
            if (mProductPeriodReportModel == null) {
                showToast("请刷新当前界面，重试！")
                return@subscribe
            }
            // The dialog receives the day range from dayData, the same range getDatePair produced
            // for the report request.
            val timeRange = getDatePair()
            DFBusinessAdvisorNewProduct.showNow(
                viewLifecycleOwner,
                childFragmentManager,
                mProductPeriodReportModel?.newIIds,
                timeRange.first,
                timeRange.second
            )
        }
        mSingleProductLl.preventMultipoint(viewLifecycleOwner).subscribe {
            if (mProductPeriodReportModel == null) {
                showToast("请刷新当前界面，重试！")
                return@subscribe
            }
            val timeRange = getDatePair()
            DFBusinessAdvisorSingleTop.showNow(
                childFragmentManager,
                mPutType,
                timeRange.first,
                timeRange.second,
                mProductPeriodReportModel!!
            )
        }
        // An empty loss list, because there are no records or nothing has loaded yet, shows a
        // toast instead of the dialog.
        mLossQtyLl.preventMultipoint(viewLifecycleOwner).subscribe {
            if (mLossInfoList.isEmpty()) {
                showToast("暂无数据")
                return@subscribe
            }
            DFBusinessAdvisorLoss.showNow(childFragmentManager, mLossInfoList)
        }
    }

    /**
     * Month picker whose initial value is built from the current selection strings.
     */
    private fun showDfData() {
        DFDateSelect.show(
            childFragmentManager,
            "选择日期",
            "$mSelectYearStr-$mSelectMonthStr-+",
            "-",
            callback = object : DFDateSelect.Callback {
                // Accepts months from 23 months ago through the current month: day 1 of the chosen
                // month is compared against day 2 of the current month and of the same month two
                // years back.
                override fun rightClick(startDateStr: String, endDateStr: String): Boolean {
                    val startDateStrList = startDateStr.split("-")
                    val calendar = Calendar.getInstance()
                    calendar.set(startDateStrList[0].parseInt(), startDateStrList[1].parseInt() - 1, 1)

                    val calendarNow = Calendar.getInstance()
                    // Day 2 rather than day 1: all three calendars carry the current time of day,
                    // so comparing a day 1 with a day 2 decides by date alone. For example, day 1
                    // of the current month is before day 2 and passes, while the month exactly two
                    // years back fails.
                    calendarNow.set(Calendar.DAY_OF_MONTH, 2)

                    val calendarPast = Calendar.getInstance()
                    calendarPast.set(Calendar.DAY_OF_MONTH, 2)
                    calendarPast.add(Calendar.YEAR, -2)

                    if (calendar.after(calendarNow)) {
                        showToast("时间不能超过当前月")
                        return false
                    }
                    if (calendar.after(calendarPast).not()) {
                        showToast("时间不能早于近2年")
                        return false
                    }

                    // An accepted selection replaces the strings that getXData uses to rebuild
                    // both axes.
                    mSelectYearStr = startDateStrList[0]
                    mSelectMonthStr = startDateStrList[1]

                    // netDetail reruns getXData, so the day axis, the month window and the request
                    // range all follow the new month.
                    netDetail()
                    return true
                }
            }
        )
    }
}
