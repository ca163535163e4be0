/*
 * Covers production data entry as the manager: recording node quantities for an order, smart entry
 * from scanned tickets and hand-picked SKUs, and reviewing, voiding and editing records from the
 * record list. Most tests drive screens with clickId, pickNode and clickDialog, then read the
 * newest server record through lastRecord or record. Some tests create records directly through
 * ProductionApi, or review them through ProductManageApi, to skip the entry screens. Child screens
 * are worked inside child, which finishes them and delivers their result so that the parent takes
 * in their rows. listed finds a record in the list by searching its id, and opened opens it and
 * waits for the detail texts.
 */
package com.welsara.jhtfactory.activity.product

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welsara.AppTestBase
import com.welsara.midappmodule.model.request.production.Item
import com.welsara.midappmodule.model.request.production.ProductionRecordRequestModel
import com.welsara.midappmodule.model.response.process.ProcessItemModel
import com.welsara.midappmodule.model.response.production.CardItem
import com.welsara.midappmodule.netservice.production.ProductionApi
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanAddSkuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/**
 * Data entry: node data of one production order, smart entry over SKUs and tickets, the record
 * list (filter, review, void, logs) and one record (detail and edit, Normal and smart records).
 */
class EntryJobsTest : AppTestBase() {

    /**
     * Every test starts signed in as the manager, including those that launch screens directly
     * instead of through the menu.
     */
    @Before
    fun loginManager() {
        login("13800000001", "Qh#2024boss")
    }

    /** Clicks the view [id] of [activity] (or of [root]). */
    private fun clickId(activity: Activity, id: Int, root: View = activity.window.decorView) {
        // A missing view fails with its id instead of a null pointer later on, and idle lets the
        // work started by the click run.
        val view = root.findViewById<View>(id) ?: throw AssertionError("no view $id")
        view.performClick()
        idle()
    }

    /** Picks the data-entry node (and the node's supplier) on [screen]. */
    private fun pickNode(screen: Activity, node: String, supplier: String? = null) {
        // The node is picked first, and the supplier dialog is opened only when a supplier is
        // given.
        clickId(screen, R.id.tv_shujulruhuanjie)
        clickDialog(node)
        if (supplier == null) return
        clickId(screen, R.id.tv_supplier_hjhz)
        clickDialog(supplier)
    }

