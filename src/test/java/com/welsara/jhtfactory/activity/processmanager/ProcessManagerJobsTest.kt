/*
 * Drives the process manager screens through the UI as signed-in users, then checks what the table
 * shows and what the server's processes rows hold. Each test opens the list with openList and
 * reaches the detail or sort screen with follow. After a save it waits for that screen to finish
 * before reading the server with process. A child screen's result reaches the list only through
 * deliver, so table checks that depend on a save come after it. rows and row read only the
 * children the RecyclerView has laid out, and the large screen qualifier on the class gives the
 * seeded rows room.
 */
package com.welsara.jhtfactory.activity.processmanager

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.welsara.AppTestBase
import com.welsara.jhtfactory.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The process manager: the table, add or edit a process, bind accounts and groups, reorder.
 */
@Config(qualifiers = "w1500dp-h3000dp")
class ProcessManagerJobsTest : AppTestBase() {

    /**
     * Defaults to the manager account, which may edit; the read-only test passes a worker account
     * instead.
     */
    private fun openList(account: String = "13800000001", password: String = "Qh#2024boss") = fromMenu(account, password, "工序管理", ProcessManagerListActivity::class.java)

    /** The table rows, once [name] is among them: each row's texts. */
    private fun rows(list: Activity, name: String): List<List<String>> {
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        // The table loads asynchronously, so this polls the first text of each laid-out child
        // until one equals the name.
        waitUntil("row $name") { (0 until rv.childCount).any { texts(rv.getChildAt(it)).firstOrNull() == name } }
        // The read comes after the wait, so it returns every row laid out at that moment, not only
        // the named one.
        return (0 until rv.childCount).map { texts(rv.getChildAt(it)) }
    }

    /**
     * Server row of the processes table matched by name, or null when there is none; tests add !!
     * where the row must exist.
     */
    private fun process(name: String) = serverRow("processes", "name" to name)

    @Test
    fun processesAreListedWithTheirSettings() {
        val list = openList()
        val rows = rows(list, "合肩缝")
        assertTrue(rows.map { it.first() }.containsAll(listOf("裁剪", "合肩缝", "上领", "锁眼钉扣", "整烫包装")))
        // Columns for 合肩缝 are the name, the price 0.45, the bound account, then four switch
        // states, of which the first two are on.
        assertEquals(listOf("合肩缝", "0.45", "员工1", "已开启", "已开启", "未开启", "未开启"), rows.first { it.first() == "合肩缝" })
        assertEquals(listOf("上领", "0.8", "组别1", "未开启", "已开启", "未开启", "未开启"), rows.first { it.first() == "上领" })
        // searching by pinyin initials narrows the table
        list.findViewById<EditText>(R.id.search_et).setText("sl")
        // Lets the filter apply before rows waits again, now for 上领 to be the only row.
        idle()
        assertEquals(listOf("上领"), rows(list, "上领").map { it.first() })
    }

    @Test
    fun processAddedAndEditedIsSaved() {
        val list = openList()
        list.findViewById<View>(R.id.add_process_ll).performClick()
        val add = follow(list, ProcessManagerDetailActivity::class.java)
        add.findViewById<EditText>(R.id.process_name_et).setText("钉商标")
        add.findViewById<EditText>(R.id.price_et).setText("0.2")
        add.findViewById<SwitchCompat>(R.id.enabled_sw).isChecked = true
        add.findViewById<SwitchCompat>(R.id.report_sw).isChecked = true
        click(add, "保存")
        // The detail screen finishes only after the save succeeds, so reading the server any
        // earlier would race the request.
        waitUntil("saved") { add.isFinishing }
        val saved = process("钉商标")!!
        assertEquals("0.2", saved.get("price").asString)
        assertTrue(saved.get("enabled").asBoolean && saved.get("reportReview").asBoolean)

        // Hands the finished add screen's result back to the list so that it reloads and shows the
        // new row.
        deliver(add, list)
        row(list, "钉商标")
        // edit: the row's settings are shown, the price and the data return changed
        row(list, "裁剪").findViewById<View>(R.id.item_name_tv).performClick()
        val edit = follow(list, ProcessManagerDetailActivity::class.java)
        assertEquals("裁剪", edit.findViewById<EditText>(R.id.process_name_et).text.toString())
        assertEquals("0.3", edit.findViewById<EditText>(R.id.price_et).text.toString())
        edit.findViewById<EditText>(R.id.price_et).setText("0.32")
        edit.findViewById<SwitchCompat>(R.id.back_sw).isChecked = true
        click(edit, "保存")
        waitUntil("saved") { edit.isFinishing }
        assertEquals("0.32", process("裁剪")!!.get("price").asString)
        assertTrue(process("裁剪")!!.get("reportInout").asBoolean)
        // Changing the price and a switch leaves the bound users as they were, here the single
        // user 5003.
        assertEquals(listOf("5003"), process("裁剪")!!.getAsJsonArray("userIds").map { it.asString })
    }

