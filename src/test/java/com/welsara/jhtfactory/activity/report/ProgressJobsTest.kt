package com.welsara.jhtfactory.activity.report

import androidx.recyclerview.widget.RecyclerView
import com.welsara.AppTestBase
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.report.workprogress.BFWorkProgressActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Ticket work progress; reference info on the report screens is in RecordsJobsTest, with those screens.
 */
class ProgressJobsTest : AppTestBase() {

    @Test
    fun ticketProgressShowsEachProcessAndWhoReportedIt() {
        login("13800000002", "sew-6688")
        val progress = scanned(tapMenu("报工进度"), "BF240501001", BFWorkProgressActivity::class.java)
        val list = progress.findViewById<RecyclerView>(R.id.rv)
        // bundle of 20: 合肩缝 reported 20 by 林秀英 yesterday, 上领 nothing yet
        assertTrue(texts(row(list, "合肩缝")).containsAll(listOf("20/20", "林秀英/20")))
        assertTrue(texts(row(list, "上领")).contains("0/20"))
        row(list, "合计")

        click(progress, "报工明细")
        waitUntil("the report details per worker") { dialogTexts().let { t -> t.contains("林秀英") && t.contains("合肩缝(车缝数)") } }
    }
}