    /** The rows of the screen's list (rv_content). */
    private fun rows(activity: Activity): List<CardItem> =
        (activity.findViewById<RecyclerView>(R.id.rv_content).adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<CardItem>()

    /**
     * The server record with this ppiId; it must exist.
     */
    private fun record(ppiId: String) = serverRow("nodeRecords", "ppiId" to ppiId)!!

    /** The input boxes shown under [view]. */
    private fun shownEdits(view: View): List<EditText> = when {
        // A hidden view hides its whole subtree, so the walk stops there and returns only visible
        // boxes.
        !view.isShown -> emptyList()
        view is EditText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownEdits(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The record the server added last. */
    private fun lastRecord() = serverRows("nodeRecords").last()

    @Test
    fun nodeDataIsRecordedForAnOrder() {
        val list = follow(tapMenu("生产单列表"), ProductionOrderListActivity::class.java)
        waitUntil("orders listed") { (list.findViewById<RecyclerView>(R.id.rv).adapter?.itemCount ?: 0) > 0 }
        // The typed text takes effect only once search_tv is tapped.
        list.findViewById<TextView>(R.id.search_et).text = "PC240501"
        clickId(list, R.id.search_tv)
        val order = row(list, "PC240501")
        // The option button is searched for inside the found row, not the whole screen.
        clickId(list, R.id.option_tv, order)
        val screen = follow(list, ProductionRecordActivity::class.java)
        waitUntil("the order's SKUs") { rows(screen).size == 3 }

        pickNode(screen, "车缝数")
        clickId(screen, R.id.btn_task)
        // the supplier chosen after the quantities: the total follows the last prices it got for the node (1.3, 1.3, 2.5)
        clickId(screen, R.id.tv_supplier_hjhz)
        clickDialog("绍兴织锦印花")
        waitUntil("last prices") { rows(screen).all { !it.checkPrice.isNullOrEmpty() } }
        // The task quantities 100, 80 and 60 at the supplier's last prices 1.3, 1.3 and 2.5 give
        // 130 + 104 + 150 = 384.
        assertEquals("384", part<TextView>(screen, R.id.tv_total_amount).text.toString())
        // 额外成本: its dialog shows one input box, and what is typed there is added to the record
        clickId(screen, R.id.iv_edit)
        val boxes = shownEdits(dialog("额外成本"))
        // The extra-cost dialog must show exactly one visible input box.
        assertEquals(1, boxes.size)
        boxes[0].setText("16")
        clickDialog("保存")
        clickId(screen, R.id.btn_record)

        waitUntil("saved") { shown("录入成功") }
        val saved = lastRecord()
        assertEquals("131", saved.get("fpniId").asString)
        assertEquals("302", saved.get("nodeSupplierId").asString)
        // the task quantities at those prices and the extra cost
        assertEquals("16", saved.get("otherFee").asString)
        // The total of 384 plus the extra cost of 16 gives the amount 400.
        assertEquals("400", saved.get("amount").asString)
        assertEquals(listOf("100", "80", "60"), saved.getAsJsonArray("items").map { it.asJsonObject.get("qty").asString })
    }

    /** Opens the screen [from] started as [type], lets [use] work it, finishes it and hands its result back. */
    private fun <T : Activity> child(from: Activity, type: Class<T>, use: (T) -> Unit) {
        val screen = follow(from, type)
        use(screen)
        // The screen is finished before deliver so that its result is ready for the parent.
        screen.finish()
        deliver(screen, from)
    }

    /** Smart entry at 车缝数 for 绍兴织锦印花, from the workbench, with the ticket [code] scanned in. */
    private fun smartEntry(code: String): AiProductionRecordActivity {
        val screen = follow(tapMenu("数据智能录入"), AiProductionRecordActivity::class.java)
        pickNode(screen, "车缝数", "绍兴织锦印花")
        clickId(screen, R.id.btn_scan_add)
        child(screen, ScanAddSkuActivity::class.java) { scan ->
            scan.onScanEnter(code)
            waitUntil("ticket added") { shown("添加成功") }
        }
        return screen
    }

    @Test
    fun smartEntryRecordsScannedTicketsAndAddedSkus() {
        // Keeps the newest id from before the run, so the records this test adds can later be
        // picked out as those with a larger id.
        val before = lastRecord().get("ppiId").asInt
        val screen = smartEntry("BF240502001")
        clickId(screen, R.id.btn_handle_add)
        child(screen, HandleAddGoodsActivity::class.java) { add ->
            // the first page (SKUs of orders in production) loads before the search, whose answer then replaces it
            waitUntil("the first page") { rows(add).isNotEmpty() }
            val firstPage = rows(add)
            add.findViewById<TextView>(R.id.ed_search).text = "QH-T101"
            clickId(add, R.id.btn_search)
            waitUntil("the style's SKUs") {
                // The identity check makes sure the search answer replaced the first page, rather
                // than first-page rows that happened to match.
                rows(add).none { row -> firstPage.any { it === row } } && rows(add).map { it.skuId } == listOf("QH-T101-BL-M", "QH-T101-BL-L", "QH-T101-WH-M")
            }
            clickId(add, R.id.iv_check)
            add.findViewById<TextView>(R.id.ed_qty_fill).text = "5"
            // Fills the quantity 5 into every checked SKU.
            clickId(add, R.id.tv_fill_qty_price)
            clickId(add, R.id.btn_commit)
        }
        // One row for the ticket plus the three SKUs added by hand.
        waitUntil("4 rows") { rows(screen).size == 4 }
        clickId(screen, R.id.btn_record)

        waitUntil("saved") { shown("录入成功") }
        // process orders are to be made, so the two styles became two records: the ticket's order, and the
        // SKUs added by hand on the style's order in production
        val saved = serverRows("nodeRecords").filter { it.get("ppiId").asInt > before }
        assertEquals(listOf("Smart", "Smart"), saved.map { it.get("type").asString })
        // Compared as a set of sets, so neither the order of records nor the order of items
        // matters: 15 pieces from the ticket on one order, and 5 of each SKU on the other.
        assertEquals(setOf(setOf("PC240502:QH-P205-BK-S:15"), setOf("PC240501:QH-T101-BL-M:5", "PC240501:QH-T101-BL-L:5", "PC240501:QH-T101-WH-M:5")),
            saved.map { r -> r.getAsJsonArray("items").map { it.asJsonObject.let { i -> "${i["pcId"].asString}:${i["skuId"].asString}:${i["qty"].asString}" } }.toSet() }.toSet())
    }

    @Test
    fun quantityTypedOnTheNumberKeysIsRecorded() {
        val screen = follow(tapMenu("数据智能录入"), AiProductionRecordActivity::class.java)
        pickNode(screen, "车缝数", "绍兴织锦印花")
        clickId(screen, R.id.btn_scan_add)
        child(screen, ScanAddSkuActivity::class.java) { scan ->
            // the quantity chosen at each scan (not a fixed one), typed on the number keys as "5."
            clickId(scan, R.id.btn_qty_type)
            clickDialog("否")
            clickDialog("提交")
            scan.onScanEnter("QH-T101-BL-M")
            // The keys 5 and . are typed before 提交, and the recorded quantity is 5.
            listOf("5", ".", "提交").forEach { clickDialog(it) }
            waitUntil("SKU added") { shown("添加成功") }
        }
        waitUntil("its row") { rows(screen).size == 1 }
        clickId(screen, R.id.btn_record)
        waitUntil("saved") { shown("录入成功") }
        assertEquals(listOf("QH-T101-BL-M:5"), lastRecord().getAsJsonArray("items").map { it.asJsonObject.let { i -> "${i["skuId"].asString}:${i["qty"].asString}" } })
    }

    /** Enters quantities of SKUs of [pcId] at node [fpniId] as the data-entry screen sends them; the new record's id. */
    private fun enter(pcId: String, fpniId: String, vararg skuQty: Pair<String, String>): String {
        // Builds the request the entry screen would send, with supplier 303 and cost price 2 for
        // every SKU.
        val model = ProductionRecordRequestModel().apply {
            this.pcId = pcId
            this.fpniId = fpniId
            nodeSupplierId = "303"
            items = ArrayList(skuQty.map { Item(skuId = it.first, qty = it.second, costPrice = "2") })
        }
        // Blocks until the server has stored the record, so that lastRecord can read it.
        ProductionApi.recordProductNode(model).blockingGet()
        return lastRecord().get("ppiId").asString
    }

    /** The record list from the workbench, searched for [ppiId]; its row. */
    private fun listed(ppiId: String): Pair<RecordListActivity, View> {
        val list = follow(tapMenu("数据录入管理"), RecordListActivity::class.java)
        list.findViewById<TextView>(R.id.search_et).text = ppiId
        clickId(list, R.id.search_tv)
        // Returns the list together with the row whose label carries the id.
        return list to row(list, "记录id：$ppiId")
    }

    /** The record [ppiId] opened from the record list as [type], once its texts are [loaded]. */
    private fun <T : Activity> opened(ppiId: String, type: Class<T>, loaded: (List<String>) -> Boolean): T {
        val (list, row) = listed(ppiId)
        clickId(list, R.id.layout_content, row)
        // The detail loads asynchronously, and loaded decides when its texts are complete.
        return follow(list, type).also { detail -> waitUntil("the record shown") { loaded(texts(detail)) } }
    }

    @Test
    fun recordIsReviewedInTheRecordList() {
        val ppiId = enter("PC240501", "121", "QH-T101-WH-M" to "5")
        val (list, row) = listed(ppiId)
        // A new record shows its node, quantity and recorder, and the unreviewed state.
        assertTrue(texts(row).containsAll(listOf("裁床数", "5", "周海", "待确认")))

        clickId(list, R.id.btn_confirm, row)
        waitUntil("reviewed") { shown("审核成功") }
        // The server's reviewStatus becomes Approved at once, while the row's label changes only
        // after a redraw.
        assertEquals("Approved", record(ppiId)["reviewStatus"].asString)
        waitUntil("the row redrawn") { texts(row(list, "记录id：$ppiId")).contains("已确认") }
    }

    @Test
    fun recordIsViewedAndEditedFromTheList() {
        val ppiId = enter("PC240501", "131", "QH-T101-WH-M" to "5")
        // The detail shows the quantity 5 and the amount 10, that is 5 × 2.
        val detail = opened(ppiId, RecordDetailActivity::class.java) { it.containsAll(listOf("记录id：$ppiId", "待确认", "环节\n车缝数", "记录员\n周海", "5", "10")) }

        clickId(detail, R.id.btn_edit)
        val edit = follow(detail, NormalRecordEditActivity::class.java)
        waitUntil("the record's SKUs") { rows(edit).size == 3 }
        // btn_task fills each SKU with its task quantity before the save.
        clickId(edit, R.id.btn_task)
        clickId(edit, R.id.btn_record)
        waitUntil("saved") { shown("保存成功") }
        // the task quantities now; only the SKU entered before had a price (2)
        val items = record(ppiId).getAsJsonArray("items").map { it.asJsonObject }
        assertEquals(listOf("100", "80", "60"), items.map { it["qty"].asString })
        // Of the quantities 100, 80 and 60, only the 60 pieces of the SKU entered earlier carry a
        // price of 2, so the amount is 60 × 2 = 120.
        assertEquals("120", record(ppiId)["amount"].asString)
    }

    @Test
    fun smartRecordIsViewedAndEdited() {
        // This record is at node 161 with a warehouse and is sent through smartRecordData, so it
        // opens on the other detail screen.
        val model = ProductionRecordRequestModel().apply {
            fpId = "1"
            fpniId = "161"
            nodeSupplierId = "302"
            wmsCoId = "401"
            whId = "1"
            items = arrayListOf(Item(skuId = "QH-T101-BL-M", qty = "4", costPrice = "3"), Item(skuId = "QH-T101-BL-L", qty = "6", costPrice = "3"))
        }
        ProductionApi.smartRecordData(model).blockingGet()
        val ppiId = lastRecord()["ppiId"].asString
        // The 4 + 6 = 10 pieces at a price of 3 give 30.
        val detail = opened(ppiId, RecordDetailOfUnNormalActivity::class.java) { it.containsAll(listOf("记录id：$ppiId", "待确认", "环节\n入库数", "仓库\n青禾成品仓", "10", "30")) }

        clickId(detail, R.id.btn_edit)
        val edit = follow(detail, RecordOfUnNormalEditActivity::class.java)
        waitUntil("the record's SKUs") { rows(edit).size == 2 }
        edit.findViewById<TextView>(R.id.ed_qty_fill).text = "7"
        clickId(edit, R.id.tv_fill_qty_price)
        clickId(edit, R.id.btn_commit)
        waitUntil("saved") { shown("保存成功") }
        assertEquals(listOf("7", "7"), record(ppiId).getAsJsonArray("items").map { it.asJsonObject["qty"].asString })
        // Both SKUs now hold 7, and 14 × 3 = 42.
        assertEquals("42", record(ppiId)["amount"].asString)
    }

    /** The view [id] of the data-entry screen, also in its list's header and footer. */
    private fun <V : View> part(screen: Activity, id: Int): V {
        val adapter = screen.findViewById<RecyclerView>(R.id.rv_content).adapter as BaseQuickAdapter<*, *>
        // Views inside the adapter's header or footer may not be found from the activity, so those
        // are tried next; a missing footer throws.
        return screen.findViewById(id) ?: adapter.headerLayout?.findViewById(id) ?: adapter.footerLayout!!.findViewById(id)
    }

    /** The data-entry screen of order [pcId] with its SKUs loaded. */
    private fun entryScreen(pcId: String): ProductionRecordActivity {
        // Opened directly with the order id extra, without going through the order list.
        val screen = launch(ProductionRecordActivity::class.java, Intent().putExtra("pcid", pcId))
        waitUntil("the order's SKUs") { rows(screen).isNotEmpty() }
        return screen
    }

    @Test
    fun nodeWarehouseAndQuantityAreRequired() {
        val screen = entryScreen("PC240501")
        val before = serverRows("nodeRecords").size
        clickId(screen, R.id.btn_record)
        // Each check stops the save with its own message, in this order: node, then warehouse,
        // then quantity.
        assertTrue(shown("请选择数据录入环节"))

        // the stock-in node syncs ERP stock: a warehouse of the order's receiving company first
        pickNode(screen, "入库数")
        // For the stock-in node, the save button's label changes to this text.
        assertEquals("生成已确认入库单", screen.findViewById<TextView>(R.id.btn_record).text.toString())
        clickId(screen, R.id.btn_record)
        assertTrue(shown("请选择仓库"))
        clickId(screen, R.id.tv_wms)
        clickDialog("青禾成品仓")
        clickId(screen, R.id.btn_record)
        assertTrue(shown("请输入数量"))
        // None of the refused saves added a record.
        assertEquals(before, serverRows("nodeRecords").size)
    }

    @Test
    fun unsentFillsTheBaseLessTheNodeAndPricesFollowTheSupplier() {
        val screen = entryScreen("PC240501")
        pickNode(screen, "车缝数", "绍兴织锦印花")
        waitUntil("last prices") { rows(screen).all { !it.checkPrice.isNullOrEmpty() } }
        // a supplier with no entries at this node has no last prices
        clickId(screen, R.id.tv_supplier_hjhz)
        clickDialog("宁波顺达制衣")
        // Switching supplier clears the prices fetched for the previous one.
        waitUntil("prices cleared") { rows(screen).all { it.checkPrice.isNullOrEmpty() } }

        clickId(screen, R.id.btn_unsent)
        for (item in rows(screen)) {
            val cut = item.processQtyDetail!!.first { it.fpniId == "121" }.qty!!.toBigDecimal()
            val sewn = item.processQtyDetail!!.first { it.fpniId == "131" }.qty!!.toBigDecimal()
            // For each SKU, the unsent quantity is the cut count at node 121 less the sewn count
            // at node 131, and never below zero.
            assertEquals((cut - sewn).max(BigDecimal.ZERO).compareTo(item.checkQty!!.toBigDecimal()), 0)
        }
        val total = rows(screen).sumOf { it.checkQty!!.toBigDecimal() }
        // The footer's total equals the sum of the filled quantities.
        assertEquals(0, total.compareTo(part<TextView>(screen, R.id.tv_total_qty).text.toString().toBigDecimal()))
    }

    @Test
    fun totalModeSpreadsTheTotalOverTheSkusUpToTheirCutCount() {
        val screen = entryScreen("PC240501")
        pickNode(screen, "后整数")
        part<TextView>(screen, R.id.ed_fill_total_qty).text = "150"
        part<TextView>(screen, R.id.ed_total_per_price).text = "0.5"
        // The amount shown before saving is 150 × 0.5 = 75.
        assertEquals("75", part<TextView>(screen, R.id.tv_total_amount).text.toString())
        clickId(screen, R.id.btn_record)
        waitUntil("saved") { shown("录入成功") }
        // cut: 100 light blue M, 80 light blue L
        assertEquals(listOf("QH-T101-BL-M:100", "QH-T101-BL-L:50"),
            lastRecord().getAsJsonArray("items").map { it.asJsonObject.let { i -> "${i["skuId"].asString}:${i["qty"].asString}" } })
        // The 150 pieces went 100 to the first SKU, up to its cut count, and the other 50 to the
        // next, so the amount is 150 × 0.5 = 75.
        assertEquals("75", lastRecord()["amount"].asString)
    }

    @Test
    fun ticketAlreadyEnteredAtTheNodeIsReportedAndRemoved() {
        val screen = smartEntry("BF240501001")
        val before = serverRows("nodeRecords").size
        clickId(screen, R.id.btn_record)
        clickDialog("一键删除已报工菲票")
        // The ticket had already been reported at this node, and the chosen option removes it,
        // leaving no rows and adding no record.
        assertTrue(shown("菲票号「B9001已上报，请勿重复扫菲！」"))
        assertEquals(before, serverRows("nodeRecords").size)
        assertTrue(rows(screen).isEmpty())
    }

    @Test
    fun approvedRecordIsNotVoidedUntilUnreviewed() {
        val ppiId = enter("PC240501", "121", "QH-T101-BL-L" to "2")
        // Reviewed through the API, so the list shows the record as approved from the start.
        ProductManageApi.batchReviewNodeRecords(arrayListOf(ppiId)).blockingGet()
        val (list, row) = listed(ppiId)
        clickId(list, R.id.btn_more, row)
        clickDialog("作废")
        assertTrue(shown("记录id:${ppiId}已审核不允许作废。"))
        // The row is looked up again before each tap, since the list redraws its rows.
        clickId(list, R.id.btn_cancel_confirm, row(list, "记录id：$ppiId"))
        waitUntil("unreviewed") { shown("反审核成功") }
        waitUntil("the row redrawn") { texts(row(list, "记录id：$ppiId")).contains("待确认") }
        clickId(list, R.id.btn_more, row(list, "记录id：$ppiId"))
        clickDialog("作废")
        clickDialog("确认")
        waitUntil("voided") { shown("作废成功") }
        assertEquals("Cancelled", record(ppiId)["status"].asString)

        // voided records leave the list of valid ones; their log tells what happened
        waitUntil("list reloaded") { rowIn(list.window.decorView, "记录id：$ppiId") == null }
        val logs = ProductManageApi.getPageList(ppiId).blockingGet()!!.map { it!!.name }
        // The log runs newest first, the reverse of the order in which the steps were taken.
        assertEquals(listOf("作废", "反审核", "审核", "新增"), logs)
    }

    @Test
    fun approvedRecordIsNotEdited() {
        val ppiId = enter("PC240501", "131", "QH-T101-BL-L" to "1")
        ProductManageApi.batchReviewNodeRecords(arrayListOf(ppiId)).blockingGet()
        val detail = opened(ppiId, RecordDetailActivity::class.java) { it.contains("已确认") && !it.contains("待确认") }
        clickId(detail, R.id.btn_edit)
        assertTrue(shown("记录id:${ppiId}已审核不允许编辑。"))
        // Nothing was started, so the edit screen never opened.
        assertNull(shadowOf(detail).peekNextStartedActivity())
    }

    @Test
    fun listIsFilteredByNode() {
        val sewn = enter("PC240501", "131", "QH-T101-BL-M" to "1")
        val cut = enter("PC240501", "121", "QH-T101-WH-M" to "1")
        val list = follow(tapMenu("数据录入管理"), RecordListActivity::class.java)
        // Both ids must be in the adapter's data before the filter is applied.
        waitUntil("both listed") { listed(list).containsAll(listOf(sewn, cut)) }

        clickId(list, R.id.btn_more)
        val pop = popup()
        // The node chooser sits inside the popup's item_node, so the search starts from there.
        clickId(list, com.welsara.basemodule.R.id.tv_choose, pop.findViewById(R.id.item_node))
        clickDialog("车缝数")
        clickId(list, R.id.ensure_tv, pop)
        waitUntil("filtered") { !listed(list).contains(cut) }
        assertTrue(listed(list).contains(sewn))
        // Every remaining row is at the chosen node.
        assertEquals(setOf("车缝数"), rowsOf(list).map { it.fpniName }.toSet())
    }

    /**
     * Record rows from the adapter's data, with entries of other types skipped.
     */
    private fun rowsOf(list: RecordListActivity) =
        (list.findViewById<RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<ProcessItemModel>()

    /** The record ids [list] holds. */
    private fun listed(list: RecordListActivity) = rowsOf(list).map { it.ppiId }
}
