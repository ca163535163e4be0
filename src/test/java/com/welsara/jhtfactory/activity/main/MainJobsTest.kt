/*
 * Checks the main page against a test server. It covers the menus of the 3.0 and legacy sets
 * opening their screens, powers by role, tabs surviving recreation, quick-access menus being
 * saved, the output and pay figures on the "我的" tab, and the update download. workbench clears the
 * static MainActivity.permissionModel before launching and waits until it is set again. Each call
 * therefore reflects the current login rather than an earlier session's menus. The pay test
 * recomputes its expected figures from the server's report rows and compares them as numbers,
 * ignoring grouping commas.
 */
package com.welsara.jhtfactory.activity.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welsara.AppTestBase
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.bf.BfTicketInfoActivity
import com.welsara.jhtfactory.activity.processmanager.ProcessManagerListActivity
import com.welsara.jhtfactory.activity.product.ProductionOrderListActivity
import com.welsara.jhtfactory.activity.product.RecordListActivity
import com.welsara.jhtfactory.activity.workreporting.ScanWorkReportingActivity
import com.welsara.midappmodule.utils.MenuConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.math.BigDecimal
import java.time.LocalDate
import java.util.zip.ZipFile

/**
 * The main page: the workbench (both menu sets, each menu opening its screen, powers by role), the
 * quick-access menus saved, my output and pay, the update check from the "我的" tab (a push opening a
 * report is in ReportJobsTest).
 */
class MainJobsTest : AppTestBase() {

    /** The workbench once its menus (this session's) are loaded. */
    private fun workbench(): MainActivity = launch(MainActivity::class.java.also { MainActivity.permissionModel = null }).also { main ->
        waitUntil("the menus") { MainActivity.permissionModel != null && texts(main).contains("工作台") }
    }

    @Test
    fun workbenchMenusOpenTheirScreens() {
        login("13800000001", "Qh#2024boss")
        assertEquals(ScanWorkReportingActivity::class.java.name, started(tapMenu("报工")).component?.className)

        login("13900000001", "Dl@2024mgr")
        val legacy = tapMenu("手动入菲")
        assertEquals(BfTicketInfoActivity::class.java.name, started(legacy).component?.className)
        // Menus that exist only in the 3.0 set must be absent once a legacy account is logged in.
        assertFalse("the legacy set has no 3.0 menus", texts(legacy).contains("生产单列表"))
    }

    @Test
    fun menuScreensShowTheirTitleAndGoBack() {
        login("13800000001", "Qh#2024boss")
        for ((menu, type) in listOf("生产单列表" to ProductionOrderListActivity::class.java,
            "数据录入管理" to RecordListActivity::class.java, "工序管理" to ProcessManagerListActivity::class.java)) {
            // Each menu's screen must show the menu's own name as its title, and 返回 must finish
            // it.
            val screen = follow(tapMenu(menu), type)
            assertEquals(menu, screen.findViewById<TextView>(R.id.top_title).text.toString())
            click(screen, "返回")
            assertTrue("$menu goes back", screen.isFinishing)
        }
    }

    @Test
    fun powersFollowTheUserRole() {
        login("13800000001", "Qh#2024boss")
        workbench()
        assertTrue(MainActivity.isAdmin)
        // Role powers are read from two places, the static permission model and MenuConfigManager,
        // after the menus for that login have loaded.
        assertTrue(MenuConfigManager.isMenuPermissions(null, "@报工审核员权限"))
        assertTrue(MainActivity.permissionModel!!.hasPoAcceptRejectPower)

        login("13800000002", "sew-6688")
        workbench()
        assertFalse(MainActivity.isAdmin)
        assertFalse(MenuConfigManager.isMenuPermissions(null, "@报工审核员权限"))
        assertTrue(MenuConfigManager.isMenuPermissions(null, "@员工报损权限"))
        assertFalse(MainActivity.permissionModel!!.hasPoAcceptRejectPower)
    }

    @Test
    fun recreatedWorkbenchKeepsItsTabsAndLeavesNoReceiver() {
        login("13800000001", "Qh#2024boss")
        // Cleared so that the activity built here loads its menus again instead of reusing the
        // earlier ones.
        MainActivity.permissionModel = null
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil("the menus") { texts(screen.get()).contains("报工") }
        // The count is kept to compare after recreation. A doubled tab would show 报工 more times.
        val shownOnce = texts(screen.get()).count { it == "报工" }
        // Keeps only receivers whose class is nested in MainActivity, which includes its inner and
        // anonymous receivers.
        val receivers = {
            shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.filter { it.broadcastReceiver.javaClass.enclosingClass == MainActivity::class.java }
        }
        // turned (recreated): the tabs restored are kept, none added over them, so the menus show as before
        val main = screen.recreate().get()
        waitUntil("the menus again") { texts(main).contains("报工") }
        // Exactly two main fragments, tagged "0" and "1", means the restored tabs were reused and
        // no second set was added.
        assertEquals(listOf("0", "1"), main.supportFragmentManager.fragments.filter { it is MainFragment || it is MeFragment }.map { it.tag })
        assertEquals(shownOnce, texts(main).count { it == "报工" })
        // closed: neither the old screen's receiver nor the new one's stays registered
        screen.pause().stop().destroy()
        assertEquals(emptyList<Any>(), receivers())
    }

