/*
 * Fills a chart marker with the y values the chart's first three line data sets hold at the tapped
 * x. It then places the marker centered above the touched point.
 */
package com.welsara.jhtfactory.activity.report

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.jhtfactory.R

/**
 * 企业顾问周月报 点击marker
 */
class BusinessAdvisorMarkerView(private val chart: LineChart, context: Context, layoutId: Int) : MarkerView(context, layoutId) {
    private val tv_1: TextView = findViewById(R.id.tv_1)
    private val tv_2: TextView = findViewById(R.id.tv_2)
    private val tv_3: TextView = findViewById(R.id.tv_3)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val x = e?.x ?: 0.0f
        val dataSets = chart.lineData.dataSets
        // At least three data sets must exist. NaN as the y hint makes each lookup pick by x
        // alone, and a null entry falls back to x 0.
        val i1 = dataSets[0].getEntryForXValue(x, Float.NaN)
        val i2 = dataSets[1].getEntryForXValue(x, Float.NaN)
        val i3 = dataSets[2].getEntryForXValue(x, Float.NaN)
        tv_1.text = "${i1.y.toString().formatNumber(4)}"
        tv_2.text = "${i2.y.toString().formatNumber(4)}"
        tv_3.text = "${i3.y.toString().formatNumber(4)}"

        // this will perform necessary layouting
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // For example, a 200 by 80 view gives an offset of (-100, -110), so its bottom sits 30
        // pixels above the point.
        return MPPointF(-(width / 2).toFloat(), -height - 30f)
    }
}