    @Test
    fun processNameMustBeNewAndEditingNeedsThePower() {
        val list = openList()
        list.findViewById<View>(R.id.add_process_ll).performClick()
        val add = follow(list, ProcessManagerDetailActivity::class.java)
        click(add, "保存")
        assertTrue(shown("请输入工序名"))
        add.findViewById<EditText>(R.id.process_name_et).setText("裁剪")
        // Taps until the message about the existing name shows, and the screen must then stay
        // open.
        clickUntil(add, "保存") { shown("工序「裁剪」已存在") }
        assertFalse(add.isFinishing)

        // a worker sees the table read-only
        val worker = openList("13800000002", "sew-6688")
        rows(worker, "裁剪")
        worker.findViewById<View>(R.id.add_process_ll).performClick()
        // For an account without the edit power, the add button answers with this message.
        waitUntil("no power") { shown("您暂无编辑权限，如需修改请联系管理员。") }
        row(worker, "裁剪").findViewById<View>(R.id.item_name_tv).performClick()
        val view = follow(worker, ProcessManagerDetailActivity::class.java)
        assertTrue(texts(view).containsAll(listOf("查看工序", "您暂无编辑权限，如需修改请联系管理员。")))
        // the stand-in holds to the same power when the save button is tapped anyway
        view.findViewById<EditText>(R.id.price_et).setText("9")
        click(view, "保存")
        // The refusal appears in the latest dialog, so its decor view texts are searched instead
        // of the activity's.
        waitUntil("refused") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }?.contains("您暂无编辑权限，如需修改请联系管理员。") == true }
        // The typed price 9 must not reach the server.
        assertFalse(process("裁剪")!!.get("price").asString == "9")
    }

    @Test
    fun accountsBoundToTheSelectedProcesses() {
        val list = openList()
        row(list, "锁眼钉扣").findViewById<View>(R.id.item_select_rl).performClick()
        row(list, "整烫包装").findViewById<View>(R.id.item_select_rl).performClick()
        list.findViewById<View>(R.id.bind_account_tv).performClick()
        // The bind dialog is a fragment found by its tag; its view stays null until it is shown,
        // so waitFor retries.
        val dialogView = waitFor("the dialog") { list.supportFragmentManager.findFragmentByTag("DFProcessManagerBindAccount")?.view }
        val groups = dialogView.findViewById<RecyclerView>(R.id.groups_rv)
        val users = dialogView.findViewById<RecyclerView>(R.id.users_rv)
        // The users list is counted by adapter items because its tab is not shown yet, while the
        // groups list is counted by laid-out children.
        waitUntil("the groups and users") { (users.adapter?.itemCount ?: 0) >= 3 && groups.childCount >= 3 }
        // a group, then a user on the users tab
        (0 until groups.childCount).map { groups.getChildAt(it) }.first { texts(it).contains("后道组") }.findViewById<View>(R.id.select_iv).performClick()
        dialogView.findViewById<View>(R.id.user_ll).performClick()
        waitUntil("users shown") { users.childCount >= 3 }
        (0 until users.childCount).map { users.getChildAt(it) }.first { texts(it).contains("林秀英") }.performClick()
        // The summary names what is picked so far: one group and one user.
        assertTrue(texts(dialogView).contains("组别1  员工1"))
        // a search that hides her before saving: she stays chosen
        dialogView.findViewById<EditText>(R.id.input_et).setText("陈")
        // The search hides the picked user, and the save that follows must still bind her.
        waitUntil("the search") { texts(users).contains("陈立") && !texts(users).contains("林秀英") }
        dialogView.findViewById<View>(R.id.save_tv).performClick()
        // The save is asynchronous, so this polls the server; the loop then checks that both
        // selected processes got user 5002 and group 3.
        waitUntil("bound") { process("整烫包装")!!.getAsJsonArray("userIds").map { it.asString } == listOf("5002") }
        for (name in listOf("锁眼钉扣", "整烫包装")) {
            assertEquals(listOf("5002"), process(name)!!.getAsJsonArray("userIds").map { it.asString })
            assertEquals(listOf("3"), process(name)!!.getAsJsonArray("groupIds").map { it.asString })
        }
        // Column 2 of a row holds the bound groups and users, joined by 、.
        waitUntil("the table reloaded") { rows(list, "锁眼钉扣").first { it.first() == "锁眼钉扣" }[2] == "组别1、员工1" }
    }

    @Test
    fun processesReorderedAreListedInTheNewOrder() {
        val list = openList()
        rows(list, "裁剪")
        click(list, "工序名称")
        val sort = follow(list, ProcessManagerListSortSetActivity::class.java)
        val rv = sort.findViewById<RecyclerView>(R.id.rv)
        waitUntil("the processes") { rv.childCount >= 3 }
        // dragging the first process below the third, as the drag helper moves it
        val adapter = rv.adapter as com.welsara.basemodule.widget.rv.w.DragRecyclerViewAdapter<*>
        // Two adjacent moves, from position 0 to 1 and then from 1 to 2, carry the first row down
        // to position 2.
        adapter.onMove(rv.findViewHolderForAdapterPosition(0)!!, rv.findViewHolderForAdapterPosition(1)!!)
        idle()
        adapter.onMove(rv.findViewHolderForAdapterPosition(1)!!, rv.findViewHolderForAdapterPosition(2)!!)
        idle()
        click(sort, "确定")
        waitUntil("saved") { sort.isFinishing }
        // Orders the server rows by their sort field and keeps only the three moved processes for
        // the comparison.
        val order = serverRows("processes").sortedBy { it.get("sort").asInt }.map { it.get("name").asString }
        assertEquals(listOf("合肩缝", "上领", "裁剪"), order.filter { it in listOf("裁剪", "合肩缝", "上领") })
        deliver(sort, list)
        // After deliver the list reloads, and 裁剪 must sit at index 2 to match the saved order.
        waitUntil("the table in the new order") { rows(list, "合肩缝").map { it.first() }.indexOf("裁剪") == 2 }
    }
}
