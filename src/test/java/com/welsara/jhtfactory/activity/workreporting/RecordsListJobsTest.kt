/*
 * Each test logs in, opens a work-report screen from the workbench menu and drives its filters,
 * dialogs and rows by their texts. It then checks both what is shown and the report row the server
 * holds, looked up by friId. The helpers share one pattern: opened picks the date range through
 * the 今天 label's dialog, detail taps a row's content area and waits for a pending report to load,
 * and rows keeps only real report rows. Server rows are read only after the wait for a success
 * message or for the screen finishing, so the change is already stored.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.AppTestBase
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.bf.BaoGongDetail3Activity
import com.welsara.jhtfactory.activity.bf.BaoGongDetailActivity
import com.welsara.jhtfactory.activity.bf.BaoGongRecordsActivity
import com.welsara.jhtfactory.activity.bf.WorkReportReviewActivity
import com.welsara.midappmodule.R.id as MidappId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Browsing my work-report records (narrow them by the more filters, delete one, see its logs), reviewing staff
 * work reports, and one report (view, edit, review, delete).
 */
class RecordsListJobsTest : AppTestBase() {

    /**
     * Looked up anew on each call, so it reads the screen's current list.
     */
    private fun list(records: MyWorkReportingRecordsActivity): RecyclerView = records.findViewById(R.id.recyclerView)

    /** The records screen [type] opened from the workbench menu [menu], on the dates of [range]. */
    private fun <T : Activity> opened(menu: String, type: Class<T>, range: String): T =
        follow(tapMenu(menu), type).also { click(it, "今天"); clickDialog(range) }

    /** The detail [type] of the report showing [text] in [list] of [screen], opened by tapping it (a report waiting for review). */
    private fun <T : Activity> detail(screen: Activity, list: RecyclerView, text: String, type: Class<T>): T {
        // Tapping the row's content area opens the report's detail screen.
        row(list, text).findViewById<View>(R.id.content_ll).performClick()
        // Waiting for 待审核 means the detail has loaded a report still awaiting review, which the
        // callers then approve or edit.
        return follow(screen, type).also { detail -> waitUntil("the detail") { texts(detail).contains("待审核") } }
    }

    /** The texts of each report row the list of [records] shows (not its load-more footer), once it shows [text]. */
    private fun rows(records: MyWorkReportingRecordsActivity, text: String): List<List<String>> {
        // Called only to wait until the list shows the text, so the rows read below are the loaded
        // ones.
        row(list(records), text)
        // Only report rows have a content_ll, so the filter drops the load-more footer.
        return (0 until list(records).childCount).map { list(records).getChildAt(it) }
            .filter { it.findViewById<View>(R.id.content_ll) != null }.map { texts(it) }
    }

    @Test
    fun myRecordsOfTheWeekAreListedWithTheirTotals() {
        val records = fromMenu("13800000002", "sew-6688", "我的报工记录", MyWorkReportingRecordsActivity::class.java)
        // Waits for the first load before the date range is changed.
        row(list(records), "合肩缝(男式牛津纺衬衫)")
        click(records, "今天")
        clickDialog("近7天")
        // three reports of hers: today 40 (one size), yesterday a ticket of 20, two days ago 30 + 20 and 1 scrapped
        waitUntil("the week's totals") { records.findViewById<TextView>(R.id.tv_total_qty).text.toString() == "110" }
        // The salary is read once the quantity wait shows the week has loaded; the quantity is 40
        // + 20 + (30 + 20) = 110.
        assertEquals("67.00", records.findViewById<TextView>(R.id.tv_total_salary).text.toString())
        // Two days ago this row holds 30 + 20 = 50 pieces and 1 scrapped.
        assertTrue(texts(row(list(records), "上领(男式牛津纺衬衫)")).containsAll(listOf("50", "1")))

        click(records, "按款查看")
        waitUntil("the style tab") { texts(records).contains("男式牛津纺衬衫") }
        // the bed tab counts ticket reports only: her ticket B9001 of bed 1
        click(records, "按床次查看")
        waitUntil("the bed tab") { texts(records).containsAll(listOf("PC240501", "B9001")) }
    }

