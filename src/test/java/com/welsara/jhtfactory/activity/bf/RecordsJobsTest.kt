/*
 * Reports quantities per size on two screens: BaoGong3Activity for a process order and
 * BaoGongActivity for a production card, each scanned by a different worker. The report helper
 * logs in, opens 填数报工 on the given records screen, taps its scan button, scans a code and waits
 * for a check specific to the screen before returning. After submitting, the tests read the stored
 * report row and its per-SKU details. The process order flow also uploads a photo and sends a
 * print task to a cloud printer chosen through PrintTestBase. Limits are checked too: good plus
 * scrapped pieces above what is left is blocked outright, while a card quantity above the task
 * total is saved once confirmed.
 */
package com.welsara.jhtfactory.activity.bf

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.workreporting.MyWorkReportingRecordsActivity
import com.welsara.midappmodule.activity.print.PrintTestBase
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Reporting quantities by process order or production card (the voucher printed after it), and product and
 * process reference info on the report screens.
 */
class RecordsJobsTest : PrintTestBase() {

    /** The report screen [type] the scan of [code] opens from 「填数报工」 (its records screen [records], button [scan]), once [ready]. */
    private fun <T : Activity> report(account: String, password: String, records: Class<out Activity>, scan: String, code: String, type: Class<T>, ready: (T) -> Boolean): T {
        // The screen type is generic, so each caller gets its exact screen class back and its
        // ready check can read that screen's views.
        val list = fromMenu(account, password, "填数报工", records)
        click(list, scan)
        // also hands back the same screen once the ready check passes, so callers never act on a
        // screen still loading.
        return scanned(list, code, type).also { report -> waitUntil("the report screen") { ready(report) } }
    }

    /** The report screen of process order PP2405002 as the worker scans it, its process chosen. */
    private fun processOrderReport() = report("13800000002", "sew-6688", MyWorkReportingRecordsActivity::class.java, "扫码报工", "PP2405002",
        BaoGong3Activity::class.java) { it.findViewById<TextView>(R.id.tv_process).text.toString() == "上领" }

    /** The report screen of card DL240602 as the legacy worker scans it. */
    private fun cardReport() = report("13900000002", "dl-5577", BaoGongRecordsActivity::class.java, "扫码", "DL240602",
        BaoGongActivity::class.java) { it.findViewById<TextView>(R.id.tv_str_pc_id).text.toString() == "DL240602" }

    /** Adds a photo to the report as the user does: the photo dialog, the picker's choice, the upload, 确定. */
    private fun attachPhoto(report: BaoGong3Activity) {
        report.findViewById<View>(R.id.pic_rl).performClick()
        // The photo dialog has its own window, so every window is searched for a shown add button.
        waitFor("the photo dialog") { windows().firstNotNullOfOrNull { it.findViewById<View>(com.welsara.basemodule.R.id.add_iv)?.takeIf { v -> v.isShown } } }.performClick()
        pickPhoto(report)
        // Waits until the upload list in some window holds more than one item, then confirms that
        // window.
        waitFor("the photo uploaded") {
            windows().firstOrNull {
                (it.findViewById<View>(com.welsara.midappmodule.R.id.upload_view)?.findViewById<RecyclerView>(com.welsara.basemodule.R.id.rv)?.adapter?.itemCount ?: 0) > 1
            }
        }.findViewById<View>(com.welsara.midappmodule.R.id.ensure_tv).performClick()
    }

    /** Taps the process picker once the card's processes are loaded, and picks [name]. */
    private fun chooseProcess(report: BaoGongActivity, name: String) {
        // The process list is private, so it is read reflectively, and the picker is tapped only
        // once the list is non-empty.
        val processes = BaoGongActivity::class.java.getDeclaredField("mProcessDfModelList").apply { isAccessible = true }
        waitUntil("the processes") { (processes.get(report) as List<*>).isNotEmpty() }
        report.findViewById<View>(R.id.btn_choose_process).performClick()
        clickDialog(name)
    }

    @Test
    fun processOrderQuantitiesAreReportedPerSize() {
        val report = processOrderReport()
        // A cloud printer for the production-process print type is chosen before submitting, so
        // the print prompt has a target.
        chooseCloudPrinter(PrintTypeEnum.PRODUCTION_PROCESSES, "918510123", "车缝云打印", "311", "60*40")

        val list = report.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are found by size label. L 12 and M 5 give the total of 17 looked up below.
        row(list, "L").findViewById<EditText>(R.id.sku_number_edit_et).setText("12")
        row(list, "M").findViewById<EditText>(R.id.sku_number_edit_et).setText("5")
        attachPhoto(report)
        click(report, "提交")
        // 上领 prints its good pieces: the report code is offered for printing, and printed
        dialog("需要打印报工码")
        clickDialog("确认")
        waitUntil("saved") { shown("操作成功") }
        // The report row is matched by worker and the total, 12 + 5 = 17.
        val saved = serverRow("reports", "workerId" to "5002", "qty" to "17")!!
        waitUntil("printed") { shown("打印数据已提交") }
        // The print task content must contain the report's friId as a quoted string, which ties
        // the print to this report.
        assertTrue(serverRow("printTasks", "type" to "ProductionProcesses")!!.get("content").asString.contains("\"${saved.get("friId").asString}\""))
        val photo = saved.getAsJsonArray("pics").single().asString
        // The photo URL points at the server's oss path, and its key must match an uploaded file
        // row.
        assertTrue(photo.startsWith(server.baseUrl() + "oss/") && serverRow("ossFiles", "key" to photo.removePrefix(server.baseUrl() + "oss/")) != null)
        assertEquals("PP2405002", saved.get("processOrderId").asString)
        // Details are stored one per SKU, M before L, though L was typed first.
        assertEquals(listOf("QH-T101-BL-M" to "5", "QH-T101-BL-L" to "12"),
            saved.getAsJsonArray("details").map { it.asJsonObject.get("skuId").asString to it.asJsonObject.get("qty").asString })
    }

