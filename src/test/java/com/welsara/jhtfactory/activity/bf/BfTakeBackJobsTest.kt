/*
 * Drives the outsourced take-back flow end to end, logged in as one worker before each test.
 * Scanning a ticket in the scanner screen opens the take-back screen, and submitting a quantity
 * leads to the success screen. Server rows are then read to confirm what was stored. The quantity
 * returned on the order row is read before and after each action, so the tests assert on the
 * change rather than on an absolute total. The records sheet is a dialog fragment found by its
 * tag.
 */
package com.welsara.jhtfactory.activity.bf

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.AppTestBase
import com.welsara.jhtfactory.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * Outsourced tickets taken back (委外收回): scanned, the quantity come back saved per processing factory, and the
 * records of what came back mended.
 */
class BfTakeBackJobsTest : AppTestBase() {

    @Before
    fun legacyWorker() {
        // Runs before each test, so every scenario starts logged in as the same worker.
        login("13900000002", "dl-5577")
    }

    /**
     * Returns the scanner activity that the menu tap leads to.
     */
    private fun scanner(): ScanWeiwaiActivity = follow(tapMenu("委外收回"), ScanWeiwaiActivity::class.java)

    /** The take-back screen of the outsourced ticket scanned. */
    private fun takeBack(code: String): BfTakeBackActivity {
        val scanner = scanner()
        // Each call scans afresh, so the take-back screen loads the ticket's state after any
        // earlier take-back.
        scan(scanner, code)
        return follow(scanner, BfTakeBackActivity::class.java)
    }

    /**
     * The order's total returned so far, used as a baseline. The !! fails the test if the order
     * row is absent.
     */
    private fun returned() = serverRow("moOrders", "moId" to "MO24060101")!!.get("returnedQty").asInt

    /** Takes back [qty] of the ticket [code], which leaves a record of it. */
    private fun tookBack(code: String, qty: String) {
        val page = takeBack(code)
        page.findViewById<EditText>(R.id.ed_qty).setText(qty)
        click(page, "提交")
        // Waiting for the success screen means the submission finished before the caller reads
        // server rows.
        follow(page, BfTakeBackSuccessActivity::class.java)
    }

    /** Opens the take-back records of [page] and waits for the sheet. */
    private fun openRecords(page: BfTakeBackActivity) {
        click(page, "收回记录")
        // The sheet appears asynchronously, so the wait is for its view to exist, not merely the
        // fragment.
        waitUntil("the records") { page.supportFragmentManager.findFragmentByTag("DFTakeBackRecords")?.view != null }
    }

    @Test
    fun outsourcedTicketIsTakenBack() {
        val before = returned()
        val page = takeBack("DL240601-01")
        waitUntil("the processing factory") { texts(page).contains("绍兴织锦印花") }
        // For this untouched ticket the field is prefilled with 10.
        assertEquals("10", page.findViewById<EditText>(R.id.ed_qty).text.toString()) // what went out and is not back
        page.findViewById<EditText>(R.id.ed_qty).setText("4")
        click(page, "提交")
        val success = follow(page, BfTakeBackSuccessActivity::class.java)
        assertEquals("本次回收数量 4", success.findViewById<TextView>(R.id.tv_qty).text.toString())
        // The take-back is stored per ticket, and the order total grows by the same 4.
        assertEquals("4", serverRow("moTakeBacks", "pcbId" to "D6101")!!.get("qty").asString)
        assertEquals(before + 4, returned())
    }

    @Test
    fun moreThanWentOutIsTakenBackOnlyWhenConfirmed() {
        val page = takeBack("DL240601-02")
        waitUntil("the processing factory") { texts(page).contains("绍兴织锦印花") }
        page.findViewById<EditText>(R.id.ed_qty).setText("12")
        click(page, "提交")
        // Entering 12 for a ticket of which 10 went out raises a question first, and no take-back
        // row exists until it is confirmed.
        waitUntil("the question") { shown("「往期收回+本次收回」将大于外发数量，请确定本期收回数无误") }
        assertEquals(null, serverRow("moTakeBacks", "pcbId" to "D6102"))
        clickDialog("无误，确认收回")
        follow(page, BfTakeBackSuccessActivity::class.java)
        assertEquals("12", serverRow("moTakeBacks", "pcbId" to "D6102")!!.get("qty").asString)
    }

    @Test
    fun recordOfWhatCameBackIsMended() {
        tookBack("DL240601-03", "4")
        val before = returned()

        val again = takeBack("DL240601-03")
        // The earlier take-back of 4 appearing on screen shows the ticket state has loaded.
        waitUntil("what came back") { texts(again).contains("4") }
        openRecords(again)
        val records = again.supportFragmentManager.findFragmentByTag("DFTakeBackRecords")!!.requireView()
        val rows = records.findViewById<RecyclerView>(R.id.rv)
        waitUntil("a record") { rows.childCount == 1 }
        // The record's quantity is rewritten from 4 to 6 through its editable text, as typing
        // would, then confirmed.
        rows.getChildAt(0).findViewById<TextView>(R.id.number_et).editableText.apply { replace(0, length, "6") }
        clickDialog("确定")
        // The record is mended in place, so the order total rises by the difference, 6 - 4 = 2,
        // not by 6.
        waitUntil("the record mended") { serverRow("moTakeBacks", "pcbId" to "D6103")!!.get("qty").asString == "6" }
        assertEquals(before + 2, returned())
    }

    @Test
    fun quantityTypedStaysWhenTheRecordsAreOnlyLookedAt() {
        tookBack("DL240601-03", "4")
        val before = returned()

        val page = takeBack("DL240601-03")
        waitUntil("what came back") { texts(page).contains("4") }
        // The quantity is typed before the sheet opens. Cancelling the sheet must leave it, so the
        // later submission records 3.
        page.findViewById<EditText>(R.id.ed_qty).setText("3")
        openRecords(page)
        clickDialog("取消")
        // Waiting for the fragment to be removed puts the activity back in front before
        // submitting.
        waitUntil("the records closed") { page.supportFragmentManager.findFragmentByTag("DFTakeBackRecords") == null }
        click(page, "提交")
        val success = follow(page, BfTakeBackSuccessActivity::class.java)
        assertEquals("本次回收数量 3", success.findViewById<TextView>(R.id.tv_qty).text.toString())
        assertEquals(before + 3, returned())
    }

    @Test
    fun ticketNotOutsourcedOrNoCodeIsRefused() {
        val scanner = scanner()
        // An empty code is refused with a hint, and the scanner stays open for the next code, a
        // ticket that has not been sent out.
        scan(scanner, "")
        waitUntil("the empty code refused") { shown("请扫描有效菲票") }
        scan(scanner, "DL240601-04")
        waitUntil("the ticket refused") { shown("此菲票暂未外发，无法操作收回。") }
    }
}