    @Test
    fun styleFoundInTheMoreFiltersNarrowsMyRecords() {
        val records = fromMenu("13800000002", "sew-6688", "我的报工记录", MyWorkReportingRecordsActivity::class.java)
        row(list(records), "合肩缝(男式牛津纺衬衫)")
        click(records, "更多筛选")
        val filters = popup()
        // Typing part of a style number lists matching styles, one of which is picked next.
        filters.findViewById<EditText>(R.id.ed_i_id).apply { requestFocus(); setText("p2") }
        clickDialog("QH-P205")
        clickIn(filters, "确定")
        // A total of 0 shows the filter was applied, since none of her reports are of that style.
        waitUntil("none of hers of that style") { records.findViewById<TextView>(R.id.tv_total_qty).text.toString() == "0" }
    }

    @Test
    fun ownCardReportIsDeleted() {
        val records = fromMenu("13900000002", "dl-5577", "填数报工", BaoGongRecordsActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)
        clickIn(row(list, "DL240602  整烫包装"), "删除") // the row's 删除 label takes the tap
        clickDialog("删除")
        waitUntil("deleted") { shown("删除成功") }
        // Deleting keeps the server row and marks its status Deleted.
        assertEquals("Deleted", serverRow("reports", "friId" to "L2003")!!.get("status").asString)
        // The list reloads without the row, so no child shows its title any more.
        waitUntil("the list without it") { (0 until list.childCount).none { texts(list.getChildAt(it)).contains("DL240602  整烫包装") } }
    }

    @Test
    fun staffReportsAreReviewedInABatch() {
        login("13800000001", "Qh#2024boss")
        val records = opened("员工报工记录", MyWorkReportingRecordsActivity::class.java, "近7天")
        row(list(records), "领口返工一件")
        records.findViewById<View>(com.welsara.basemodule.R.id.btn_one).performClick()
        // All listed reports are checked and then reviewed in one batch.
        records.findViewById<View>(R.id.btn_check_all).performClick()
        records.findViewById<View>(R.id.btn_much_review).performClick()
        // a confirm shows its message and buttons only: no input box, check box or centre button
        val confirm = dialog("确认审核？")
        assertTrue(listOf(MidappId.ed_input, MidappId.ed_input_num, MidappId.ed_input_content, MidappId.check_btn, MidappId.check_btn2, MidappId.btn_center).none { confirm.findViewById<View>(it).isShown })
        clickDialog("确定")
        waitUntil("reviewed") { shown("操作成功") }
        // The staff report in the batch is now Reviewed on the server.
        assertEquals("Reviewed", serverRow("reports", "friId" to "R1002")!!.get("reviewStatus").asString)

        // The row's detail button opens the report's log, which records the approval.
        row(list(records), "领口返工一件").findViewById<View>(R.id.btn_detail).performClick()
        waitUntil("its log") { dialogTexts().any { it.contains("审核通过") } }
    }

    @Test
    fun moreFiltersNarrowStaffReportsToATempWorkerOrAWorkerOfADepartment() {
        login("13800000001", "Qh#2024boss")
        val records = opened("员工报工记录", MyWorkReportingRecordsActivity::class.java, "近7天")
        row(list(records), "领口返工一件")
        click(records, "更多筛选")
        clickIn(popup(), "临时工")
        // The temp worker is chosen by tapping the icon on that worker's dialog row.
        dialogRow("赵小满").findViewById<View>(com.welsara.basemodule.R.id.iv).performClick()
        clickDialog("确定")
        clickIn(popup(), "确定")
        // rows waits for the name first, so the all-check cannot pass on an empty list.
        waitUntil("only the report with the temp worker") { rows(records, "赵小满").all { it.contains("赵小满") } }

        click(records, "更多筛选")
        // Reset clears the temp-worker filter, so the worker filter below is applied on its own.
        clickIn(popup(), "重置")
        click(records, "更多筛选")
        clickIn(popup(), "员工")
        clickDialog("车缝组")
        clickDialog("林秀英")
        // The confirm button counts the workers chosen, here one.
        clickDialog("确定(1)")
        clickIn(popup(), "确定")
        waitUntil("only her reports") { rows(records, "林秀英").all { it.contains("林秀英") } }
    }