    @Test
    fun quickAccessMenuSaved() {
        login("13800000003", "cut-3321")
        val main = workbench()
        click(main, "设置")
        val sort = follow(main, MainMenusSortActivity::class.java)
        (waitFor("the menus") { sort.window.decorView.findViewsWithText("工序管理") }.parent as View).findViewById<View>(R.id.item_option_iv).performClick()
        click(sort, "保存")
        waitUntil("saved") { sort.isFinishing }
        // The server's menu row for this user must now list the menu's code among its quick-access
        // entries.
        assertTrue(serverRow("userAppMenus", "uId" to "5003")!!.getAsJsonArray("quickAccess").any { it.asString == "CoopertiveProcess" })

        workbench()
        val quick = MainActivity.permissionModel!!.groupMenus!!.first { it.quickAccess }
        // The menu ticked in the sort screen is expected last, after those already there.
        assertEquals(listOf("报工", "我的报工记录", "生产单列表", "工序管理"), quick.items!!.map { it.showName })
    }

    /** The first shown TextView with this text under [view]. */
    private fun View.findViewsWithText(text: String): View? = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    @Test
    fun myOutputAndPayFromTheReports() {
        login("13800000002", "sew-6688")
        val main = workbench()
        click(main, "我的")
        click(main, "昨天")
        // A report counts as yesterday's if its daysAgo is 1 or its created text starts with
        // yesterday's ISO date.
        val yesterday = LocalDate.now().minusDays(1)
        val rows = serverRows("reports").filter { r ->
            r.get("workerId")?.asString == "5002" && r.get("coId")?.asString == "10086" &&
                    (r.get("daysAgo")?.takeUnless { it.isJsonNull }?.asLong == 1L ||
                            r.get("created")?.takeUnless { it.isJsonNull }?.asString?.startsWith(yesterday.toString()) == true)
        }
        val salary = rows.fold(BigDecimal.ZERO) { sum, r -> sum.add(BigDecimal(r.get("amount").asString)) }
        // The good count is the sum of qty - lossQty. For example, rows of qty 10 with loss 1 and
        // qty 5 with loss 0 give 14.
        val good = rows.fold(BigDecimal.ZERO) { sum, r -> sum.add(BigDecimal(r.get("qty").asString)).subtract(BigDecimal(r.get("lossQty").asString)) }
        val salaryTv = main.findViewById<TextView>(R.id.salary_tv)
        // Commas are stripped before parsing. compareTo ignores scale where BigDecimal.equals does
        // not, so "24.00" matches 24.
        waitUntil("yesterday's pay") { salaryTv.text.isNotEmpty() && BigDecimal(salaryTv.text.toString().replace(",", "")).compareTo(salary) == 0 }
        val shown = texts(main)
        // Each figure is read as the text right after its label, in the order the screen's texts
        // are listed.
        assertEquals(good.toPlainString(), shown[shown.indexOf("良品数") + 1])
        // The bundle count is the number of distinct non-null pcbId values among those rows.
        assertEquals(rows.mapNotNull { it.get("pcbId")?.takeUnless { p -> p.isJsonNull }?.asString }.toSet().size.toString(), shown[shown.indexOf("扎数") + 1])

        // a range of one's own, picked in the date dialog (as its wheels would): May 2024 holds one report, 30 pieces for 24.00
        click(main, "自定义")
        // The range is set through the fragment's child fragment manager rather than by scrolling
        // the wheels.
        pickRange(main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().first().childFragmentManager, LocalDate.of(2024, 5, 1), LocalDate.of(2024, 5, 31))
        waitUntil("the range's pay") { BigDecimal(salaryTv.text.toString().replace(",", "")).compareTo(BigDecimal("24")) == 0 }
        assertEquals("30", texts(main).let { it[it.indexOf("良品数") + 1] })
    }

    @Test
    fun updateCheckedDownloadedAndInstalled() {
        login("13800000002", "sew-6688")
        val main = workbench()
        click(main, "我的")
        waitUntil("the new-version mark") { main.findViewById<View>(R.id.view_new).visibility == View.VISIBLE }
        click(main, "当前版本：3.3.7")
        waitUntil("the update dialog") { shown("立即更新最新版本") }
        // The release-notes text must appear in one of the dialogs shown.
        assertTrue(ShadowDialog.getShownDialogs().any { texts(it.window?.decorView).any { t -> t.contains("工作台常用菜单可拖动排序") } })
        val update = ShadowDialog.getShownDialogs().last { texts(it.window?.decorView).contains("立即更新最新版本") }
        update.window!!.decorView.findViewById<View>(com.welsara.midappmodule.R.id.ensure_tv).performClick()
        // Each poll consumes one started intent, so intents other than ACTION_VIEW are skipped
        // until the install intent arrives.
        val install = waitFor("the install intent") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }
        }
        assertEquals("application/vnd.android.package-archive", install.type)
        // Opens the downloaded file as a zip and checks the version name in its manifest, proving
        // that the newer package offered was the one downloaded.
        ZipFile(File(install.data!!.path!!)).use { apk ->
            assertTrue(apk.getInputStream(apk.getEntry("META-INF/MANIFEST.MF")).reader().readText().contains("Version-Name: 3.3.8"))
        }
    }
}
