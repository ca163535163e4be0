package com.welsara.jhtfactory.activity.product

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.AppTestBase
import com.welsara.basemodule.widget.rv.w.DragItemTouchHelperCallback
import com.welsara.jhtfactory.activity.customer.SelectSimpleCustomerListActivity
import com.welsara.jhtfactory.activity.setting.ProductionOrderFilterSortSetActivity
import com.welsara.jhtfactory.activity.product.orderdetail.ProductionOrderDetailActivity
import com.welsara.jhtfactory.activity.product.orderdetailedit.ProductionOrderDetailEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * Production orders of the cooperative factory: the list, its search, scan, status, overdue and filter pops,
 * one order, order and node status, edit and approve, the order of the filters.
 */
class OrderJobsTest : AppTestBase() {

    private fun openList(account: String = "13800000001", password: String = "Qh#2024boss") = fromMenu(account, password, "生产单列表", ProductionOrderListActivity::class.java)

    /** The order numbers the list shows, waited for until [done] holds for them. */
    private fun shownOrders(list: Activity, done: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> = waitFor("the orders") {
        boundRows(list.findViewById(com.welsara.jhtfactory.R.id.rv))
            .mapNotNull { it.findViewById<TextView>(com.welsara.jhtfactory.R.id.pcbid_tv)?.text?.toString() }.takeIf(done)
    }

    private fun order(pcId: String) = serverRow("productionOrders", "pcId" to pcId)!!

    @Test
    fun listShowsTheOrdersOfTheSavedStatusesAndSearches() {
        val list = openList()
        // default statuses 待审核, 生产中, 审核未通过 of the default process flow, newest first
        assertEquals(listOf("PC240502", "PC240501"), shownOrders(list))
        val row = row(list, "PC240501")
        assertTrue(texts(row).containsAll(listOf("生产中", "男式牛津纺衬衫", "数据录入")))

        list.findViewById<TextView>(com.welsara.jhtfactory.R.id.search_et).text = "0502"
        click(list, "搜索")
        assertEquals(listOf("PC240502"), shownOrders(list) { it == listOf("PC240502") })
    }
    /** The detail of [pcId] as its list row opens it. */
    private fun openDetail(pcId: String, account: String = "13800000001", password: String = "Qh#2024boss"): ProductionOrderDetailActivity {
        val list = openList(account, password)
        row(list, pcId).performClick()
        return follow(list, ProductionOrderDetailActivity::class.java).also { detail ->
            waitUntil("the detail") { detail.findViewById<TextView>(com.welsara.jhtfactory.R.id.pcbid_tv).text.toString() == pcId }
        }
    }

    @Test
    fun detailShowsTheOrderItsStylesAndItsLog() {
        val detail = openDetail("PC240501")
        assertTrue(texts(detail).containsAll(listOf("生产中", "QH-T101", "男式牛津纺衬衫", "杭州衣尚服饰", "宁波顺达制衣", "HT-240501", "领口需加衬", "数据录入", "状态更新")))

        click(detail, "款信息")
        // colours head their sizes; each size shows its task and node quantities, the head the totals
        waitUntil("the styles") { allTexts(detail.window.decorView).containsAll(listOf("浅蓝", "白", "L", "80", "任务数\n240", "裁床数\n220")) }

        click(detail, "更多")
        clickDialog("生产日志")
        val log = follow(detail, com.welsara.jhtfactory.activity.log.LogActionActivity::class.java)
        waitUntil("the log") { texts(log).any { it.startsWith("创建生产单") } && texts(log).contains("周海") }
    }

    @Test
    fun statusUpdateFinishesTheOrderAndItsPrePurchase() {
        val detail = openDetail("PC240501")
        click(detail, "状态更新")
        clickDialog("生产完成")
        clickDialog("确定")
        // the order has a running pre-purchase: finishing asks whether it follows
        clickDialog("同步完结(生产单+预采单)")
        waitUntil("the order finished") { shown("更新成功") }
        assertEquals("生产完成", order("PC240501").get("status").asString)
        assertEquals("", order("PC240501").get("purchaseRunStatus").asString)
        waitUntil("the detail reloaded") { detail.findViewById<TextView>(com.welsara.jhtfactory.R.id.production_status_tv).text.toString() == "生产完成" }
    }
    @Test
    fun orderApprovedWithANewCustomerIsInProduction() {
        val list = openList()
        clickIn(row(list, "PC240502"), "审核")
        val edit = follow(list, ProductionOrderDetailEditActivity::class.java)
        waitUntil("the order") { edit.findViewById<TextView>(com.welsara.jhtfactory.R.id.pcbid_tv).text.toString() == "PC240502" }

        click(edit, "审核通过")
        click(edit, "客户")
        val picker = follow(edit, SelectSimpleCustomerListActivity::class.java)
        clickIn(row(picker, "广州木棉童装"), "广州木棉童装")
        assertTrue(picker.isFinishing)
        deliver(picker, edit)
        edit.findViewById<TextView>(com.welsara.jhtfactory.R.id.contract_number_et).text = "HT-240502-A"
        click(edit, "备注")
        dialog("完成").findViewById<TextView>(com.welsara.basemodule.R.id.et).text = "周五前交货"
        clickDialog("完成")
        click(edit, "保存")

        waitUntil("saved") { edit.isFinishing }
        val saved = order("PC240502")
        assertEquals("生产中", saved.get("status").asString)
        assertEquals("203", saved.get("cusId").asString)
        assertEquals("HT-240502-A", saved.get("contractNo").asString)
        assertEquals("周五前交货", saved.get("remark").asString)
        assertFalse(saved.get("reviewDate").asString.isEmpty())
        // the list reloads and shows the order in production, with data entry as its action
        deliver(edit, list)
        waitUntil("the list reloaded") { texts(row(list, "PC240502")).containsAll(listOf("生产中", "数据录入")) }
    }
    /** The edit screen of [pcId] as its detail's 编辑 opens it (clicked again until it opens). */
    private fun openEdit(detail: ProductionOrderDetailActivity, pcId: String): ProductionOrderDetailEditActivity {
        clickUntil(detail, "编辑") { shadowOf(detail).peekNextStartedActivity() != null }
        return follow(detail, ProductionOrderDetailEditActivity::class.java).also { edit ->
            waitUntil("the order") { edit.findViewById<TextView>(com.welsara.jhtfactory.R.id.pcbid_tv).text.toString() == pcId }
        }
    }

    @Test
    fun orderWithItsDeliveryDateClearedStillShows() {
        val detail = openDetail("PC240501")
        val edit = openEdit(detail, "PC240501")
        // the date's end icon clears it
        val date = edit.supportFragmentManager.findFragmentByTag("0")!!.requireView().findViewById<TextView>(com.welsara.jhtfactory.R.id.delivery_date_tv)
        date.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, date.width - 1f, 1f, 0))
        click(edit, "保存")
        waitUntil("saved") { edit.isFinishing }
        assertEquals("", order("PC240501").get("beforeDeliveryDate").asString)

