package com.welsara.jhtfactory.activity.report

import android.app.Activity
import android.view.View
import android.widget.EditText
import cn.jpush.android.api.NotificationMessage
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.welsara.AppTestBase
import com.welsara.basemodule.popup.BasePopu
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.jpush.MJPushMessageReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/**
 * Piece-rate wage reports and the business advisor (opened from its menu, or by a push), against the
 * wages and figures the stand-in computes from the reports, orders, sales and outsourced orders it holds.
 */
class ReportJobsTest : AppTestBase() {

    @Test
    fun pieceRateReport3ShowsTheWagesOfTheDayChosen() {
        val report = fromMenu("13800000003", "cut-3321", "计件计薪表", PieceRateReport3Activity::class.java)
        click(report, "昨天")
        waitUntil("yesterday's wages") { texts(report).contains("14.00") }
        // 陈立's two reports of yesterday, not those of other days or workers
        assertShows(report, listOf("上领", "裁剪", "白;M", "浅蓝;L", "30", "14.00"), "合肩缝")
    }

    @Test
    fun legacyPieceRateReportShowsTheWorkersWagesOfToday() {
        val report = fromMenu("13900000002", "dl-5577", "计件计薪表", PieceRateReportActivity::class.java)
        waitUntil("today's wages") { texts(report).contains("整烫包装") }
        assertShows(report, listOf("DL240602", "QH-P205", "黑;M", "0.5", "25", "12.5"), "合肩缝")
    }

    @Test
    fun pieceRateReport3_aCustomRangeCountsBothEndDays() {
        val report = fromMenu("13800000003", "cut-3321", "计件计薪表", PieceRateReport3Activity::class.java)
        click(report, "选择时间")
        pickRange(report.supportFragmentManager, LocalDate.of(2024, 5, 5), LocalDate.of(2024, 5, 6))
        waitUntil("the range's wages") { texts(report).contains("24.00") }
        // the report of the 5th at 11:00 and of the 6th at 14:00 (not 周海's or 林秀英's of the 6th)
        assertShows(report, listOf("2024.05.05-2024.05.06", "0505", "0506", "80", "24.00"), "上领")
    }

    @Test
    fun pieceRateReport3_onlyManagersChooseTheWorker() {
        var report = fromMenu("13800000002", "sew-6688", "计件计薪表", PieceRateReport3Activity::class.java)
        waitUntil("her wages") { texts(report).contains("18.00") }
        click(report, "搜索")
        assertEquals(View.GONE, filter(report).findViewById<View>(R.id.layout_user).visibility)

        report = fromMenu("13800000001", "Qh#2024boss", "计件计薪表", PieceRateReport3Activity::class.java)
        waitUntil("his wages") { texts(report).contains("0.00") }
        click(report, "搜索")
        val filter = filter(report)
        assertEquals(View.VISIBLE, filter.findViewById<View>(R.id.layout_user).visibility)
        filter.findViewById<EditText>(R.id.ed_user).setText("林秀英")
        filter.findViewById<View>(R.id.btn_commit).performClick()
        waitUntil("林秀英's wages") { texts(report).contains("18.00") }
        assertTrue(texts(report).containsAll(listOf("合肩缝", "40")))
    }

    @Test
    fun businessAdvisorShowsTheMonthsFiguresFromItsMenu() {
        val advisor = fromMenu("13900000001", "Dl@2024mgr", "生意参谋", BusinessAdvisorActivity::class.java)
        val today = LocalDate.now()
        waitUntil("this month's figures") { texts(advisor).contains("${today.year}年${today.monthValue}月") }
        // what was packed (the last process) today counts as finished; nothing was scheduled or sold this month
        val shown = texts(advisor)
        assertTrue(shown.toString(), shown.containsAll(listOf("25/0", "0/0")))

        // the weekly report is of last week, Monday to Sunday
        click(advisor, "周报")
        val monday = today.minusWeeks(1).with(java.time.DayOfWeek.MONDAY)
        val sunday = monday.plusDays(6)
        waitUntil("last week's report") { texts(advisor).contains("${monday.monthValue}月${monday.dayOfMonth}日-${sunday.monthValue}月${sunday.dayOfMonth}日") }
    }

    @Test
    fun monthlyReportPushedOpensTheAdvisorOnThatMonth() {
        login("13900000001", "Dl@2024mgr")
        // the push opened (as the push receiver hands it on) starts the advisor on the report's month
        val app = RuntimeEnvironment.getApplication()
        MJPushMessageReceiver().onNotifyMessageOpened(app, NotificationMessage().apply {
            notificationExtras = """{"type":16,"report_type":"month","end_date":"2024-06-30"}"""
        })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BusinessAdvisorActivity::class.java.name, intent.component?.className)
        assertEquals("月报", intent.getStringExtra("type"))
        assertEquals("2024-06-30", intent.getStringExtra("endDate"))
        val advisor = launch(BusinessAdvisorActivity::class.java, intent)
        waitUntil("June's figures") { texts(advisor).contains("2024年6月") }
        val shown = texts(advisor)
        // styles 2 scheduled (1 a first order), 300 pieces (200 first order), 100 packed (2 defective), 70 sold, 5 lost
        assertTrue(shown.toString(), shown.containsAll(listOf("1", "2/1", "300/200", "100/2", "70", "5")))
        val trend = advisor.findViewById<LineChart>(R.id.production_trends_chart).data!!
        assertEquals(listOf("排产量", "生产入库", "销量"), trend.dataSets.map { it.label })
        assertEquals(30, trend.dataSets[0].entries.size)
        assertEquals(200f, trend.dataSets[0].entries[0].y)
        assertEquals(60f, trend.dataSets[1].entries[9].y)
        assertEquals(50f, trend.dataSets[2].entries[14].y)
        val delivery = advisor.findViewById<PieChart>(R.id.processing_plant_analysis_pie_chart).data!!.dataSets[0].entries
        assertEquals(listOf("提前交货" to 100f), delivery.map { (it as PieEntry).label to it.value })
        val late = advisor.findViewById<BarChart>(R.id.processing_plant_analysis_bar_chart).data!!.dataSets[0].entries
        assertEquals(listOf("绍兴织锦印花" to 1f), late.map { it.data to it.y })

        click(advisor, "新品")
        waitUntil("the new styles") { dialogTexts().contains("QH-T101") }
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("QH-T101", "200")))
    }

    /** [screen] shows all of [shown] and not [notShown]. */
    private fun assertShows(screen: Activity, shown: List<String>, notShown: String) {
        val texts = texts(screen)
        assertTrue(texts.toString(), texts.containsAll(shown))
        assertFalse(texts.toString(), texts.contains(notShown))
    }

    /** The screen's filter popup. */
    private fun filter(report: PieceRateReport3Activity): BasePopu =
        PieceRateReport3Activity::class.java.getDeclaredField("filterDialog").apply { isAccessible = true }.get(report) as BasePopu
}
