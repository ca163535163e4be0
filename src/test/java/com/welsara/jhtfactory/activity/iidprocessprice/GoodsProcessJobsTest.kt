/*
 * Tests the legacy factory's piece-price screen for styles against a test server. openStyle logs
 * in as the legacy manager, searches by the start of the style code, clicks the matching result
 * and waits until the screen shows that style. prices reads the visible process rows into a
 * name-to-price map, part ticks a part's checkbox in the kit view, and price reads a saved price
 * back from the server by style, suite type and process. One test edits a blank price and checks
 * the running total and the stored value. The other adds a part, copies one part's prices to two
 * others, and checks both the server rows and the screen.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.AppTestBase
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.product.GoodsProcessActivity
import com.welsara.jhtfactory.widget.KitView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * In the legacy factory: a style's piece price per part (suite) and process on GoodsProcessActivity.
 */
@Config(qualifiers = "w1500dp-h3000dp")
class GoodsProcessJobsTest : AppTestBase() {

    /** The screen of the legacy factory's manager with the style [iId] looked up. */
    private fun openStyle(iId: String): GoodsProcessActivity {
        val screen = fromMenu("13900000001", "Dl@2024mgr", "款工序工价", GoodsProcessActivity::class.java)
        // Only the first four characters are typed. For "QH-T101" that is "QH-T", which can list
        // several styles, so the result is picked below by the full code.
        screen.findViewById<EditText>(R.id.ed_search).setText(iId.take(4))
        val found = screen.findViewById<RecyclerView>(R.id.rv_spinner)
        // The result list fills asynchronously. Waiting for a row with the full code keeps first{}
        // on the next line from throwing on an empty list.
        waitUntil("the styles found") { (0 until found.childCount).any { texts(found.getChildAt(it)).contains(iId) } }
        (0 until found.childCount).map { found.getChildAt(it) }.first { texts(it).contains(iId) }.performClick()
        // tv_i_id changing to the chosen code shows that the style has loaded. Reading the grid
        // before this could see the previous or empty state.
        waitUntil("the style's prices") { screen.findViewById<TextView>(R.id.tv_i_id).text.toString() == iId }
        return screen
    }

    /** Process name to price shown for the part chosen. */
    private fun prices(screen: GoodsProcessActivity): Map<String, String> {
        val rv = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Runs pending main-looper work so that the RecyclerView children show the latest data
        // before they are read.
        idle()
        // Only rows attached as children are read. If two rows share a process name, associate
        // keeps the later one.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.tv_name).text.toString() to it.findViewById<TextView>(R.id.ed_price).text.toString()
        }
    }

    /**
     * Clicks the checkbox labelled exactly name anywhere in the kit view's tree, then idles. It
     * throws if there is no such checkbox.
     */
    private fun part(screen: GoodsProcessActivity, name: String) {
        val kit = screen.findViewById<KitView>(R.id.kitview)
        allViews(kit).filterIsInstance<CheckBox>().first { it.text.toString() == name }.performClick()
        idle()
    }

    /**
     * A depth-first walk that returns the view followed by all its descendants in tree order. That
     * is why last{} in the test picks the last matching view in that order.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    /**
     * Returns null when no row matches all three keys, or when that row has no price.
     */
    private fun price(iId: String, suiteType: String, processId: String) =
        serverRow("itemProcessPrices", "iId" to iId, "suiteType" to suiteType, "processId" to processId)?.get("price")?.asString

    @Test
    fun legacyStylePriceEditedIsSaved() {
        val screen = openStyle("QH-T101")
        // A blank entry is a process with no price yet. The total is 0.30 + 0.45 + 0.85 = 1.60,
        // shown with four decimals.
        assertEquals(mapOf("裁剪" to "0.30", "合肩缝" to "0.45", "上领" to "0.85", "锁眼钉扣" to "", "整烫包装" to ""), prices(screen))
        assertEquals("1.6000", screen.findViewById<TextView>(R.id.tv_price_total).text.toString())
        val rv = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val edit = (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains("锁眼钉扣") }.findViewById<EditText>(R.id.ed_price)
        edit.requestFocus()
        edit.setText("0.4")
        // Adding 0.4 gives 1.60 + 0.40 = 2.0000. The total is recomputed from the edit alone,
        // before anything is submitted.
        assertEquals("2.0000", screen.findViewById<TextView>(R.id.tv_price_total).text.toString())
        click(screen, "提交")
        clickDialog("确定")
        waitUntil("saved") { shown("保存成功") }
        // The server keeps the text as typed, "0.4", not the four-decimal format of the total.
        assertEquals("0.4", price("QH-T101", "-1", "104"))
    }

    @Test
    fun partAddedTakesThePricesCopiedFromAnotherPart() {
        val screen = openStyle("QH-S301")
        part(screen, "前片")
        assertEquals("0.60", prices(screen)["合肩缝"])
        // add the part 后片 through the kit's add button
        val kit = screen.findViewById<KitView>(R.id.kitview)
        // The add button is taken to be the last clickable view in the kit's tree that is not a
        // checkbox. A change in the kit's layout order would click something else.
        allViews(kit).last { it.hasOnClickListeners() && it !is CheckBox }.performClick()
        val add = dialog("后片")
        allViews(add).first { it is CheckBox && it.text.toString() == "后片" }.performClick()
        clickIn(add, "提交")
        waitUntil("added") { shown("添加成功") }
        // The kit redraws only after the server confirms, so the test waits for the new checkbox
        // rather than assuming it is there.
        waitUntil("the new part shown") { allViews(kit).any { it is CheckBox && it.text.toString() == "后片" } }
        // copy 前片's prices to 后片 and 袖子
        part(screen, "前片")
        click(screen, "复制")
        val copy = dialog("后片")
        allViews(copy).filterIsInstance<CheckBox>().filter { it.text.toString() in listOf("后片", "袖子") }.forEach { it.performClick() }
        clickIn(copy, "提交")
        waitUntil("copied") { shown("操作成功") }
        assertEquals("0.60", price("QH-S301", "902", "102"))
        assertEquals("1.20", price("QH-S301", "903", "103"))
        // part is clicked again on every poll, which reloads 后片's grid until the copied 1.20
        // shows.
        waitUntil("the copied prices shown") { part(screen, "后片"); prices(screen)["上领"] == "1.20" }
        // This is a text search over the serialized goods row. Any field containing the three ids
        // passes.
        assertTrue(listOf("901", "902", "903").all { serverRow("goods", "iId" to "QH-S301")!!.toString().contains(it) })
    }
}
