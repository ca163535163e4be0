/*
 * Drives the printer chooser from end to end. Each test logs in and seeds printers, templates or
 * choices through the base-class helpers. It then opens the chooser the way PrintManager does,
 * clicks through the cloud or Bluetooth page, and checks the rows the server holds and the texts
 * shown. The lists, dialogs and server calls settle asynchronously, so every lookup goes through
 * waitUntil first. Results of screens started by the chooser are handed back with receiveResult or
 * deliver, which makes the chooser reload. The Bluetooth test sets up the shadow adapter, location
 * provider, device and socket before the chooser opens.
 */
package com.welsara.midappmodule.activity.print

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SlidingTabLayout
import com.welsara.basemodule.baseclass.ScanActivity
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.utils.rxjava.RxBus
import com.welsara.midappmodule.R
import com.welsara.midappmodule.utils.JustSP
import com.welsara.midappmodule.utils.print.BlueEventMessage
import com.welsara.midappmodule.utils.print.BluePrintManager
import com.welsara.midappmodule.utils.print.DeviceConnFactoryManager
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.UUID

/**
 * Cloud printers and the Bluetooth printer on the printer chooser that PrintManager opens.
 */
class ChoosePrinterActivityTest : PrintTestBase() {

    /**
     * Polls until the page holding the list has been inflated, because findViewById returns null
     * before then. The second lookup, after the wait, therefore returns the list.
     */
    private fun rows(chooser: Activity, listId: Int): RecyclerView {
        waitUntil("the list") { chooser.findViewById<RecyclerView>(listId) != null }
        return chooser.findViewById(listId)
    }

    /** The row at [position] of the list, once it is laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        // findViewHolderForAdapterPosition stays null until the adapter holds the item and the
        // RecyclerView has laid it out, so the wait has to come before the non-null assertion.
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Add path: the button starts ScanActivity, and the scanned code comes back in the "text"
     * extra. The chooser then opens AddCloudPrinterActivity showing that code, and its commit
     * binds the printer on the server under the typed name.
     */
    @Test
    fun scannedCloudPrinterIsBoundUnderTheNameGiven() {
        login("13800000002", "sew-6688")
        val chooser = openChooser(PrintTypeEnum.BF_TICKET)
        waitUntil("the cloud printer page") { chooser.findViewById<View>(R.id.btn_add_printer) != null }

        chooser.findViewById<View>(R.id.btn_add_printer).performClick()
        val scan = started(chooser)
        assertEquals(ScanActivity::class.java.name, scan.component!!.className)
        // Hands the chooser the scan result as if ScanActivity had returned it with RESULT_OK.
        shadowOf(chooser).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("text", "918510123"))

