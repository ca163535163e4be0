/*
 * Reports process work on bundle tickets through several entry points: the 3.0 records screen, the
 * legacy ticket list opened from a menu entry, manual search by card and bundle, and reporting on
 * behalf of another worker. Each test drives the screens, then polls and reads the stored report
 * row keyed by ticket and process id, checking quantity, loss, worker and creator. On the legacy
 * screen the good quantity plus the scrapped pieces stays equal to the cut count. That screen is
 * also where a manager changes the cut count.
 */
package com.welsara.jhtfactory.activity.bf

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welsara.AppTestBase
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.workreporting.MyWorkReportingRecordsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A ticket scanned (or found by card and bundle number) and reported: the 3.0 flow of the cooperative factory and
 * the legacy flows of the legacy factory (scan, manual, on behalf of another worker), with loss and the cut-count fix.
 */
class BfTicketJobsTest : AppTestBase() {

    /**
     * The report row for a ticket and process, or null until it has been saved, which the waits
     * below poll for.
     */
    private fun report(pcbId: String, processId: String) = serverRow("reports", "pcbId" to pcbId, "processId" to processId)

    /** The legacy ticket screen reached by scanning [code] from 「扫码入菲」 (or another menu of the ticket list). */
    private fun scannedTicket(code: String, menu: String = "扫码入菲"): BfTicketInfoActivity {
        // The menu entry opens the ticket list in its own mode, such as 整床入菲 for whole-bed
        // reporting below.
        val list = follow(tapMenu(menu), BfTicketListActivity::class.java)
        click(list, "扫码")
        return scanned(list, code, BfTicketInfoActivity::class.java)
    }

    @Test
    fun ticketScannedIsReported3() {
        // fromMenu logs in and follows the menu entry, ending on the records screen from which the
        // scan starts.
        val records = fromMenu("13800000002", "sew-6688", "扫码入菲", MyWorkReportingRecordsActivity::class.java)
        click(records, "点击扫菲")
        val ticket = scanned(records, "BF240503001", BfTicketInfo3Activity::class.java)
        click(ticket, "上领")
        click(ticket, "确定")
        // Saving is asynchronous, so the test polls the server row.
        waitUntil("the report saved") { report("B9006", "103") != null }
        assertEquals("10", report("B9006", "103")!!.get("qty").asString)
        // The report is credited to the logged-in worker.
        assertEquals("5002", report("B9006", "103")!!.get("workerId").asString)
        // After a successful report the 3.0 ticket screen finishes itself.
        waitUntil("the ticket screen closed") { ticket.isFinishing }
    }

    @Test
    fun ticketScannedIsReported() {
        login("13900000002", "dl-5577")
        val ticket = scannedTicket("DL240601-01")
        // Choosing the process and confirming reports the whole bundle of 10.
        click(ticket, "裁剪")
        click(ticket, "确定")
        waitUntil("the report saved") { report("D6101", "101") != null }
        assertEquals("10", report("D6101", "101")!!.get("qty").asString)
        assertEquals("6002", report("D6101", "101")!!.get("workerId").asString)
    }

