package com.welsara.jhtfactory.activity.iidprocessprice

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.welsara.AppTestBase
import com.welsara.jhtfactory.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Piece prices of a style: 3.0 per report node, with suites and processes, and copying a node's prices
 * to other styles.
 */
@Config(qualifiers = "w1500dp-h3000dp")
class IidProcessPriceJobsTest : AppTestBase() {

    /** The price screen of the style [iId], opened from the goods list. */
    private fun openPrices(iId: String): IidProcessPriceSetActivity {
        val goods = fromMenu("13800000001", "Qh#2024boss", "款工序工价", IidProcessPriceSelectGoodsActivity::class.java)
        row(goods, iId).performClick()
        return follow(goods, IidProcessPriceSetActivity::class.java)
    }

    /** The rows of the process grid of the first suite shown: each row's texts. */
    private fun grid(set: Activity): List<List<String>> {
        val suites = set.findViewById<RecyclerView>(R.id.suite_rv)
        waitUntil("the processes") { suites.childCount > 0 && suites.getChildAt(0).findViewById<RecyclerView>(R.id.process_rv).childCount > 0 }
        val rv = suites.getChildAt(0).findViewById<RecyclerView>(R.id.process_rv)
        return (0 until rv.childCount).map { texts(rv.getChildAt(it)).filter { t -> t.isNotEmpty() } }
    }

    /** The row of [name] in the process grid of the first suite shown. */
    private fun processRow(set: Activity, name: String) = row(set.findViewById<View>(R.id.suite_rv).findViewById<View>(R.id.process_rv), name)

    /** Types [text] into the field [id] of the grid row [name] as the keyboard does (what it holds replaced). */
    private fun type(set: Activity, name: String, id: Int, text: String) {
        processRow(set, name).findViewById<TextView>(id).editableText.apply { replace(0, length, text) }
        idle()
    }

    private fun workPrice(fiId: String): JsonObject? = serverRow("workPrices", "fiId" to fiId, "fpniId" to "131")

    private fun processes(row: JsonObject) = row.getAsJsonArray("suiteTypes")[0].asJsonObject.getAsJsonArray("children").map { it.asJsonObject }

    @Test
    fun nodePricesSetForAStyleAreSaved() {
        val set = openPrices("QH-P205")
        click(set, "添加节点")
        clickDialog("车缝")
        clickDialog("车缝数")
        clickDialog("确定")
        set.findViewById<View>(R.id.add_process_ll).performClick()
        for (name in listOf("裁剪", "整烫包装")) row(dialog(name), name).findViewById<View>(R.id.item_iv).performClick()
        clickDialog("确定选择2个工序")
        assertEquals(listOf(listOf("1", "裁剪", "1", "0.3", "按尺码", "/", "0.3"), listOf("2", "整烫包装", "1", "0.5", "按尺码", "/", "0.5"),
            listOf("总计", "0.8", "0.8")), grid(set))
        // 整烫包装 done twice and both rows repriced: their subtotals, the unit prices' sum and the suite's range follow
        type(set, "整烫包装", R.id.process_count_et, "2")
        type(set, "裁剪", R.id.process_price_et, "0.35")
        type(set, "整烫包装", R.id.process_price_et, "0.6")
        assertEquals(listOf(listOf("1", "裁剪", "1", "0.35", "按尺码", "/", "0.35"), listOf("2", "整烫包装", "2", "0.6", "按尺码", "/", "1.2"),
            listOf("总计", "0.95", "1.55")), grid(set))
        click(set, "确定")
        waitUntil("saved") { shown("保存成功") }
        val saved = workPrice("FI1002")!!
        assertEquals("Confirmed", saved.get("status").asString)
        assertEquals(listOf(Triple("101", "0.35", "1"), Triple("105", "0.6", "2")),
            processes(saved).map { Triple(it.get("processId").asString, it.get("price").asString, it.get("processNum").asString) })
    }

    @Test
    fun unitPricesAddUpAndRangesSpanThePricesPerSize() {
        val set = openPrices("QH-T101")
        val rows = grid(set)
        // 上领 is priced per size (M 0.8, L 0.9); 锁眼钉扣 is done twice at 0.35
        assertEquals(listOf("2", "上领", "1", "0.8", "按尺码", "0.80-0.90", "0.80-0.90", "领尖对称"), rows[1])
        assertEquals(listOf("3", "锁眼钉扣", "2", "0.35", "按尺码", "/", "0.7"), rows[2])
        assertEquals(listOf("总计", "1.6", "1.95-2.05"), rows.last())
        // pricing 上领 for M only: its range and the suite's collapse to one price
        processRow(set, "上领").findViewById<View>(R.id.process_price_dimension_ll).performClick()
        row(dialog("上领"), "L").findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.process_enable_switch).isChecked = false
        clickDialog("确定")
        assertEquals(listOf("2", "上领", "1", "0.8", "按尺码", "0.80", "0.80", "领尖对称"), grid(set)[1])
        assertEquals(listOf("总计", "1.6", "1.95"), grid(set).last())
    }

    @Test
    fun nodePricesCopiedToAnotherStyle() {
        val set = openPrices("QH-T101")
        grid(set)
        set.findViewById<View>(R.id.more_iv).performClick()
        clickDialog("本款拷贝至其他款")
        val copy = follow(set, IidProcessPriceCopyGoodsActivity::class.java)
        // QH-S301 has prices at the node, QH-P205 none yet
        for (iId in listOf("QH-S301", "QH-P205")) row(copy, iId).findViewById<View>(R.id.select_iv).performClick()
        click(copy, "确定")
        // backing out of the overwrite warning takes the loading indicator away, and the copy can be asked again
        clickDialog("取消")
        assertEquals(false, loading())
        clickUntil(copy, "确定") { windows().any { find(it, "此工序模版将覆盖已设置的工序") != null } }
        clickDialog("确定")
        waitUntil("copied") { copy.isFinishing }
        val copied = workPrice("FI1003")!!
        val from = workPrice("FI1001")!!
        assertEquals(processes(from).map { it.get("processId").asString to it.get("price").asString },
            processes(copied).map { it.get("processId").asString to it.get("price").asString })
        assertEquals(1, copied.getAsJsonArray("suiteTypes").size())
        assertEquals(listOf("合肩缝", "上领", "锁眼钉扣"), grid(openPrices("QH-P205")).dropLast(1).map { it[1] })
    }
}
