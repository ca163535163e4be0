/*
 * Formats pie slice values with formatNumber(4) and appends a percent sign.
 */
package com.welsara.jhtfactory.activity.report

import com.github.mikephil.charting.formatter.ValueFormatter
import com.welsara.basemodule.utils.kotlin.formatNumber

/**
 * 饼图数据格式化
 */
class PieValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return "${value.toString().formatNumber(4)}%"
    }
}
