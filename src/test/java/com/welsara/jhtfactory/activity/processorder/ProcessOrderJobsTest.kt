/*
 * Exercises the process order list and detail screens for two accounts and checks status changes
 * both on screen and in the server's processOrders rows. The list keeps one fragment per tab in a
 * ViewPager. tab switches the page and advances the pager's scroll so that row can reach the
 * target tab's rows. Actions open confirmation dialogs that clickDialog answers; tests then wait
 * for the toast through shown before reading status. Screens started from the list or the detail
 * are checked only through the intents they were started with.
 */
package com.welsara.jhtfactory.activity.processorder

import android.app.Activity
import android.os.Looper
import android.view.View
import android.content.Intent
import com.welsara.AppTestBase
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanDoActivity
import com.welsara.jhtfactory.activity.bf.BaoGong3Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Process orders: the list with its tabs, status actions, batch actions and filters, and one order with its
 * outsourced progress.
 */
class ProcessOrderJobsTest : AppTestBase() {

    /** The order list as the workbench opens it for [account]. */
    private fun openList(account: String, password: String) = fromMenu(account, password, "工序单管理", ProcessOrderListActivity::class.java)

    /** Switches to the tab titled [title] as the user does, running the pager's scroll as drawn frames would. */
    private fun tab(list: ProcessOrderListActivity, title: String) {
        click(list, title)
        val pager = list.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp)
        // No frames are drawn, so three rounds of 400 ms of main looper time, each followed by
        // computeScroll, carry the pager's scroll to the new page.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
            pager.computeScroll()
        }
    }

    /**
     * Status string of the server order with this ppiId; the row must exist.
     */
    private fun status(ppiId: String) = serverRow("processOrders", "ppiId" to ppiId)!!.get("status").asString

    @Test
    fun orderAcceptedFromTheListIsInProduction() {
        val list = openList("13800000001", "Qh#2024boss")
        assertTrue(texts(list).containsAll(listOf("自产工序单", "外发工序单", "接收工序单")))
        // Rows are labelled with the order and card joined by a dash, and status lookups use the
        // part before the dash.
        val order = row(list, "PP2405004-PC240502")
        assertTrue(texts(order).containsAll(listOf("未接单", "QH-P205", "女式直筒休闲裤", "青禾制衣厂")))

        clickIn(order, "接单")
        clickDialog("确认")
        // The toast comes first and the row is redrawn later, so the row is polled for its new
        // labels.
        waitUntil("accepted") { shown("接单成功") }
        assertEquals("Confirmed", status("PP2405004"))
        waitUntil("the row redrawn") { texts(row(list, "PP2405004-PC240502")).containsAll(listOf("生产中", "去报工")) }
    }

    @Test
    fun scannedOrderCodeSearchesTheList() {
        val list = openList("13800000001", "Qh#2024boss")
        row(list, "PP2405001-PC240501")
        // Each tab has its own fragment with a scan button, so the one whose type argument is
        // 自产工序单 is picked.
        list.supportFragmentManager.fragments.filterIsInstance<ProcessOrderListFragment>().first { it.arguments?.getString("type") == "自产工序单" }
            .requireView().findViewById<View>(R.id.scan_ll).performClick()
        val scan = started(list)
        assertEquals(ScanDoActivity::class.java.name, scan.component?.className)
        assertEquals("DO", scan.getStringExtra("from"))
        // Returns the scanned code in the text extra, as the scan screen would on success.
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("text", "PP2405007"))
        // The search is done once the non-matching order has left the view tree.
        waitUntil("the list searched") { rowIn(list.window.decorView, "PP2405001-PC240501") == null }
        assertTrue(texts(row(list, "PP2405007-PC240502")).contains("生产中"))
    }

    @Test
    fun batchFinishTakesOnlyOrdersInProduction() {
        val list = openList("13800000001", "Qh#2024boss")
        tab(list, "接收工序单")
        val pending = row(list, "PP2405021-PC240501")
        click(list, "批量操作")
        clickDialog("批量完成")
        pending.performClick()
        row(list, "PP2405022-PC240502").performClick()
        idle()
        // Two rows were tapped but only one is counted: the first still has status WaitConfirmed,
        // which batch finish does not take.
        assertTrue(texts(list).contains("已选1条"))
        click(list, "批量完成")
        clickDialog("确认")
        waitUntil("finished") { shown("批量操作成功") }
        assertEquals("Finished", status("PP2405022"))
        assertEquals("WaitConfirmed", status("PP2405021"))
    }

    @Test
    fun statusActionsFollowTheOrderTypeAndStatus() {
        val list = openList("13800000001", "Qh#2024boss")
        // own order waiting: void it through 更多
        clickIn(row(list, "PP2405001-PC240501"), "更多")
        clickDialog("作废")
        clickDialog("确认")
        waitUntil("voided") { shown("作废成功") }
        assertEquals("Cancelled", status("PP2405001"))
        waitUntil("gone from the list") { rowIn(list.window.decorView, "PP2405001-PC240501") == null }
        // own order in production with reports: cancelling the acceptance warns that the reports stay
        clickIn(row(list, "PP2405002-PC240501"), "取消接单")
        // The warning is read from the last shown dialog before that dialog is confirmed.
        assertTrue(ShadowDialog.getShownDialogs().last().let { texts(it.window!!.decorView) }
            .contains("已有员工报工，取消接单不会删除员工报工记录，需员工自行删除。"))
        clickDialog("确认")
        waitUntil("back to waiting") { status("PP2405002") == "WaitConfirmed" }
        // outsourced: a waiting order can only be voided, one in production has no action
        tab(list, "外发工序单")
        val outRow = row(list, "PP2405011-PC240501")
        val out = texts(outRow)
        assertTrue(out.contains("作废"))
        // A waiting outsourced order offers 作废 but not 接单.
        assertFalse(out.contains("接单"))
        // not yet due and not brought back: the due state is shown in blue
        val dueState = outRow.findViewById<android.widget.TextView>(R.id.date_tv)
        assertEquals("未收回", dueState.text.toString())
        // The due label is drawn in accent_blue while the order is neither overdue nor brought
        // back.
        assertEquals(list.getColor(com.welsara.basemodule.R.color.accent_blue), dueState.currentTextColor)
        val outInProduction = texts(row(list, "PP2405012-PC240502"))
        assertFalse(outInProduction.any { it in listOf("作废", "接单", "取消接单", "去报工") })
        // received: accept or reject, never void
        tab(list, "接收工序单")
        val received = texts(row(list, "PP2405021-PC240501"))
        assertTrue(received.containsAll(listOf("接单", "拒单")))
        assertFalse(received.contains("作废"))
    }

    @Test
    fun ordersNeedThePowersToBeWorked() {
        // the maintainer (roles 12) sees received orders but not outsourced ones, and may not accept, reject or void
        val list = openList("13800000003", "cut-3321")
        assertTrue(texts(list).containsAll(listOf("自产工序单", "接收工序单")))
        assertFalse(texts(list).contains("外发工序单"))
        tab(list, "接收工序单")
        val waiting = texts(row(list, "PP2405021-PC240501"))
        // Without the powers, none of these buttons are drawn on a waiting received order.
        assertFalse(waiting.any { it in listOf("接单", "更多", "拒单", "作废") })
        click(list, "批量操作")
        clickDialog("批量接单")
        assertTrue(shown("无接单权限"))
        // The refusal keeps the list out of selection mode, so no selection counter shows.
        assertFalse(texts(list).contains("已选0条"))
        assertTrue(texts(row(list, "PP2405007-PC240502")).contains("去报工"))
        assertFalse(texts(row(list, "PP2405007-PC240502")).contains("取消接单"))
    }

    @Test
    fun outsourcedOrderShowsItsProgressPerProcess() {
        val list = openList("13800000001", "Qh#2024boss")
        tab(list, "外发工序单")
        row(list, "PP2405012-PC240502").performClick()
        val detail = follow(list, ProcessOrderDetailActivity::class.java)
        waitUntil("the progress") { texts(detail).contains("合肩缝") }
        val shown = texts(detail)
        // The quantities add up: 120 dispatched, 80 delivered and 120 − 80 = 40 still to deliver.
        assertTrue(shown.containsAll(listOf("PP2405012", "绍兴织锦印花", "派发数量", "120", "交付数量", "80", "待交付数量", "40", "总费用(元)", "80")))
        assertTrue(shown.containsAll(listOf("裁剪", "100%", "67%", "0%")))
        // The detail of an outsourced order offers no way to report work.
        assertFalse(shown.contains("去报工"))
    }

    @Test
    fun ownOrderInProductionGoesToReporting() {
        val list = openList("13800000001", "Qh#2024boss")
        row(list, "PP2405007-PC240502").performClick()
        val detail = follow(list, ProcessOrderDetailActivity::class.java)
        waitUntil("the detail") { texts(detail).contains("去报工") }
        assertTrue(texts(detail).containsAll(listOf("合肩缝", "25%", "取消接单")))
        click(detail, "去报工")
        val report = started(detail)
        // The report screen is checked only through its intent, which carries the order id without
        // the card part.
        assertEquals(BaoGong3Activity::class.java.name, report.component?.className)
        assertEquals("PP2405007", report.getStringExtra("processOrderId"))
        // the acceptance cancelled there: back in the list the order waits again
        click(detail, "取消接单")
        clickDialog("确认")
        waitUntil("cancelled") { shown("取消接单成功") }
        // The detail's result makes the list reload, and the row then shows the waiting state
        // again.
        deliver(detail, list)
        waitUntil("the list reloaded") { texts(row(list, "PP2405007-PC240502")).contains("未接单") }
    }
}