    /** The row of the process list showing [name]. */
    private fun processRow(ticket: BfTicketInfoActivity, name: String): View {
        val list = ticket.findViewById<RecyclerView>(R.id.right_rv)
        // Rows load asynchronously. A row matches when its first text starts with the process
        // name.
        return waitFor("the row of $name") { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).firstOrNull()?.startsWith(name) == true } }
    }

    @Test
    fun lossReportedCanBeChangedByItsReporter() {
        login("13900000002", "dl-5577")
        val ticket = scannedTicket("DL240601-02")
        // The row's more icon opens the actions for this process on this bundle.
        processRow(ticket, "合肩缝").findViewById<View>(R.id.more_iv).performClick()
        clickDialog("报废") // nothing yet: the dialog asks for the scrap of this bundle
        val loss = ticket.supportFragmentManager.findFragmentByTag("DFBfReportLoss")!!.requireView()
        loss.findViewById<EditText>(R.id.loss_number_et).setText("2")
        // The loss dialog's confirm button applies the 2 scrapped pieces to the screen before the
        // report is confirmed.
        loss.findViewById<View>(R.id.right_button_tv).performClick()
        click(ticket, "确定")
        // With 2 scrapped out of 10 cut, the report is offered as 8, and confirming stores qty 8
        // and lossQty 2.
        clickDialog("确定") // 裁床数10，是否按8报工？
        waitUntil("the report saved") { report("D6102", "102") != null }
        assertEquals(listOf("8", "2"), listOf(report("D6102", "102")!!.get("qty").asString, report("D6102", "102")!!.get("lossQty").asString))

        val again = scannedTicket("DL240601-02")
        processRow(again, "合肩缝").findViewById<View>(R.id.more_iv).performClick()
        // Rescanning as the same reporter offers the change. Raising the loss to 3 lowers the good
        // quantity to 7, so the sum stays 10.
        clickDialog("修改报废(修改本人报废件数)")
        val change = again.supportFragmentManager.findFragmentByTag("DFBfReportLoss")!!.requireView()
        change.findViewById<EditText>(R.id.loss_number_et).setText("3")
        change.findViewById<View>(R.id.right_button_tv).performClick()
        waitUntil("the change saved") { report("D6102", "102")!!.get("lossQty").asString == "3" }
        assertEquals("7", report("D6102", "102")!!.get("qty").asString)
    }

    @Test
    fun ticketIsReportedOnBehalfOfAnotherWorker() {
        val substitute = fromMenu("13900000001", "Dl@2024mgr", "代人入菲", BfSubstituteTicketActivity::class.java)
        // Typing part of a name filters the worker list before one is chosen.
        substitute.findViewById<EditText>(R.id.ed_search).setText("何")
        click(substitute, "何小燕")
        clickDialog("扫码入菲")
        val ticket = scanned(substitute, "DL240602-01", BfTicketInfoActivity::class.java)
        click(ticket, "裁剪")
        click(ticket, "确定")
        waitUntil("the report saved") { report("D6201", "101") != null }
        // workerId is the chosen worker, while creator is the logged-in account that entered the
        // report.
        assertEquals(listOf("6002", "6001"), listOf(report("D6201", "101")!!.get("workerId").asString, report("D6201", "101")!!.get("creator").asString))
    }

    @Test
    fun ticketFoundByCardAndBundleOfTheSuiteChosen() {
        val ticket = fromMenu("13900000002", "dl-5577", "手动入菲", BfTicketInfoActivity::class.java)
        // Card and bundle number replace the scan. The search then asks for a suite, because this
        // card's tickets are cut in two.
        ticket.findViewById<EditText>(R.id.manual_search_pcid_et).setText("DL240601")
        ticket.findViewById<EditText>(R.id.manual_search_bundle_et).setText("1")
        click(ticket, "搜索")
        clickDialog("后片") // the card's tickets are cut in two suites
        click(ticket, "锁眼钉扣")
        click(ticket, "确定")
        // Bundle 1 of the suite chosen resolves to ticket D6104.
        waitUntil("the report saved") { report("D6104", "104") != null }
        assertEquals("10", report("D6104", "104")!!.get("qty").asString)
    }

    @Test
    fun managerFixesTheCutCount() {
        login("13900000001", "Dl@2024mgr")
        val ticket = scannedTicket("DL240601-03")
        click(ticket, "修改") // the cut count (数量), which a manager may fix
        waitUntil("the count dialog") { ticket.supportFragmentManager.findFragmentByTag("DfInputNumber")?.view != null }
        val input = ticket.supportFragmentManager.findFragmentByTag("DfInputNumber")!!.requireView()
        // The count dialog comes from the base module, so its view ids come from that module's R.
        input.findViewById<EditText>(com.welsara.basemodule.R.id.input_et).setText("12")
        input.findViewById<View>(com.welsara.basemodule.R.id.right_button_tv).performClick()
        waitUntil("the new count shown") { texts(ticket).contains("12") }
        // The new count is checked both on screen and on the ticket row, so the change reached the
        // server.
        assertEquals("12", serverRow("tickets", "pcbId" to "D6103")!!.get("qty").asString)
    }

    @Test
    fun wholeBedIsReportedTicketByTicket() {
        login("13900000002", "dl-5577")
        val ticket = scannedTicket("DL240601-01", "整床入菲")
        click(ticket, "上领")
        click(ticket, "整床报工")
        // One tap reports the process for the bed's tickets. Once one of them is stored, the
        // others are read.
        waitUntil("the bed reported") { report("D6103", "103") != null }
        assertEquals("10", report("D6101", "103")!!.get("qty").asString)
        // Whole-bed reports carry their own report type.
        assertEquals("FullBedScan", report("D6102", "103")!!.get("reportType").asString)
        // D6104 belongs to the other suite, so it is left out of the bed.
        assertEquals(null, report("D6104", "103")) // the suite cut apart is not in the bed
    }
}
