package com.welsara.jhtfactory.activity.workreporting

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.tencent.mmkv.MMKV
import com.welsara.AppTestBase
import com.welsara.jhtfactory.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.time.Duration
import java.time.LocalTime

/**
 * Smart scan-and-report: tickets collected on the scan screen (wedge scanner, typed number, camera), the processes
 * chosen and submitted on the report page; the checks made on each scanned ticket; the worker picker reporting for
 * another.
 */
class ScanWorkReportingJobsTest : AppTestBase() {

    @Before
    fun noTicketsYet() {
        WorkReportingActivity.clear()
    }

    @Test
    fun scannedTicketsAreReportedAndListed() {
        val scanner = fromMenu("13800000002", "sew-6688", "报工", ScanWorkReportingActivity::class.java)
        scan(scanner, "BF240501001")
        val page = follow(scanner, WorkReportingActivity::class.java)
        click(page, "扫码")
        val scanner2 = follow(page, ScanWorkReportingActivity::class.java)
        scan(scanner2, "BF240501003")
        waitUntil("two tickets listed") { texts(page).any { it.startsWith("已扫2菲") } }

        click(page, "更多")
        clickDialog("提示报工成功数据")
        clickDialog("启用")
        click(page, "确定")
        dialog("需要打印子菲票") // 上领 prints its good pieces
        clickDialog("确认")
        waitUntil("the success list") { dialogTexts().any { it.startsWith("菲：B9004") } }
        assertEquals("20", serverRow("reports", "pcbId" to "B9004", "processId" to "103")?.get("qty")?.asString)
        assertEquals("5002", serverRow("reports", "pcbId" to "B9001", "processId" to "104")?.get("workerId")?.asString)
    }

    @Test
    fun workerPickerShowsTheWorkersOfTheDepartmentTapped() {
        val scanner = fromMenu("13800000001", "Qh#2024boss", "报工", ScanWorkReportingActivity::class.java)
        click(scanner, "周海")
        clickDialog("车缝组")
        clickDialog("林秀英")
        waitUntil("reporting for her") { texts(scanner).contains("林秀英") }
    }

    @Test
    fun childTicketTypeDialogIsNotLeftUpWhenTheScreenIsRecreated() {
        server.store().factory().getAsJsonObject("settings").addProperty("enableChildBfReport", true) // the factory reports by child tickets
        login("13800000002", "sew-6688")
        val screen = Robolectric.buildActivity(ScanWorkReportingActivity::class.java, started(tapMenu("报工"))).setup()
        waitUntil("its first load") { !loading() }
        val hint = screen.get().findViewById<TextView>(R.id.hint_tv)
        (hint.text as Spanned).getSpans(0, hint.length(), ClickableSpan::class.java).single().onClick(hint) // 「切换子菲报工方式」
        dialog("按子菲报工")
        screen.recreate() // the phone turned
        idle()
        // the dialog brought back has lost what its buttons do, so it is closed rather than left up
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("DFWorkReportingChildBfType"))
        assertFalse(dialogTexts().contains("按子菲报工"))
        screen.pause().stop().destroy()
    }

    /** The scan page in 「自动连扫」, the submit way chosen before, which keeps scanning after each ticket. */
    private fun continuousScanner(): ScanWorkReportingActivity {
        MMKV.defaultMMKV().encode("mWorkReportingActivityType", 2)
        return follow(tapMenu("报工"), ScanWorkReportingActivity::class.java)
    }

    /** A ticket number typed in 「输入菲票号报工」: of this factory, or of another company with its company number. */
    private fun type(scanner: FragmentActivity, pcbId: String, coId: String? = null) {
        click(scanner, "输入菲票号报工")
        val fm = scanner.supportFragmentManager
        waitUntil("the number dialog") { fm.findFragmentByTag("DFScanWorkReportingInput")?.view != null }
        val view = fm.findFragmentByTag("DFScanWorkReportingInput")!!.requireView()
        if (coId == null) {
            view.findViewById<EditText>(R.id.me_et).setText(pcbId)
        } else {
            view.findViewById<View>(R.id.tab_other_tv).performClick()
            view.findViewById<EditText>(R.id.other_co_id_et).setText(coId)
            view.findViewById<EditText>(R.id.other_id_et).setText(pcbId)
        }
        view.findViewById<View>(R.id.right_button_tv).performClick()
        idle()
    }

    /** A picture of a QR code holding [text]. */
    private fun qr(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        return bitmap
    }

    @Test
    fun ticketScannedTwiceIsListedOnce() {
        ShadowBuild.setBrand("huawei") // a phone: the camera reads the codes
        login("13800000002", "sew-6688")
        val scanner = continuousScanner()
        scanner.getCameraScan()!!.onPreviewFrame(qr("BF240501002"))
        clickDialog("确定(3)") // the processes the worker does, chosen for the first ticket
        waitUntil("the ticket listed") { WorkReportingActivity.SHOW_LIST.size == 1 }
        type(scanner, "B9002")
        waitUntil("the repeat told") { shown("该B9002菲票已扫菲") }
        assertEquals(1, WorkReportingActivity.SHOW_LIST.size)
    }

    @Test
    fun ticketsOfAnotherWarehouseOrCompanyAreRefused() {
        login("13800000002", "sew-6688")
        val scanner = continuousScanner()
        scan(scanner, "BF240501201") // dispatched to 青禾成品仓
        clickDialog("确定(3)")
        waitUntil("the ticket listed") { WorkReportingActivity.SHOW_LIST.size == 1 }
        scan(scanner, "BF240503001") // dispatched to 青禾成品仓-次品区
        waitUntil("the warehouse check") { shown("此菲票入库仓库与已扫菲票不一致，无法本次扫菲报工") }
        clickDialog("我知道了")
        type(scanner, "D6201", "20020")
        waitUntil("the company check") { shown("不支持扫多个公司的菲票报工") }
        assertEquals(listOf("B9005"), WorkReportingActivity.SHOW_LIST.map { it.pcbId })
    }

    @Test
    fun customWorkTimeOnAsksWhenTheWorkWasDone() {
        /** Switches 「自定义做工时间」 on from the report page's 更多. */
        fun switchOn() {
            val scanner = follow(tapMenu("报工"), ScanWorkReportingActivity::class.java)
            click(scanner, "确定")
            val page = follow(scanner, WorkReportingActivity::class.java)
            click(page, "更多")
            clickDialog("自定义做工时间")
            clickDialog("启用")
        }
        login("13800000002", "sew-6688")
        switchOn()
        waitUntil("a worker refused") { shown("没有设置权限") } // the factory's setting is the manager's
        login("13800000001", "Qh#2024boss")
        switchOn()
        waitUntil("the switch saved") { serverRow("customizeWorkTime", "coId" to "10086")?.get("isOpen")?.asBoolean == true }

        val scanner2 = fromMenu("13800000002", "sew-6688", "报工", ScanWorkReportingActivity::class.java)
        scan(scanner2, "BF240501002")
        val page2 = follow(scanner2, WorkReportingActivity::class.java)
        click(page2, "确定")
        clickDialog("确认")
        waitUntil("the work time asked") { dialogTexts().contains("提交") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the time offered: now, to the minute
        if (LocalTime.now().second == 0) Thread.sleep(1000) // a time not before now is refused
        clickDialog("提交")
        waitUntil("the report saved") { serverRow("reports", "pcbId" to "B9002", "processId" to "103") != null }
        assertTrue(serverRow("reports", "pcbId" to "B9002", "processId" to "103")!!.get("created").asString.endsWith(":00"))
    }
}
