/*
 * Covers the template screen reached through a cloud printer's setting button. openSettings opens
 * the chooser, clicks btn_setting on the first cloud row, and launches the screen from the intent
 * the chooser started. It then waits until tv_model carries a tag. Choices are made in
 * bottom-sheet lists: pick walks every fragment, nested ones included, takes the last
 * DFModelBottom and clicks the first laid-out row whose text starts with the wanted entry. One
 * test commits and checks the server row and the reloaded chooser; the other commits without paper
 * and finds nothing sent.
 */
package com.welsara.midappmodule.activity.print

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.midappmodule.R
import com.welsara.midappmodule.model.request.PrintConfigRequestModel
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The print template of a printer, set on CompanyPrintModelSetActivity (opened from the printer chooser).
 */
class CompanyPrintModelSetActivityTest : PrintTestBase() {

    /**
     * Recurses through each childFragmentManager, so sheets hosted inside nested fragments are
     * found too. Each parent is listed before its children.
     */
    private fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    /** Picks the entry starting with [text] in the bottom list shown over [activity]. */
    private fun pick(activity: FragmentActivity, text: String) {
        // The block yields null while no sheet is shown, its list has no adapter, or no laid-out
        // row matches, so polling goes on until a row is there. lastOrNull picks the sheet added
        // last.
        waitFor("\"$text\" to pick") {
            val list = allFragments(activity.supportFragmentManager.fragments).filterIsInstance<DFModelBottom<*>>()
                .lastOrNull()?.view?.findViewById<RecyclerView>(com.welsara.basemodule.R.id.rv)
            (0 until (list?.adapter?.itemCount ?: 0)).mapNotNull { list!!.findViewHolderForAdapterPosition(it)?.itemView }
                .firstOrNull { texts(it).any { t -> t.startsWith(text) } }
        }.performClick()
    }

    /** The template settings as the cloud printer's setting button opens them. */
    private fun openSettings(type: PrintTypeEnum): Pair<ChoosePrinterActivity, CompanyPrintModelSetActivity> {
        val chooser = openChooser(type)
        waitFor("the printer row") {
            chooser.findViewById<RecyclerView>(R.id.rv_cloud)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.btn_setting)
        }.performClick()
        // The chooser only starts the settings screen. launch builds it from that started intent,
        // whose request extra the first test reads.
        val settings = launch(CompanyPrintModelSetActivity::class.java, started(chooser))
        // loaded once the chosen template (none yet) is bound
        waitUntil("the settings loaded") { settings.findViewById<TextView>(R.id.tv_model)?.tag != null }
        return chooser to settings
    }

    @Test
    fun templateChosenForThePaperIsSavedForThePrinter() {
        login("13800000003", "cut-3321")
        val printerId = bindCloudPrinter("918510123", "裁床云打印")
        val (chooser, settings) = openSettings(PrintTypeEnum.BF_TICKET)
        // The request names the printer bound above and the type's tag.
        val request = settings.intent.getSerializableExtra("request") as PrintConfigRequestModel
        assertEquals(printerId, request.printerId)
        assertEquals("BfTicket", request.type)

        settings.findViewById<View>(R.id.btn_choose_paper).performClick()
        pick(settings, "60*40")
        // Picking the paper also fills the template and its sort option, so the sort text is what
        // shows the pick took effect.
        waitUntil("the sort of the template") { settings.findViewById<TextView>(R.id.tv_sort).text.toString() == "按扎号排序" }
        assertEquals("菲票 60*40", settings.findViewById<TextView>(R.id.tv_model).text.toString())
        settings.findViewById<View>(R.id.print_copies_ll).performClick()
        // The match is by prefix, so the first row whose text starts with "2" is clicked.
        pick(settings, "2")
        assertEquals("2 份", settings.findViewById<TextView>(R.id.print_copies_tv).text.toString())
        settings.findViewById<View>(R.id.btn_commit).performClick()
        waitUntil("the settings saved") { settings.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        assertTrue(shown("设置成功"))
        // Saved settings are keyed by user, type and printer. The chosen template sits under
        // selected and the sort under options.
        val saved = serverRow("printSettings", "uId" to "5003", "type" to "BfTicket", "printerId" to printerId)!!
        val selected = saved.getAsJsonObject("selected")
        assertEquals("301", selected.get("ptId").asString)
        assertEquals("60*40", selected.get("paperSize").asString)
        assertEquals("2", selected.get("copies").asString)
        // The stored name has no space, unlike the "菲票 60*40" shown in tv_model.
        assertEquals("菲票60*40", selected.get("templateName").asString)
        assertEquals("按扎号排序", saved.getAsJsonObject("options").get("sort").asString)

        // back on the chooser the printer shows its template
        deliver(settings, chooser)
        waitUntil("the printer list reloaded") {
            texts(chooser.findViewById<RecyclerView>(R.id.rv_cloud).findViewHolderForAdapterPosition(0)?.itemView).contains("菲票60*40")
        }
    }

    @Test
    fun settingsWithoutPaperAreNotSent() {
        login("13800000002", "sew-6688")
        bindCloudPrinter("918510456", "后道云打印")
        val (_, settings) = openSettings(PrintTypeEnum.PRODUCTION_PROCESSES)

        // Commit with no paper picked only shows 请选择纸张. The screen stays open, nothing is saved
        // and tv_paper stays empty.
        settings.findViewById<View>(R.id.btn_commit).performClick()

        assertTrue(shown("请选择纸张"))
        assertFalse(settings.isFinishing)
        assertNull(serverRow("printSettings", "uId" to "5002"))
        assertTrue(settings.findViewById<TextView>(R.id.tv_paper).text.isEmpty())
    }
}
