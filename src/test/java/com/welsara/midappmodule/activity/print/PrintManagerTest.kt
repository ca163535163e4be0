/*
 * Exercises PrintManager for each way a print can end. The cases are a cloud task saved on the
 * server, commands written to a Bluetooth socket, the chooser opened when no printer is set, a
 * server error shown, and the chooser opening on its Bluetooth tab. Each test sets printers
 * through the base-class helpers and launches an activity before calling PrintManager. It then
 * checks the server tables, the bytes on the socket, or the intent that was started.
 */
package com.welsara.midappmodule.activity.print

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import com.flyco.tablayout.SlidingTabLayout
import com.tortarel.juhuotong.speed.ui.print.BluePrinterFragment
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.jhtfactory.activity.bf.BaoGongDetail3Activity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.R
import com.welsara.midappmodule.utils.JustSP
import com.welsara.midappmodule.utils.print.BluePrintManager
import com.welsara.midappmodule.utils.print.DeviceConnFactoryManager
import com.welsara.midappmodule.utils.print.PrintManager
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.charset.Charset
import java.util.UUID

/**
 * Printing tickets, process vouchers and SKU tags (PrintManager, from the work-reporting screens), to the
 * cloud printer or the Bluetooth printer chosen for the print type.
 */
class PrintManagerTest : PrintTestBase() {

    /**
     * One MAC is used both for the server choice and for the shadow device, so the two must stay
     * equal.
     */
    private val mac = "00:11:22:AA:BB:CC"

    @Test
    fun originalTicketPrintedFromAReportToTheChosenCloudPrinterIsHeldAsATask() {
        login("13800000001", "Qh#2024boss")
        chooseCloudPrinter(PrintTypeEnum.BF_TICKET, "918510123", "裁床云打印", "301", "60*40", copies = "2")
        launch(MainActivity::class.java) // the workbench loads his rights
        // a worker's report of ticket B9001, opened as the staff records open it (the bar with 更多 needs the delete right)
        val detail = launch(BaoGongDetail3Activity::class.java, Intent(RuntimeEnvironment.getApplication(), BaoGongDetail3Activity::class.java)
            .putExtra("showType", BaoGongDetail3Activity.BAO_GONG_REVIEW).putExtra("friId", "R1005").putExtra("isSelfReport", false))
        // more_ll being shown marks the report as loaded with the rights in place.
        waitUntil("the report") { detail.findViewById<View>(com.welsara.jhtfactory.R.id.more_ll).isShown }

        // Clicks by visible text, first on the bar and then in its dialog.
        click(detail, "更多")
        clickDialog("打印原菲(长按可设置)")
        waitUntil("the print answer") { shown("打印数据已提交") }

        // The cloud path stores a task with the printer's serial, the template's copies and TSC
        // content sized for the 60*40 paper.
        val task = serverRow("printTasks", "uId" to "5001", "type" to "BfTicket")!!
        assertEquals("918510123", task.get("sn").asString)
        assertEquals("2", task.get("copies").asString)
        val content = task.get("content").asString
        // Passing content as the message makes a failed check print the whole command text.
        assertTrue(content, content.contains("SIZE 60 mm,40 mm"))
        assertTrue(content, content.contains("\"PC240501 第1扎\""))
        assertTrue(content, content.contains("QRCODE 16,96,L,4,A,0,\"BF240501001\""))
    }

