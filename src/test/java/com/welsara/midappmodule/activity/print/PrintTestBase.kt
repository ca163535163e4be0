package com.welsara.midappmodule.activity.print

import com.welsara.AppTestBase
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.midappmodule.model.model.PrintSettingNewModel
import com.welsara.midappmodule.model.response.print.PrintSettingResponseModel
import com.welsara.midappmodule.netservice.print.PrintApi
import com.welsara.midappmodule.utils.JustSP
import com.welsara.midappmodule.utils.print.BluePrintManager
import com.welsara.midappmodule.utils.print.PrintManager
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import org.junit.After
import org.junit.Before

/**
 * Printing tests against the backend stand-in: the print state emptied before each test (AppTestBase
 * gives the server, the screens and the waits).
 */
abstract class PrintTestBase : AppTestBase() {

    @Before
    fun clearPrintState() {
        for (table in listOf("userPrinters", "printSettings", "printSelections", "printTasks")) {
            server.store().table(table).asList().clear()
        }
        PrintTypeEnum.values().forEach { JustSP.getInstance().addJustSetting(it.tag, "") }
    }

    @After
    fun clearBluetooth() {
        BluePrintManager.instance?.clear()
    }

    /** The printer chooser as PrintManager opens it for the type. */
    fun openChooser(type: PrintTypeEnum): ChoosePrinterActivity {
        val host = launch(BaseActivity::class.java)
        PrintManager(type).showPrintersDialog()
        return launch(ChoosePrinterActivity::class.java, started(host))
    }

    /** Sets a template for the printer (printerType "cloud" or "蓝牙打印机") through the print API. */
    fun saveTemplate(type: PrintTypeEnum, printerType: String, printerId: String, ptId: String, paperSize: String, copies: String = "1") {
        PrintApi.saveFastPrintConfig(PrintSettingResponseModel().apply {
            this.printerType = printerType
            this.printerId = printerId
            selected = PrintSettingNewModel().apply {
                this.type = type.tag
                this.ptId = ptId
                this.paperSize = paperSize
                this.copies = copies
            }
        }).blockingGet()
    }

    /** Chooses the printer for the type through the print API, as the printer pages save it. */
    fun choosePrinter(type: PrintTypeEnum, printerType: String, printerId: String, ptId: String, androidPrinterId: String? = null) {
        PrintApi.selectPrinterAndSettings(linkedMapOf(
            "printerId" to printerId, "ptId" to ptId, "printerType" to printerType, "type" to type.tag,
            "androidPrinterId" to androidPrinterId
        )).blockingGet()
    }

    /** Binds a cloud printer, sets its template for the type and chooses it, through the print API. */
    fun chooseCloudPrinter(type: PrintTypeEnum, sn: String, name: String, ptId: String, paperSize: String, copies: String = "1") {
        val printerId = bindCloudPrinter(sn, name)
        saveTemplate(type, "cloud", printerId, ptId, paperSize, copies)
        choosePrinter(type, "cloud", printerId, ptId)
    }

    /** Binds a cloud printer through the print API and returns its id. */
    fun bindCloudPrinter(sn: String, name: String): String {
        PrintApi.bindCloudPrinter(sn, name, false).blockingGet()
        return PrintApi.loadUserPrinterAndConfig(PrintTypeEnum.BF_TICKET.tag).blockingGet().first { it.sn == sn }.printerId
    }
}
