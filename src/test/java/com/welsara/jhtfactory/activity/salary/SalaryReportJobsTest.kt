package com.welsara.jhtfactory.activity.salary

import android.view.View
import android.widget.EditText
import com.welsara.AppTestBase
import com.welsara.basemodule.widget.wheelpicker.DatePickerWindow
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.report.PieceRateReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * The total wage report: each worker's pieces and wage of a department in a date range, as the stand-in sums
 * them from the reports it holds, and the totals the screen shows.
 */
class SalaryReportJobsTest : AppTestBase() {

    @Test
    fun totalWageReportShowsEachWorkersWageAndOpensTheirDetail() {
        val report = fromMenu("13900000001", "Dl@2024mgr", "工资总报表", SalaryReportActivity::class.java)
        waitUntil("the first department") { texts(report).contains("裁床组") }
        pickRange(report, "2024-06-01", "2024-06-30")
        waitUntil("June's wages") { texts(report).contains("35.00") }
        // 郑国强's two reports of June; 何小燕 is in 车缝组
        assertEquals(listOf("郑国强", "90", "35.00"), row(report, 0))
        assertEquals(listOf("1", "90", "35.00"), totals(report))

        click(report, "郑国强")
        val detail = follow(report, PieceRateReportActivity::class.java)
        assertTrue(texts(detail).contains("做工明细(郑国强)"))
    }

    @Test
    fun totalWageReport_searchRecountsTheTotalsOfTheWorkersFound() {
        login("13800000001", "Qh#2024boss")
        val report = launch(SalaryReportActivity::class.java)
        waitUntil("the first department") { texts(report).contains("裁床组") }
        pickRange(report, "2024-05-01", "2024-05-31")
        waitUntil("May's wages") { texts(report).contains("30.00") }
        // the highest wage first
        assertEquals(listOf("陈立", "80", "24.00"), row(report, 0))
        assertEquals(listOf("周海", "20", "6.00"), row(report, 1))
        assertEquals(listOf("2", "100", "30.00"), totals(report))

        report.findViewById<EditText>(R.id.ed_search).setText("周")
        assertEquals(listOf("1", "20", "6.00"), totals(report))
        report.findViewById<EditText>(R.id.ed_search).setText("")
        assertEquals(listOf("2", "100", "30.00"), totals(report))
    }

    /** Picks the range in the screen's date picker (as its wheels would) and confirms both pages. */
    private fun pickRange(report: SalaryReportActivity, begin: String, end: String) {
        report.findViewById<View>(R.id.btn_choose_date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerWindow
        picker.initDate(begin, end)
        repeat(2) { picker.findViewById<View>(R.id.btn_commit).performClick() }
    }

    private fun row(report: SalaryReportActivity, index: Int): List<String> =
        texts(report.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).getChildAt(index))

    /** Workers, pieces and wage at the bottom (the rows have views of the same ids). */
    private fun totals(report: SalaryReportActivity): List<String> =
        texts(report.findViewById<View>(R.id.layout_bottom)).filterIndexed { i, _ -> i % 2 == 1 }
}