        val add = follow(chooser, AddCloudPrinterActivity::class.java)
        assertEquals("918510123", add.findViewById<TextView>(R.id.tv_printer_code).text.toString())
        add.findViewById<EditText>(R.id.ed_print_name).setText("车缝云打印")
        add.findViewById<View>(R.id.btn_commit).performClick()
        // The add screen is only awaited until it finishes and sets RESULT_OK, so the server row
        // is read after that point.
        waitUntil("the printer bound") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        // The row is found by the logged-in account's uId and the scanned serial, and it must
        // carry the typed name.
        val printer = serverRow("userPrinters", "uId" to "5002", "sn" to "918510123")!!
        assertEquals("车缝云打印", printer.get("name").asString)
        // Passing the add screen's result back makes the chooser reload its cloud list, where the
        // row shows the bound name with a (云) suffix.
        deliver(add, chooser)
        val list = rows(chooser, R.id.rv_cloud)
        assertTrue(texts(row(list, 0)).contains("车缝云打印(云)"))
    }

    /**
     * A template saved beforehand fills the row: the name with (云), the template name, the copies,
     * the paper size and a 选择 label that turns to 已选择 once the row is tapped.
     */
    @Test
    fun cloudPrinterChosenIsSavedWithItsSettings() {
        login("13800000002", "sew-6688")
        val printerId = bindCloudPrinter("918510456", "后道云打印")
        saveTemplate(PrintTypeEnum.BF_TICKET, "cloud", printerId, "302", "70*50", copies = "3")
        val chooser = openChooser(PrintTypeEnum.BF_TICKET)
        val row = row(rows(chooser, R.id.rv_cloud), 0)
        assertTrue(texts(row).containsAll(listOf("后道云打印(云)", "菲票70*50", "3", "70*50", "选择")))

        row.findViewById<View>(R.id.layout_content_cloud).performClick()
        assertTrue(texts(row(rows(chooser, R.id.rv_cloud), 0)).contains("已选择"))
        // btn_choose sends the selection, and the chooser finishes after the save. The server row
        // then holds the printer type and id, plus the template id and copies taken from the saved
        // template.
        chooser.findViewById<View>(R.id.btn_choose).performClick()
        waitUntil("the choice saved") { chooser.isFinishing }

        val chosen = serverRow("printSelections", "uId" to "5002", "type" to "BfTicket")!!
        assertEquals("cloud", chosen.get("printerType").asString)
        assertEquals(printerId, chosen.get("printerId").asString)
        assertEquals("302", chosen.get("ptId").asString)
        assertEquals("3", chosen.get("copies").asString)
        assertTrue(shown("保存成功"))
    }

    /**
     * With no template saved, tapping the row only shows a hint and selects nothing. So btn_choose
     * asks for a printer, the chooser stays open, and no selection row is written.
     */
    @Test
    fun cloudPrinterWithoutTemplateCannotBeChosen() {
        login("13800000003", "cut-3321")
        bindCloudPrinter("918510123", "裁床云打印")
        val chooser = openChooser(PrintTypeEnum.BF_TICKET)
        val row = row(rows(chooser, R.id.rv_cloud), 0)

        row.findViewById<View>(R.id.layout_content_cloud).performClick()
        assertTrue(shown("请先配置模板"))
        chooser.findViewById<View>(R.id.btn_choose).performClick()
        assertTrue(shown("请选择打印机"))

        assertFalse(chooser.isFinishing)
        assertNull(serverRow("printSelections", "uId" to "5003"))
    }

    @Test
    fun deletedCloudPrinterIsGoneWithItsChoice() {
        login("13800000003", "cut-3321")
        chooseCloudPrinter(PrintTypeEnum.BF_TICKET, "918510123", "裁床云打印", "301", "60*40")
        val chooser = openChooser(PrintTypeEnum.BF_TICKET)
        val list = rows(chooser, R.id.rv_cloud)

        // Deleting goes through a confirmation dialog that names the printer, and only its
        // btn_sure sends the delete.
        row(list, 0).findViewById<View>(R.id.btn_del).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(texts(confirm.window!!.decorView).contains("确认删除打印机「裁床云打印」?"))
        confirm.findViewById<View>(R.id.btn_sure).performClick()
        // Both the toast and an empty adapter are awaited, because the list reloads after the
        // delete answer arrives.
        waitUntil("the list reloaded") { shown("删除成功") && list.adapter!!.itemCount == 0 }

        // Removing the printer also removes the user's print selection that pointed at it.
        assertNull(serverRow("userPrinters", "uId" to "5003"))
        assertNull(serverRow("printSelections", "uId" to "5003"))
    }

    @Test
    fun bluetoothPrinterFoundIsConnectedAndChosen() {
        login("13800000001", "Qh#2024boss")
        val uId = UserInfoManager.getUId()
        // A Bluetooth template is keyed by the user's own uId as printerId, with 蓝牙打印机 as
        // printerType.
        saveTemplate(PrintTypeEnum.BF_TICKET, "蓝牙打印机", uId, "301", "60*40", copies = "2")
        val mac = "00:11:22:AA:BB:01"
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // The adapter and the GPS provider are both switched on before the chooser opens. The wait
        // below expects the page to show 正在搜索.
        shadowOf(adapter).setEnabled(true)
        val location = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val device = adapter.getRemoteDevice(mac)
        shadowOf(device).setName("GP-M421")
        // BluetoothClass is built through ReflectionHelpers because its int constructor is not
        // public.
        shadowOf(device).setBluetoothClass(
            ReflectionHelpers.callConstructor(BluetoothClass::class.java, ClassParameter.from(Int::class.javaPrimitiveType, 0x0680))
        )
        val socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        shadowOf(socket).inputStreamFeeder.write(0) // the printer answers the TSC status query

        val chooser = openChooser(PrintTypeEnum.BF_TICKET)
        // Tab index 1 is the Bluetooth page.
        chooser.findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab = 1
        // the page lists the Bluetooth printer's template and starts a search
        waitUntil("the Bluetooth page") {
            chooser.findViewById<TextView>(R.id.tv_dic_status)?.text?.toString() == "正在搜索" &&
                chooser.findViewById<TextView>(R.id.tv_model)?.text?.toString() == "菲票60*40"
        }
        // the system's "device found" broadcast, as MainActivity hands it on
        RxBus.get().post(BlueEventMessage(BluetoothDevice.ACTION_FOUND, Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)))
        val devices = rows(chooser, R.id.rv_blue)
        // The comparison is with a one-item list, so the row must show exactly the device name and
        // no other text.
        waitUntil("the device listed") { texts(devices.findViewHolderForAdapterPosition(0)?.itemView) == listOf("GP-M421") }
        val deviceRow = row(devices, 0)

        deviceRow.performClick()
        // btn_choose is pressed only after the shared Bluetooth connection reports connState true.
        waitUntil("the printer connection") { DeviceConnFactoryManager.getBlueDeviceConnFactoryManager()?.connState == true }
        chooser.findViewById<View>(R.id.btn_choose).performClick()
        waitUntil("the choice saved") { chooser.isFinishing }

        val chosen = serverRow("printSelections", "uId" to uId, "type" to "BfTicket")!!
        assertEquals("蓝牙打印机", chosen.get("printerType").asString)
        // A Bluetooth choice stores the MAC as androidPrinterId. The device is kept on
        // BluePrintManager, and "blue" is saved in JustSP under the type's tag.
        assertEquals(mac, chosen.get("androidPrinterId").asString)
        assertEquals(mac, BluePrintManager.instance!!.blueDevice!!.macAddress)
        assertEquals("blue", JustSP.getInstance().getJustSetting("BfTicket"))
    }

    /**
     * TAGS has no template here. The base class blanks every type's JustSP setting before each
     * test, so ItemSku reading "cloud" shows the Bluetooth page has done its loading.
     */
    @Test
    fun bluetoothPrinterCannotBeChosenBeforeItHasATemplate() {
        login("13800000001", "Qh#2024boss")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val chooser = openChooser(PrintTypeEnum.TAGS)
        chooser.findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab = 1
        waitUntil("the Bluetooth printers loaded") { JustSP.getInstance().getJustSetting("ItemSku") == "cloud" }

        chooser.findViewById<View>(R.id.btn_choose).performClick()

        // With no template, btn_choose only shows the hint: the chooser stays open and no
        // selection is saved.
        assertTrue(shown("请先配置模板信息"))
        assertFalse(chooser.isFinishing)
        assertNull(serverRow("printSelections", "uId" to UserInfoManager.getUId()))
    }
}