    @Test
    fun cardReportIsReviewedFromTheReviewList() {
        login("13900000001", "Dl@2024mgr")
        val review = opened("报工评审", WorkReportReviewActivity::class.java, "近7天")
        // The review screen lists its reports in rv rather than recyclerView.
        val detail = detail(review, review.findViewById(R.id.rv), "DL240601  合肩缝", BaoGongDetailActivity::class.java)
        click(detail, "审核通过")
        waitUntil("reviewed") { detail.isFinishing }
        assertEquals("Reviewed", serverRow("reports", "friId" to "L2001")!!.get("reviewStatus").asString)
        // Approving changes only the review status; the report is not deleted.
        assertFalse(serverRow("reports", "friId" to "L2001")!!.get("status").asString == "Deleted")
        // as her records open it: reviewed, it offers no edit
        val reviewed = launch(BaoGongDetailActivity::class.java, Intent(detail.intent).putExtra("showType", BaoGongDetailActivity.BAO_GONG_DETAIL))
        waitUntil("the reviewed detail") { texts(reviewed).contains("已审核") }
        assertFalse(texts(reviewed).contains("修改报工"))
    }

    @Test
    fun staffReportIsEditedAndReviewedThenUnreviewed() {
        login("13800000001", "Qh#2024boss")
        val records = opened("员工报工记录", MyWorkReportingRecordsActivity::class.java, "昨天")
        val detail = detail(records, list(records), "领口返工一件", BaoGongDetail3Activity::class.java)
        click(detail, "修改报工")
        // the rows rebound for editing: the report's remark list keeps its one spacing between remarks
        waitUntil("the rows in edit mode") { row(detail.findViewById(R.id.rv), "M").findViewById<View>(R.id.sku_number_edit_ll).isShown }
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.remark_rv).itemDecorationCount)
        row(detail.findViewById(R.id.rv), "M").findViewById<EditText>(R.id.sku_number_edit_et).setText("9")
        // One action saves the edit and approves it, so both the new quantity and the status are
        // checked.
        click(detail, "修改并审核")
        waitUntil("saved") { detail.isFinishing }
        val saved = serverRow("reports", "friId" to "R1002")!!
        assertEquals(listOf("9", "Reviewed"), listOf(saved.get("qty").asString, saved.get("reviewStatus").asString))

        // Reopened in review mode for the same report, which friId names.
        val again = launch(BaoGongDetail3Activity::class.java, Intent(detail, BaoGongDetail3Activity::class.java)
            .putExtra("showType", BaoGongDetail3Activity.BAO_GONG_REVIEW).putExtra("friId", "R1002").putExtra("isSelfReport", false))
        click(again, "取消审核")
        waitUntil("unreviewed") { again.isFinishing }
        // Cancelling the review puts the report back to WaitReview.
        assertEquals("WaitReview", serverRow("reports", "friId" to "R1002")!!.get("reviewStatus").asString)
    }

    @Test
    fun reviewedReportIsNotDeletedAndTheStatusFilterKeepsOnlyReviewedOnes() {
        login("13800000001", "Qh#2024boss")
        val records = opened("员工报工记录", MyWorkReportingRecordsActivity::class.java, "近7天")
        // The status filter opens from the 全部 label; choosing 已审核 keeps reviewed reports only.
        click(records, "全部")
        clickDialog("已审核")
        row(list(records), "已审核")
        // No visible row may be pending or marked as needing no review.
        waitUntil("only reviewed reports") {
            (0 until list(records).childCount).map { texts(list(records).getChildAt(it)) }.none { it.contains("待审核") || it.contains("无需审核") }
        }

        clickIn(row(list(records), "合肩缝(男式牛津纺衬衫)"), "删除")
        clickDialog("确定")
        // Deleting a reviewed report is refused with a message, and its status stays Normal.
        waitUntil("refused") { shown("当前报工已审核，不允许删除") }
        assertEquals("Normal", serverRow("reports", "friId" to "R1004")!!.get("status").asString)
    }
}
