/*
 * Runs the card list, cut-bed entry, progress and card process manager screens as the legacy
 * factory's manager, then checks the data stored in the server's productionOrders and reports
 * rows. shownCards reads card numbers from the adapter's data, so rows below the screen count too,
 * while single rows are tapped through row and clickIn. Entry screens are followed from the list,
 * submitted and awaited until they finish; card then reads the stored cutbeds or pcProcesses.
 * deliver hands the result back so that the list reloads. openManager opens the card process
 * manager with a search already typed.
 */
package com.welsara.jhtfactory.activity.product

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welsara.AppTestBase
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.adapter.ProduceCardAdapter
import com.welsara.jhtfactory.activity.bf.LrccsActivity
import com.welsara.jhtfactory.activity.bf.ProduceCardListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Production cards of the legacy factory: the card list, cut-bed quantities, production progress,
 * a card's processes and prices.
 */
class CardJobsTest : AppTestBase() {

    private fun openCards() = fromMenu("13900000001", "Dl@2024mgr", "生产卡列表", ProduceCardListActivity::class.java)

    /** The card numbers of the list's rows (all of them, also those below the small test screen), waited for until [done] holds. */
    private fun shownCards(list: Activity, done: (List<String>) -> Boolean): List<String> = waitFor("the cards") {
        (list.findViewById<RecyclerView>(R.id.recyclerView).adapter as ProduceCardAdapter).data.map { it.strPCId ?: "" }.takeIf(done)
    }

    /**
     * The card's server row by pcId; every caller expects it to exist.
     */
    private fun card(pcId: String) = serverRow("productionOrders", "pcId" to pcId)!!

    @Test
    fun cardListShowsTheCardsInProductionAndTheOutsourcedProgress() {
        val cards = openCards()
        // The default filter lists exactly these three cards, in this order.
        assertEquals(listOf("DL240601", "DL240602", "DL240603"), shownCards(cards) { it.isNotEmpty() })
        assertTrue(texts(row(cards, "DL240601"))
            .containsAll(listOf("QH-T101", "200", "2024-06-03", "杭州衣尚服饰", "浅蓝 M,浅蓝 L,白 M", "急单", "已裁床")))

        click(cards, "生产中")
        clickIn(popup(), "全部生产卡")
        // Switching the filter to all cards adds DL240520, which comes first.
        shownCards(cards) { it == listOf("DL240520", "DL240601", "DL240602", "DL240603") }

        // DL240601 has its fronts cut outside: "查看" offers the other factory's progress
        clickIn(row(cards, "DL240601"), "查看")
        clickDialog("外厂进度")
        waitUntil("the progress") {
            // More than one dialog may have been shown, so every dialog still showing is searched
            // through allTexts.
            ShadowDialog.getShownDialogs().any { d ->
                d.isShowing && allTexts(d.window!!.decorView).containsAll(listOf("绍兴织锦印花", "38%", "超期(未收回)"))
            }
        }
    }

    @Test
    fun cutBedCountsEnteredAreSaved() {
        val cards = openCards()
        clickIn(row(cards, "DL240602"), "录入裁床数")
        val entry = follow(cards, LrccsActivity::class.java)
        // Three taps on ＋ take the row's count from 0 to 3, as the next line checks.
        repeat(3) { clickIn(row(entry, "黑;S"), "＋") }
        assertEquals("3", row(entry, "黑;S").findViewById<EditText>(R.id.ed_cutbed_qty).text.toString())
        click(entry, "提交")

        waitUntil("saved") { entry.isFinishing }
        assertTrue(shown("录入成功"))
        val cut = card("DL240602").getAsJsonArray("cutbeds").map { it.asJsonObject }
        // Only the tapped row gets 3; the other row is saved as well, with 0.
        assertEquals(listOf("71021" to "3", "71022" to "0"), cut.map { it.get("pciId").asString to it.get("bundleNum").asString })
        // the list reloads: the card is now cut
        deliver(entry, cards)
        waitUntil("the card cut") { texts(row(cards, "DL240602")).contains("已裁床") }
    }
    @Test
    fun partWithNothingCutYetTakesItsCounts() {
        val cards = openCards()
        clickIn(row(cards, "DL240603"), "录入裁床数")
        val entry = follow(cards, LrccsActivity::class.java)
        waitUntil("the sleeves") { texts(entry).contains("袖子") }
        repeat(2) { clickIn(row(entry, "藏青;M"), "＋") }
        click(entry, "提交")

        waitUntil("saved") { entry.isFinishing }
        val cut = card("DL240603").getAsJsonArray("cutbeds").map { it.asJsonObject }
            .map { Triple(it.get("suiteType").asString, it.get("pciId").asString, it.get("bundleNum").asString) }
        // Only the sleeves part is saved, and its count is the two taps.
        assertEquals(listOf(Triple("袖子", "71041", "2")), cut)
    }
    /** The card process manager of the legacy factory, searching [search]. */
    private fun openManager(search: String): ProductionCardProcessManagerActivity {
        // Each call signs in as the same manager before typing the search text.
        return fromMenu("13900000001", "Dl@2024mgr", "生产卡工序管理", ProductionCardProcessManagerActivity::class.java).also {
            it.findViewById<EditText>(R.id.ed_search).setText(search)
        }
    }