    @Test
    fun tagsPrintedToTheBluetoothPrinterAreSentToItsSocket() {
        login("13800000001", "Qh#2024boss")
        saveTemplate(PrintTypeEnum.TAGS, "蓝牙打印机", UserInfoManager.getUId(), "321", "40*30")
        choosePrinter(PrintTypeEnum.TAGS, "蓝牙打印机", UserInfoManager.getUId(), "321", mac)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val socket = adapter.getRemoteDevice(mac).createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        shadowOf(socket).inputStreamFeeder.write(0) // the printer answers the TSC status query
        launch(BaseActivity::class.java)
        // connect is called directly instead of through the chooser. The wait on connState makes
        // sure printing starts only after the connection is up.
        BluePrintManager.instance!!.connect(BlueDeviceModel(mac, "GP-M421"))
        waitUntil("the printer connection") { DeviceConnFactoryManager.getBlueDeviceConnFactoryManager()?.connState == true }

        val sku = PrintManager.getSkuModel("QH-T101-BL-M", "2")!!
        // The SKU model is wrapped in a map under "skus" and printed with the TAGS type's chosen
        // printer.
        PrintManager(PrintTypeEnum.TAGS).printSkusAndFactoryBf(linkedMapOf("skus" to arrayListOf(sku)))

        val sink = shadowOf(socket).outputStreamSink
        val written = StringBuilder()
        // Each poll drains what the sink holds and appends it, decoded as GB2312 so the Chinese
        // text can be matched. Polling stops once the SOUND line has arrived.
        waitUntil("the label on the socket") {
            val bytes = ByteArray(sink.available())
            sink.read(bytes)
            written.append(String(bytes, Charset.forName("GB2312")))
            written.contains("SOUND 2,100\r\n")
        }
        // The expected commands include their CRLF separators, so line order and line endings are
        // checked as well.
        assertTrue(written.toString(), written.contains("SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\nCLS\r\n"))
        assertTrue(written.toString(), written.contains("TEXT 16,16,\"TSS24.BF2\",0,1,1,\"QH-T101 男式牛津纺衬衫\"\r\n"))
        assertTrue(written.toString(), written.contains("QRCODE 16,96,L,4,A,0,\"QH-T101-BL-M\"\r\nPRINT 2,1\r\n"))
        // the way the type was printed is kept for it
        assertEquals("blue", JustSP.getInstance().getJustSetting("ItemSku"))
    }

    @Test
    fun printWithNoPrinterChosenOpensThePrinterChooserForItsType() {
        login("13800000002", "sew-6688")
        val host = launch(BaseActivity::class.java)

        // With no printer chosen for the type, this call starts the chooser for the manager's own
        // type and prints nothing.
        PrintManager(PrintTypeEnum.PRODUCTION_PROCESSES).printBfTicket("10086", "报工", arrayListOf("F1"))
        val chooser = started(host)

        assertEquals(ChoosePrinterActivity::class.java.name, chooser.component!!.className)
        assertEquals(PrintTypeEnum.PRODUCTION_PROCESSES, chooser.getSerializableExtra("printTypeEnum"))
        assertTrue(shown("请先配置打印"))
        assertNull(serverRow("printTasks", "uId" to "5002"))
    }

    @Test
    fun unknownTicketShowsTheServersMessageAndNothingIsPrinted() {
        login("13800000001", "Qh#2024boss")
        chooseCloudPrinter(PrintTypeEnum.BF_TICKET, "918510123", "裁床云打印", "302", "70*50")
        val host = launch(BaseActivity::class.java)

        // The server rejects the unknown ticket with its own message. Nothing is started and no
        // task row is written.
        PrintManager(PrintTypeEnum.BF_TICKET).printBfTicketP("10086", arrayListOf("B0000"))
        waitUntil("the error hint") { shown("菲票B0000不存在") }

        assertNull(shadowOf(host).peekNextStartedActivity())
        assertNull(serverRow("printTasks", "uId" to "5001"))
    }

    @Test
    fun theChooserOpensOnTheBluetoothTabForATypeLastPrintedByBluetooth() {
        login("13800000003", "cut-3321")
        val host = launch(BaseActivity::class.java)
        // Records "blue" for the type; the chooser then opens on tab index 1.
        PrintManager(PrintTypeEnum.BF_TICKET).addPrintSetting(PrintTypeEnum.BF_TICKET, "blue")

        PrintManager(PrintTypeEnum.BF_TICKET).showPrintersDialog()
        val chooser = launch(ChoosePrinterActivity::class.java, started(host))

        val tabs = chooser.findViewById<SlidingTabLayout>(R.id.tabLayout)
        assertEquals(1, tabs.currentTab)
        // A true userVisibleHint on the BluePrinterFragment shows that it is the page on screen.
        waitUntil("the printer pages") { chooser.supportFragmentManager.fragments.any { it is BluePrinterFragment && it.userVisibleHint } }
    }
}