        // the detail, the edit screen and the list show the order without a date
        deliver(edit, detail)
        waitUntil("the detail reloaded") { detail.findViewById<TextView>(com.welsara.jhtfactory.R.id.delivery_date_tv).text.isEmpty() }
        val again = openEdit(detail, "PC240501")
        waitUntil("the form filled") { texts(again).contains("宁波顺达制衣") }
        assertTrue(texts(row(launch(ProductionOrderListActivity::class.java), "PC240501")).contains("预计交货日期："))
    }

    @Test
    fun remarksReopenedInTheEditAreKept() {
        val edit = openEdit(openDetail("PC240501"), "PC240501")
        // the order's remark, reopened and confirmed as it is
        click(edit, "备注")
        dialog("完成").findViewById<TextView>(com.welsara.basemodule.R.id.et).text = "领口<2cm & 袖口加固"
        clickDialog("完成")
        clickUntil(edit, "备注") { windows().any { find(it, "完成") != null } }
        clickDialog("完成")
        // the step's stored remark shows in its dialog, and the user adds to it
        click(edit, "进度查看")
        row(edit, "面料 - 面料已到").performClick()
        val remark = dialog("确定").findViewById<EditText>(com.welsara.jhtfactory.R.id.remark_et)
        assertEquals("面料周三到", remark.text.toString())
        remark.append("，已催")
        clickDialog("确定")
        click(edit, "保存")

        waitUntil("saved") { edit.isFinishing }
        val saved = order("PC240501")
        assertEquals("领口<2cm & 袖口加固", saved.get("remark").asString)
        assertEquals("面料周三到，已催", saved.getAsJsonObject("nodes").getAsJsonObject("11").get("remark").asString)
    }
    /** The names of the filter pop's rows, in their order. */
    private fun filterNames(pop: View): List<String> =
        boundRows(pop.findViewById(com.welsara.jhtfactory.R.id.rv)).map { it.findViewById<TextView>(com.welsara.jhtfactory.R.id.type_name).text.toString() }

    @Test
    fun filtersReorderedShowInTheNewOrder() {
        val list = openList()
        click(list, "筛选")
        assertEquals(listOf("创建时间", "款号", "生产单名称", "订单生产商", "环节合作商", "客户"), filterNames(popup()).take(6))
        clickIn(popup(), "去设置")
        val sort = follow(list, ProductionOrderFilterSortSetActivity::class.java)

        // a long-press drag of 客户 to the top: the touch helper hands each step to the adapter
        val rv = sort.findViewById<RecyclerView>(com.welsara.jhtfactory.R.id.rv)
        waitUntil("the filters") { rv.findViewHolderForAdapterPosition(5) != null }
        val drag = rv.adapter as DragItemTouchHelperCallback.OnDragItemTouchHelperListener
        for (position in 5 downTo 1) {
            drag.onMove(rv.findViewHolderForAdapterPosition(position)!!, rv.findViewHolderForAdapterPosition(position - 1)!!)
            idle()
        }
        click(sort, "确定")
        assertTrue(shown("保存成功"))

        clickUntil(list, "筛选") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        assertEquals(listOf("客户", "创建时间", "款号", "生产单名称", "订单生产商", "环节合作商", "裁剪状态"), filterNames(popup()).take(7))
    }
    /** Picks [text] in the list's status or overdue pop, opened from [bar]. */
    private fun pick(list: Activity, bar: String, vararg texts: String, ensure: Boolean = false) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val before = app.latestPopupWindow
        clickUntil(list, bar) { app.latestPopupWindow.let { it != null && it !== before && it.isShowing } }
        texts.forEach { clickIn(popup(), it) }
        if (ensure) clickIn(popup(), "确定")
    }

    @Test
    fun overdueAndStatusPopsNarrowTheListAndTheStatusesAreKept() {
        val list = openList()
        shownOrders(list)
        pick(list, "超期情况", "已超期")
        assertEquals(listOf("PC240501"), shownOrders(list) { it == listOf("PC240501") })
        pick(list, "已超期", "安全期")
        assertEquals(listOf("PC240502"), shownOrders(list) { it == listOf("PC240502") })
        pick(list, "安全期", "全部")

        // the status pop counts the orders of the default flow; 生产完成 alone replaces the saved statuses
        pick(list, "生产状态")
        assertTrue(texts(popup()).containsAll(listOf("生产中(1)", "生产完成(1)", "待审核(1)", "已作废", "审核未通过(0)")))
        pick(list, "生产状态", "待审核(1)", "生产中(1)", "审核未通过(0)", "生产完成(1)", ensure = true)
        assertEquals(listOf("PC240503"), shownOrders(list) { it == listOf("PC240503") })
        assertEquals(listOf("PC240503"), shownOrders(launch(ProductionOrderListActivity::class.java)) { it == listOf("PC240503") })
    }

    /** The filter pop's row of the filter [name]. */
    private fun filterRow(name: String): View =
        boundRows(popup().findViewById(com.welsara.jhtfactory.R.id.rv)).first { texts(it).contains(name) }

    @Test
    fun filterPopPickersNarrowTheListAndTheStatusBarStillApplies() {
        val list = openList()
        shownOrders(list)
        click(list, "筛选")
        filterRow("客户").findViewById<View>(com.welsara.jhtfactory.R.id.click_tv).performClick()
        val picker = follow(list, SelectSimpleCustomerListActivity::class.java)
        clickIn(row(picker, "上海简朴商贸"), "上海简朴商贸")
        deliver(picker, list)
        assertTrue(texts(filterRow("客户")).contains("上海简朴商贸"))
        clickIn(popup(), "确定")
        // of the customer's orders the voided one stays out: the status bar still holds 待审核, 生产中, 审核未通过
        assertEquals(listOf("PC240502"), shownOrders(list) { it == listOf("PC240502") })

        clickUntil(list, "筛选") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        filterRow("订单生产商").findViewById<View>(com.welsara.jhtfactory.R.id.click_tv).performClick()
        // the picker ticks a supplier by its icon
        dialogRow("苏州恒丰辅料").findViewById<View>(com.welsara.basemodule.R.id.iv).performClick()
        clickDialog("确定")
        assertTrue(texts(filterRow("订单生产商")).contains("苏州恒丰辅料"))
        clickIn(popup(), "确定")
        shownOrders(list) { it.isEmpty() }
    }

    @Test
    fun scannedOrderNumberIsSearched() {
        val list = openList()
        shownOrders(list)
        list.findViewById<View>(com.welsara.jhtfactory.R.id.scan_iv).performClick()
        val scanner = follow(list, com.welsara.jhtfactory.activity.ScanDoActivity::class.java)
        scan(scanner, "PC240501")
        assertTrue(scanner.isFinishing)
        deliver(scanner, list)
        assertEquals("PC240501", list.findViewById<TextView>(com.welsara.jhtfactory.R.id.search_et).text.toString())
        assertEquals(listOf("PC240501"), shownOrders(list) { it == listOf("PC240501") })
    }
    @Test
    fun statusUpdateWithoutTheProductionRightChangesOnlyCutAndNodes() {
        // the cutting lead may update the cut status, not the order's
        val detail = openDetail("PC240501", "13800000003", "cut-3321")
        click(detail, "状态更新")
        clickDialog("生产完成")
        assertTrue(shown("您无生产单状态更新权限"))
        clickDialog("裁剪完成")
        // 面料 has no leaders, so he may set its state; 质检 is led by 周海
        dialogRow("面料").findViewById<View>(com.welsara.jhtfactory.R.id.initial_status_ll).performClick()
        clickDialog("待到料")
        dialogRow("质检").findViewById<View>(com.welsara.jhtfactory.R.id.initial_status_ll).let { assertFalse(it.isEnabled) }
        clickDialog("确定")

        waitUntil("updated") { shown("更新成功") }
        val saved = order("PC240501")
        assertEquals("生产中", saved.get("status").asString)
        assertEquals("裁剪完成", saved.get("cutbedStatus").asString)
        assertEquals("111", saved.getAsJsonObject("nodes").getAsJsonObject("11").get("cur").asString)
        assertEquals("151", saved.getAsJsonObject("nodes").getAsJsonObject("15").get("cur").asString)
    }

    @Test
    fun savingAnOrderChecksTheRightAndAsksAboutThePrePurchase() {
        // without the audit right the list refuses to open the approval
        val cutter = openList("13800000003", "cut-3321")
        clickIn(row(cutter, "PC240502"), "审核")
        assertTrue(shown("您没有「审核」权限，请联系管理员开通！"))
        assertTrue(shadowOf(cutter).peekNextStartedActivity() == null)

        // voiding an order with a running pre-purchase asks whether that follows; here it does not
        val detail = openDetail("PC240501")
        click(detail, "编辑")
        val edit = follow(detail, ProductionOrderDetailEditActivity::class.java)
        click(edit, "作废订单")
        click(edit, "保存")
        clickDialog("作废生产单")
        waitUntil("saved") { edit.isFinishing }
        val saved = order("PC240501")
        assertEquals("已作废", saved.get("status").asString)
        assertEquals("生产中", saved.get("lastCardState").asString)
        assertEquals("Running", saved.get("purchaseRunStatus").asString)
    }
    @Test
    fun photoAddedToAnOrderIsUploadedSavedAndShown() {
        val detail = openDetail("PC240501")
        click(detail, "编辑")
        val edit = follow(detail, ProductionOrderDetailEditActivity::class.java)
        waitUntil("the order") { edit.findViewById<TextView>(com.welsara.jhtfactory.R.id.pcbid_tv).text.toString() == "PC240501" }
        val pics = edit.findViewById<RecyclerView>(com.welsara.basemodule.R.id.rv)
        boundRows(pics).first().findViewById<View>(com.welsara.basemodule.R.id.add_iv).performClick()
        pickPhoto(edit)
        waitUntil("uploaded and shown") {
            boundRows(pics).firstOrNull()?.findViewById<View>(com.welsara.basemodule.R.id.show_rl)?.visibility == View.VISIBLE
        }
        val url = serverRows("ossFiles")[0].get("url").asString
        click(edit, "保存")

        waitUntil("saved") { edit.isFinishing }
        assertEquals(listOf(url), order("PC240501").getAsJsonArray("remarkPics").map { it.asString })
        // the detail reloads with the photo, which opens in the viewer
        deliver(edit, detail)
        waitFor("the photo shown") {
            boundRows(detail.findViewById(com.welsara.basemodule.R.id.rv)).firstOrNull()
                ?.takeIf { it.findViewById<View>(com.welsara.basemodule.R.id.show_rl)?.visibility == View.VISIBLE }
        }.performClick()
        val viewer = started(detail)
        assertEquals(com.welsara.midappmodule.widget.image.ShowImageListActivity::class.java.name, viewer.component!!.className)
        val shownPics = viewer.getParcelableArrayListExtra<com.welsara.basemodule.model.ShowImageModel>("pics")!!
        assertEquals(listOf(url), shownPics.map { it.remotePath })
        launch(com.welsara.midappmodule.widget.image.ShowImageListActivity::class.java, viewer)
    }
}