    @Test
    fun cardQuantitiesAreReportedForTheChosenProcess() {
        val report = cardReport()
        chooseProcess(report, "合肩缝")
        val list = report.findViewById<RecyclerView>(R.id.recyclerView)
        row(list, "S").findViewById<EditText>(R.id.sku_number_edit_et).setText("8")
        row(list, "M").findViewById<EditText>(R.id.sku_number_edit_et).setText("6")
        click(report, "提交")
        waitUntil("saved") { shown("操作成功") }
        val saved = serverRow("reports", "pcId" to "DL240602", "processId" to "102")!!
        // The card report is stored as WaitReview, with 8 + 6 = 14 credited to the worker.
        assertEquals(listOf("6002", "14", "WaitReview"), listOf("workerId", "qty", "reviewStatus").map { saved.get(it).asString })
    }

    @Test
    fun quantityAboveWhatIsLeftIsCappedAndGoodPlusScrapBlocked() {
        val report = processOrderReport()
        val list = report.findViewById<RecyclerView>(R.id.recyclerView)
        val size = row(list, "L")
        val good = size.findViewById<EditText>(R.id.sku_number_edit_et)
        // Text above the limit is rewritten to the quantity still reportable, so the field's new
        // text is the number the hint names.
        good.setText("999")
        val left = good.text.toString()
        assertTrue(shown("报工数量，不能超过可报数量$left") && left.toInt() < 999)

        size.findViewById<View>(R.id.loss_option_loss_tv).performClick()
        (find(dialog("破损(报废)"), "破损(报废)")!!.parent as View).findViewById<View>(com.welsara.basemodule.R.id.iv).performClick()
        clickDialog("确定")
        // A scrap row appears for the loss type chosen. One scrapped piece on top of the capped
        // good quantity exceeds the maximum.
        row(list, "破损").findViewById<EditText>(R.id.loss_number_edit_et).setText("1")
        val before = serverRows("reports").size
        click(report, "提交")
        waitUntil("the hint") { dialogTexts().any { it.contains("大于最大可报数") } }
        // This hint offers no 确认, so nothing can be forced through and the number of reports stays
        // the same.
        assertFalse(dialogTexts().contains("确认"))
        assertEquals(before, serverRows("reports").size)
    }

    @Test
    fun cardQuantityAboveTheTaskIsSavedOnceConfirmed() {
        val report = cardReport()
        chooseProcess(report, "裁剪")
        // 50 of size S to cut, 30 already reported
        row(report.findViewById(R.id.recyclerView), "S").findViewById<EditText>(R.id.sku_number_edit_et).setText("25")
        click(report, "提交")
        waitUntil("the hint") { dialogTexts().any { it.contains("大于最大任务数") } }
        clickDialog("确认")
        waitUntil("saved") { shown("操作成功") }
        // Once confirmed, the full 25 is saved without a cap.
        assertEquals("25", serverRow("reports", "pcId" to "DL240602", "processId" to "101", "workerId" to "6002")!!.get("qty").asString)
    }

    @Test
    fun processOrderReferenceInfoIsShown() {
        val report = processOrderReport()

        report.findViewById<View>(R.id.art_tv).performClick()
        waitUntil("the process remarks") { dialogTexts().any { it.contains("领尖对称") } }
        // Each reference dialog is closed before the next one is opened from 更多.
        closeShown()
        click(report, "更多")
        clickDialog("用料明细")
        waitUntil("the materials") { dialogTexts().contains("牛津纺面料") }
        closeShown()
        click(report, "更多")
        clickDialog("尺码对照")
        waitUntil("the size chart") { dialogTexts().containsAll(listOf("衣长", "72", "74")) }
        closeShown()
        click(report, "更多")
        clickDialog("类目明细")
        waitUntil("the category") { dialogTexts().containsAll(listOf("衬衫", "牛津纺")) }
    }

    @Test
    fun cardReferenceInfoIsShown() {
        val report = cardReport()
        click(report, "更多")
        clickDialog("工艺说明")
        waitUntil("the process description") { dialogTexts().any { it.contains("侧缝锁边后平缝") } }
        closeShown()
        click(report, "更多")
        clickDialog("用料明细")
        waitUntil("the materials") { dialogTexts().contains("弹力斜纹布") }
    }

    /** Closes the dialog shown last. */
    private fun closeShown() {
        // Dismisses the latest dialog, if there is one, then lets pending work run before the next
        // step.
        ShadowDialog.getLatestDialog()?.dismiss()
        idle()
    }
}