    @Test
    fun progressOfACardAddsUpItsReports() {
        val progress = fromMenu("13900000001", "Dl@2024mgr", "查询生产进度", CheckProductionProgressActivity::class.java)
        progress.findViewById<EditText>(R.id.search_et).setText("DL240601")
        click(progress, "查询")

        // per process: count reported and share of the card's 200 pieces; reports with losses are marked
        waitUntil("the progress") { texts(progress).containsAll(listOf("生产卡：", "DL240601", "QH-T101")) }
        val list = progress.findViewById<RecyclerView>(R.id.rv)
        val rows = (0 until list.childCount).map { texts(list.getChildAt(it)) }
        // Shares are taken of the card's 200 pieces, so 50 gives 25% and 35 gives 17.5%; a row
        // without losses lacks the 有报损 label and so has one text fewer.
        assertEquals(listOf("1", "裁剪", "有报损", "50", "25%"), rows[0])
        assertEquals(listOf("2", "合肩缝", "有报损", "35", "17.5%"), rows[1])
        assertEquals(listOf("3", "上领", "0", "0%"), rows[2])
        // Five process rows are laid out for this card.
        assertEquals(5, rows.size)

        // a row with losses lists the logs of its reports
        list.getChildAt(0).performClick()
        // A log entry pairs the report time and the reporter with the counts of good and scrapped
        // pieces.
        waitUntil("the report's log") { dialogTexts().contains("2024-06-05 09:00:00\n郑国强 良品50，报废3") }
    }

    @Test
    fun processPricesOfACardAreSavedAndCoverItsReports() {
        val manager = openManager("DL2406")
        clickIn(row(manager, "DL240601"), "DL240601")
        val price = row(manager, "合肩缝").findViewById<EditText>(R.id.ed_price)
        assertEquals("0.45", price.text.toString())
        price.requestFocus()
        // Gives the focus handler time to select the text, so that setText replaces it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the text is selected for typing
        price.setText("0.6")
        click(manager, "提交")
        // 是 makes the reports already made take the new price, and 提交 then confirms the save.
        clickDialog("是")
        clickDialog("提交")

        waitUntil("saved") { shown("保存成功") }
        val saved = card("DL240601").getAsJsonArray("pcProcesses").map { it.asJsonObject }.first { it.get("processName").asString == "合肩缝" }
        assertEquals("0.6", saved.get("price").asString)
        // "是": the 35 pieces already reported on it are paid at the new price
        val report = serverRow("reports", "friId" to "L2001")!!
        assertEquals("0.6", report.get("price").asString)
        // The 35 pieces reported at the new price give 35 × 0.6 = 21.
        assertEquals("21", report.get("amount").asString)
    }
    @Test
    fun partsCutAreEnteredPerPartAndAPartGivenOutStays() {
        val cards = openCards()
        clickIn(row(cards, "DL240601"), "录入裁床数")
        val entry = follow(cards, LrccsActivity::class.java)
        // the fronts are selected first, with their counts
        waitUntil("the fronts") { texts(entry).contains("前片") }
        // The fronts open first and show the count already cut for this colour and size, 8.
        assertEquals("8", row(entry, "浅蓝;M").findViewById<EditText>(R.id.ed_cutbed_qty).text.toString())
        click(entry, "删除部件")
        assertTrue(shown("部件「前片」已外发，不允许删除"))
        clickDialog("确定")

        click(entry, "添加部件")
        assertTrue(texts(popup()).containsAll(listOf("前片", "后片", "袖子")))
        assertTrue(!texts(popup()).contains("领子")) // a part switched off is not offered
        val parts = popup().findViewById<RecyclerView>(R.id.rv)
        // The popup lays its rows out after it is shown, so the tap waits until all three are
        // present.
        waitUntil("the parts laid out") { parts.childCount == 3 }
        clickIn(row(parts, "后片"), "后片")
        clickIn(popup(), "提交")
        click(entry, "后片")
        repeat(2) { clickIn(row(entry, "白;M"), "＋") }
        click(entry, "提交")

        waitUntil("saved") { entry.isFinishing }
        val cut = card("DL240601").getAsJsonArray("cutbeds").map { it.asJsonObject }
            .map { Triple(it.get("suiteType").asString, it.get("pciId").asString, it.get("bundleNum").asString) }
        // The fronts keep their counts, and the back follows them with its 2.
        assertEquals(listOf(Triple("前片", "71011", "8"), Triple("前片", "71012", "7"), Triple("后片", "71013", "2")), cut)
    }
    @Test
    fun temporaryProcessAddedToAPartIsSavedAndShownWithIt() {
        val manager = openManager("DL240601")
        click(manager, "搜索")
        // the whole piece takes no temporary process
        waitUntil("the card") { texts(manager).contains("整套") }
        // The whole-set part shows no button for adding a temporary process.
        assertTrue(!texts(manager).contains("添加临时工序"))

        click(manager, "前片")
        click(manager, "添加临时工序")
        val add = ShadowDialog.getLatestDialog()
        add.findViewById<EditText>(R.id.tv_name).setText("绣花")
        add.findViewById<EditText>(R.id.tv_price).setText("1.2")
        clickDialog("提交")

        waitUntil("added") { shown("新增成功") }
        val saved = card("DL240601").getAsJsonArray("pcProcesses").map { it.asJsonObject }.first { it.get("processName").asString == "绣花" }
        // The process is saved under the part it was added to, as type 临时, with the typed price.
        assertEquals(listOf("901", "前片", "临时", "1.2"), listOf("suiteType", "suiteName", "type", "price").map { saved.get(it).asString })
        // the reloaded card stays on the part, which now lists the new process
        waitUntil("the part's processes") { texts(manager).contains("绣花") }
    }
}
